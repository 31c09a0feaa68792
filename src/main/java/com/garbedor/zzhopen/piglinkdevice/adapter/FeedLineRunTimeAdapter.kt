/*
 * Shows one run record per row: formatted start and end times and the run length as hours and
 * minutes, on alternating white and light grey backgrounds.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedLineRunTimeBean
import com.garbedor.zzhopen.utils.TimeUtils

class FeedLineRunTimeAdapter(layoutResId: Int) :
    BaseQuickAdapter<FeedLineRunTimeBean.ResourcesBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FeedLineRunTimeBean.ResourcesBean?) {
        val llContent = helper.getView<LinearLayout>(R.id.llContent)
        llContent.setBackgroundColor(if (helper.layoutPosition % 2 == 0) mContext.resources.getColor(R.color.colorWhite) else mContext.resources.getColor(R.color.colorMoreLightGray))
        // runTime splits into whole hours and remaining minutes; for example 135 gives 2 hours 15
        // minutes, while 45 stays below 60 and shows minutes only.
        var mins = item!!.runTime % 60
        var timeStr: String
        if (item!!.runTime >= 60) {
            timeStr = Math.floor((item!!.runTime / 60).toDouble()).toInt().toString() + "小时" + mins + "分钟"
        } else {
            timeStr = mins.toString() + "分钟"
        }
        helper.setText(R.id.tvStartTime, TimeUtils.getdateTime(item!!.startTime))
            .setText(R.id.tvEndTime, TimeUtils.getdateTime(item!!.endTime))
            .setText(R.id.tvRunTime, timeStr)
    }
}
