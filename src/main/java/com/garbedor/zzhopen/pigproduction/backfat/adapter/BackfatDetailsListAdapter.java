/*
 * Binds one parity per row. A header shows the parity and the breeding, farrowing and weaning
 * dates, and a nested vertical RecyclerView lists that parity's back-fat records through
 * BackFatDetailListAdapter. Each date is reduced to eight digits, or shown as "-". The nested list
 * gets a new layout manager and adapter on every bind, while its divider is added only once per
 * view.
 */
package com.garbedor.zzhopen.pigproduction.backfat.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatDetailsListBean;

public class BackfatDetailsListAdapter extends BaseQuickAdapter<BackfatDetailsListBean.ResourceBean,
        BaseViewHolder> {
    public BackfatDetailsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BackfatDetailsListBean.ResourceBean item) {
        LinearLayout linearTitle = helper.getView(R.id.item_lin_title);
        LinearLayout linearContent = helper.getView(R.id.item_lin_content);
        // Each date stays "-" unless its source is non-empty, longer than ten characters and
        // contains a dash.
        String breedStr = "-";
        String birthStr = "-";
        String weanStr = "-";
        if (item.getBreedTime() != null && !item.getBreedTime().isEmpty()) {
            // For example, a yyyy-MM-dd HH:mm:ss value loses its dashes and keeps the first eight
            // characters, giving yyyyMMdd; a bare yyyy-MM-dd is exactly ten characters, fails the
            // length test and stays "-".
            if (item.getBreedTime().length() > 10) {
                if (item.getBreedTime().contains("-"))
                    breedStr = item.getBreedTime().replaceAll("-", "").substring(0, 8);
            }
        }
        if (item.getBirthTime() != null && !item.getBirthTime().isEmpty()) {
            if (item.getBirthTime().length() > 10) {
                if (item.getBirthTime().contains("-"))
                    birthStr = item.getBirthTime().replaceAll("-", "").substring(0, 8);
            }
        }
        if (item.getCareTime() != null && !item.getCareTime().isEmpty()) {
            if (item.getCareTime().length() > 10) {
                if (item.getCareTime().contains("-"))
                    weanStr = item.getCareTime().replaceAll("-", "").substring(0, 8);
            }
        }

        // Each date is prefixed with its stage word, so a missing date still shows its label
        // followed by "-".
        helper.setText(R.id.item_parity_tv, item.getParity() + "胎")
                .setText(R.id.tv_time_breeding, "配种" + breedStr)
                .setText(R.id.tv_time_delivery, "分娩" + birthStr)
                .setText(R.id.tv_time_weaning, "断奶" + weanStr);


        RecyclerView recyclerView = helper.getView(R.id.rvBackFatDetailList);
        // Rows are recycled, so checking the decoration count keeps a reused row from drawing a
        // second divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(helper.itemView.getContext(),
                    DividerItemDecoration.VERTICAL));
        }
        // Replacing the layout manager and adapter on every bind means the nested list shows only
        // the current parity's records, never those of the row the view held before.
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(),
                RecyclerView.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        BackFatDetailListAdapter backFatDetailListAdapter = new BackFatDetailListAdapter
                (R.layout.item_backfatdetail_content_list);
        recyclerView.setAdapter(backFatDetailListAdapter);
        // Supplies this parity's records as the nested adapter's data, one row each.
        backFatDetailListAdapter.setNewData(item.getBackfatRecordList());
    }
}
