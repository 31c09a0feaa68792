/*
 * Binds one row of a pig stock table: it places the bean's title, per-category counts and total in
 * their text views and registers six category cells as child click targets.
 */
package com.garbedor.zzhopen.report.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.PigStokeAdapterBean;

public class PigAmountAdapter extends BaseQuickAdapter<PigStokeAdapterBean, BaseViewHolder> {

    public PigAmountAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper,  PigStokeAdapterBean pigStokeAdapterBean) {

        helper.setText(R.id.tv_title_item,pigStokeAdapterBean.getTitle())
                .setText(R.id.tv_male_item,pigStokeAdapterBean.getMale())
                .setText(R.id.tv_female_item,pigStokeAdapterBean.getFemale())
                .setText(R.id.tv_protect_item,pigStokeAdapterBean.getProtect())
                .setText(R.id.tv_grow_item,pigStokeAdapterBean.getGrow())
                .setText(R.id.tv_child_item,pigStokeAdapterBean.getChild())
                .setText(R.id.tv_reserve_item,pigStokeAdapterBean.getReserve())
                .setText(R.id.tv_all_item,pigStokeAdapterBean.getAllCount());

        // Taps on these cells reach the adapter's item-child click listener along with the tapped
        // view, which tells the category. The title and total cells are not registered, so tapping
        // them raises no child click.
        helper.addOnClickListener(R.id.lin_male_item)
                .addOnClickListener(R.id.lin_female_item)
                .addOnClickListener(R.id.lin_child_item)
                .addOnClickListener(R.id.lin_protect_item)
                .addOnClickListener(R.id.lin_grow_item)
                .addOnClickListener(R.id.lin_reserve_item);
    }

}
