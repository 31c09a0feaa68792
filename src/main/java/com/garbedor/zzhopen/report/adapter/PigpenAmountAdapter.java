/*
 * Binds one row of a pen stock table, showing opening stock, in, out, sale, weed and die counts
 * and closing stock on an alternating white and light gray background.
 */
package com.garbedor.zzhopen.report.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.PigpenAmountBean;

public class PigpenAmountAdapter extends BaseQuickAdapter<PigpenAmountBean.ResourceBean, BaseViewHolder> {
    public PigpenAmountAdapter( int layout ) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, PigpenAmountBean.ResourceBean listBean) {
        LinearLayout linearLayout=helper.getView(R.id.llContent);
        // Even layout positions are white and odd ones light gray, using the context held by the
        // base adapter.
        int colorResId = helper.getLayoutPosition() % 2 == 0
                ? mContext.getResources().getColor(R.color.colorWhite) :
                mContext.getResources().getColor(R.color.colorMoreLightGray);
        linearLayout.setBackgroundColor(colorResId);
        // Each number gets "" appended so the CharSequence overload of setText runs; an int would
        // be taken as a string resource id.
        helper.setText(R.id.tvStockBegin,listBean.getStockBegin()+"")
                .setText(R.id.tvInCount,listBean.getInCount()+"")
                .setText(R.id.tvOutCount,listBean.getOutCount()+"")
                .setText(R.id.tvSaleCount,listBean.getSaleCount()+"")
                .setText(R.id.tvWeedCount,listBean.getWeedCount()+"")
                .setText(R.id.tvDieCount,listBean.getDieCount()+"")
                .setText(R.id.tvStockEnd,listBean.getStockEnd()+"");
    }
}
