/*
 * Binds boar transfer records into a striped row showing the transfer date, ear numbers, source
 * and destination pens, and a head count derived from the ear-number text. The ear-number view is
 * registered as a clickable child, so taps on it reach the adapter's child-click listener rather
 * than the row click.
 */
package com.garbedor.zzhopen.record.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.TransferBoarRecordBean;
import com.garbedor.zzhopen.utils.TimeUtils;

public class TransferBoarRecordAdapter extends BaseQuickAdapter<TransferBoarRecordBean.ResourceBean, BaseViewHolder> {

    /**
     * Context from the constructor for color lookups; it hides the base adapter's field of the
     * same name.
     */
    private Context mContext;

    public TransferBoarRecordAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TransferBoarRecordBean.ResourceBean item) {
        LinearLayout llContent = helper.getView(R.id.llContent);
        llContent.setBackgroundColor(helper.getLayoutPosition() % 2 == 0 ?
                mContext.getResources().getColor(R.color.colorWhite) : mContext.getResources().getColor(R.color.colorMoreLightGray));

        // The count is the number of "|"-separated ear numbers, so "A01|A02|A03" gives 3. Trailing
        // empty pieces are dropped by split, so "A01|A02|" gives 2.
        helper.setText(R.id.item_tv_time, TimeUtils.getWantDate(item.getTurnTime(),"yyyy-MM-dd"))
                .setText(R.id.tv_earId, item.getEarNum())
                .setText(R.id.tv_outpigpenname, item.getOutPigpenName())
                .setText(R.id.tv_inpigpenname, item.getInPigpenName())
                .setText(R.id.item_tv_count,item.getEarNum().split("\\|").length+"");
        helper.addOnClickListener(R.id.tv_earId);
    }
}
