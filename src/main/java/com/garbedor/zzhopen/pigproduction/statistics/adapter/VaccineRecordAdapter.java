/*
 * Binds vaccination records to list rows through BaseQuickAdapter. The layout passed to the
 * constructor is used for every row, and convert fills that row's text views from one
 * VaccineRecordBean.ListBean.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.VaccineRecordBean;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

public class VaccineRecordAdapter extends BaseQuickAdapter<VaccineRecordBean.ListBean, BaseViewHolder> {
    private Context mContext;

    /**
     * The layout must contain every view id that convert writes to, because each row is built from
     * it.
     */
    public VaccineRecordAdapter(int layoutResId) {
        super(layoutResId);
    }


    /**
     * Called each time a row is bound, and setText returns the holder so the eight writes chain.
     * Only the creation time is formatted: it becomes a Long for TimeUtils.getTime. Every other
     * field is passed through CustomTextUtils.getUsefulStringValue before it is shown.
     */
    @Override
    protected void convert(BaseViewHolder helper, VaccineRecordBean.ListBean item) {
        helper.setText(R.id.tvDataDate_rvVaccineRecord,
                TimeUtils.getTime(Long.valueOf(item.getCreateTime())))
                .setText(R.id.tvDataUser_rvVaccineRecord,CustomTextUtils.getUsefulStringValue(item.getEarNums()))
                .setText(R.id.tvDataSortVaccine_rvVaccineRecord,CustomTextUtils.getUsefulStringValue(item.getVeroName()))
                .setText(R.id.tvDataQuantityTotal_rvVaccineRecord,CustomTextUtils.getUsefulStringValue(item.getGross()))
                .setText(R.id.tvDataUnit_rvVaccineRecord,CustomTextUtils.getUsefulStringValue(item.getUseUnit()))
                .setText(R.id.tvDataStandard_rvVaccineRecord,CustomTextUtils.getUsefulStringValue(item.getSpec()))
                .setText(R.id.tvDataQuantity_rvVaccineRecord,CustomTextUtils.getUsefulStringValue(item.getNums()))
                .setText(R.id.tvDataExecutor_rvVaccineRecord,CustomTextUtils.getUsefulStringValue(item.getUserName()))
        ;
    }

}
