/*
 * Fills one list row per purchased-semen record with ear number, breed, dose, count, supplier and
 * formatted production time. It uses the row layout passed to the constructor.
 */
package com.garbedor.zzhopen.pigproduction.statistics.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.record.BuySemenRecordBean
import com.garbedor.zzhopen.utils.TimeUtils

class BuySemenRecordAdapter(layoutResId: Int): BaseQuickAdapter<BuySemenRecordBean.ResourcesBean, BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, bean: BuySemenRecordBean.ResourcesBean){
        // Rows are striped by layout position: positions 0, 2, 4 get colorBgWhite and 1, 3, 5 get
        // colorMoreLightGray.
        helper.getView<LinearLayout>(R.id.llContent).setBackgroundColor(
                if (helper.layoutPosition % 2 == 0){
                    mContext.resources.getColor(R.color.colorBgWhite)
                }else{
                    mContext.resources.getColor(R.color.colorMoreLightGray)
                })
        helper.setText(R.id.tvNum, bean.earNum)
                .setText(R.id.tvBreed, bean.breed)
                .setText(R.id.tvDose, bean.dosage)
                .setText(R.id.tvNums, bean.nums.toString())
                .setText(R.id.tvSupplier, bean.supplier)
                .setText(R.id.tvProTime, TimeUtils.getTime(bean.proDate))
    }
}
