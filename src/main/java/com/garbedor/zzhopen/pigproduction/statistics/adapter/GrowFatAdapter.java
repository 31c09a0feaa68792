/*
 * Binds one fattening pen per row, deriving the days since the batch started, the head count still
 * on hand and a survival figure from the pen's totals.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.GrowFatPigpenBean;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

public class GrowFatAdapter extends BaseQuickAdapter<GrowFatPigpenBean.ResourceBean,BaseViewHolder> {
    private Context mContext;
    public GrowFatAdapter(int layoutResId,Context context) {
        super(layoutResId);
        mContext=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GrowFatPigpenBean.ResourceBean item) {
        String day = TimeUtils.betweenDayMoreOne(TimeUtils.getWantDate(item.getStartTime(), "yyyyMMdd"));
        // Missing die and out totals count as "0", so those two operands of the subtraction below
        // are always numeric text.
        String deathCount = item.getDieTotal() != null ? String.valueOf(item.getDieTotal()) : "0";
        String outCount= item.getOutTotal()!=null?String.valueOf(item.getOutTotal()):"0";
        // The start total has the out total taken away first and the death total second.
        String subtractCount = CountUtils.getSubtract(CountUtils.getSubtract(String.valueOf(item.getPigTotal()),outCount), deathCount);
        // With no death total the rate stays "0", so the result field shows 100.0; otherwise the
        // rate is getDivide(pigTotal, dieTotal) times 100 and the field shows 100.0 minus that
        // parsed value.
        String deathRate= (item.getDieTotal()!=null&&!"0".equals(item.getDieTotal()))?CountUtils.getMultiply(CountUtils.getDivide(String.valueOf(item.getPigTotal()),String.valueOf(item.getDieTotal())),"100"):"0";
        helper.setText(R.id.pigpen_item, item.getPigpenName())
                .setText(R.id.num_item, subtractCount)
                .setText(R.id.day_item, day)
                .setText(R.id.weight_item, item.getFattenWeight())
                .setText(R.id.result_item,String.valueOf(100.0-Double.parseDouble(deathRate)));
    }
}
