/*
 * Binds sow transfer records into a striped row: source and destination farm and pen, the ear
 * number, and the head count with the suffix 头. It shares PigTransferBean with the commercial
 * transfer list but shows the ear number instead of batch, age and weight. Colors come from the
 * Context held by the base adapter.
 */
package com.garbedor.zzhopen.record.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.PigTransferBean;

/**
 * 母猪转群adapter
 */

public class SowPigTransferAdapter extends BaseQuickAdapter<PigTransferBean.ResourceBean, BaseViewHolder> {


    public SowPigTransferAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, PigTransferBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        // Even layout positions are white and odd ones light gray.
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));
        
        helper.setText(R.id.tvOutPigfarmName, item.getOutPigfarmName())
                .setText(R.id.tvOutPigpenName, item.getOutPigpenName())
                .setText(R.id.tvEarNum, item.getEarNum())
                .setText(R.id.tvTransferTotal, item.getTransferTotal()+"头")
                .setText(R.id.tvInPigfarmName, item.getInPigfarmName())
                .setText(R.id.tvInPigpenName, item.getInPigpenName())
        ;
    }
}
