/*
 * Binds drying run records to alternating white and light gray rows. Each row shows the name, the
 * run time, and start and end times formatted by TimeUtils.getTimeChange.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.DryingBean
import com.garbedor.zzhopen.utils.TimeUtils

class DryingAdapter(layoutResId: Int) : BaseQuickAdapter<DryingBean.ResourcesBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: DryingBean.ResourcesBean?) {
        val llContent = helper.getView<LinearLayout>(R.id.llContent)
        if (helper.layoutPosition % 2 == 0)
            llContent.setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
        else
            llContent.setBackgroundColor(mContext.resources.getColor(R.color.colorMoreLightGray))
        // The run time is shown as its raw number. An endTime of exactly 0 is treated as still
        // running and shows a fixed label instead of a formatted time.
        helper.setText(R.id.tvName, item!!.hwName)
            .setText(R.id.tvRunTime, item.runTime.toString())
            .setText(R.id.tvStartTime, TimeUtils.getTimeChange(item.startTime))
            .setText(R.id.tvEndTime, if (0L == item.endTime) "正在烘干" else TimeUtils.getTimeChange(item.endTime))
    }
}
