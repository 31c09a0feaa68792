/*
 * Binds commercial-pig transfer records into a striped list row, showing source and destination
 * farm, pen and batch side by side. Count, age and weight get the display suffixes 头, 天 and kg.
 * Nothing is computed, and no null checks are made, so the bean's text values are shown as
 * received. Background colors use the Context the base adapter holds.
 */
package com.garbedor.zzhopen.record.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.PigTransferBean;

/**
 * 商品猪转群adapter
 */

public class CommercialPigTransferAdapter extends BaseQuickAdapter<PigTransferBean.ResourceBean, BaseViewHolder> {


    public CommercialPigTransferAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, PigTransferBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        // Even layout positions are white and odd ones light gray, giving alternating stripes.
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        
        // The suffixes are appended to the raw values, so a transfer total of 12 displays as "12头"
        // and a day age of 30 as "30天".
        helper.setText(R.id.tvOutPigfarmName, item.getOutPigfarmName())
                .setText(R.id.tvOutPigpenName, item.getOutPigpenName())
                .setText(R.id.tvOutBatch, item.getOutBatch())
                .setText(R.id.tvTransferTotal, item.getTransferTotal()+"头")
                .setText(R.id.tvPigAge, item.getDayAge()+"天")
                .setText(R.id.tvTransferWeight, item.getTransferWeight()+"kg")
                .setText(R.id.tvInPigfarmName, item.getInPigfarmName())
                .setText(R.id.tvInPigpenName, item.getInPigpenName())
                .setText(R.id.tvInBatch, item.getInBatch())
        ;
        
    }
}
