/*
 * Lists immunity records, one row per drug use, with drug name, unit, quantity, operator, time and
 * whether the immunization was done; a tap on the More view is routed to the adapter's child click
 * listener.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.utils.TimeUtils;

/**
 * 备注：免疫记录
 */

public class PigImmunityRecordAdapter extends BaseQuickAdapter<UseImmunityRecordBean.ResourceBean, BaseViewHolder> {

    private Context mContext;

    public PigImmunityRecordAdapter(Context mContext, int layoutResId) {
        super(layoutResId);
        this.mContext = mContext;
    }

    /**
     * Starts true and is cleared after the first convert call, so only the first row bound by this
     * adapter instance has its tvBg set to the blue circle.
     */
    private boolean circleBg = true;

    @Override
    protected void convert(final BaseViewHolder helper, UseImmunityRecordBean.ResourceBean item) {
        if (circleBg) {
            helper.setBackgroundRes(R.id.tvBg, R.drawable.shape_circle_blue);
            circleBg = false;
        }
        helper.setText(R.id.item_immunityname, item.getDrugBizName())
                .setText(R.id.item_unit, item.getUseUnit())
                .setText(R.id.item_quantity, item.getNums())
                .setText(R.id.tv_operator, item.getOperator())
                .setText(R.id.tv_time, TimeUtils.getTime(Long.valueOf(item.getUseTime())));

        // An isUse value of "0" is shown as 已免疫 (immunized); any other value, including null, as
        // 未免疫 (not immunized).
        if ("0".equals(item.getIsUse())) {
            helper.setText(R.id.item_immunityState, "已免疫");
        } else {
            helper.setText(R.id.item_immunityState, "未免疫");
        }

        helper.addOnClickListener(R.id.tvMore);
    }
}
