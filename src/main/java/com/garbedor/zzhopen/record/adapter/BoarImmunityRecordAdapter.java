/*
 * Shows one row per immunity drug-use record for breeding pigs: pen, drug name, pig count, a
 * per-pig figure and the total amount, over a striped background.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.DrugUseRecordBean;
import com.garbedor.zzhopen.utils.CountUtils;

/**
 * 免疫
 */
public class BoarImmunityRecordAdapter extends BaseQuickAdapter<DrugUseRecordBean.ResourceBean,BaseViewHolder> {
    private Context mContext;

    public BoarImmunityRecordAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.mContext=context;
    }

    @Override
    public void convert(BaseViewHolder helper, DrugUseRecordBean.ResourceBean item) {
        //奇数行和偶数行的背景色
        int position = helper.getLayoutPosition();
        LinearLayout linearLayout = helper.getView(R.id.llContent);
        linearLayout.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.colorWhite):mContext.getResources().getColor(R.color.colorMoreLightGray));

        // The tv_item_jl value is not read from the record; it is computed by CountUtils.getDivide
        // from the pig count and nums, passed in that order, while tv_item_alljl shows nums
        // unchanged.
        helper.setText(R.id.tv_item_housename,item.getPigpenName())
                .setText(R.id.tv_drugname,item.getDrugName())
                .setText(R.id.tv_item_count,item.getPigCount())
                .setText(R.id.tv_item_jl,CountUtils.getDivide(item.getPigCount(),item.getNums()))
                .setText(R.id.tv_item_alljl,item.getNums());

    }
}
