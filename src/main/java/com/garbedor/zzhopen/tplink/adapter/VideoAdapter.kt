/*
 * Shows each playback search result as one time-range line, "start~end", in the tvTime field.
 */
package com.garbedor.zzhopen.tplink.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jaltatia.vmsopensdk.bean.VMSSDKSearchVideoResult
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.utils.TimeUtils

class VideoAdapter(layoutResId: Int) : BaseQuickAdapter<VMSSDKSearchVideoResult, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder?, item: VMSSDKSearchVideoResult) {
        // 转化时间
        val startTime = TimeUtils.getHourDay(item.startTime * 1000L)
        val endTime = TimeUtils.getHourDay(item.endTime * 1000L)
        helper!!.setText(R.id.tvTime, "$startTime~$endTime")
    }
}
