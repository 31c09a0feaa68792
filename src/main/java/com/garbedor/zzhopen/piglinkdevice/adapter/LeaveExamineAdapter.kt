/*
 * Binds leave requests awaiting review into rows, filling in the start time, nickname, account,
 * leave type, duration and notes. No click targets are registered, and item must be non-null
 * because of the !! on startTime.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveInfoBean
import com.garbedor.zzhopen.utils.TimeUtils

class LeaveExamineAdapter(layoutResId: Int) :
    BaseQuickAdapter<LeaveInfoBean.ResourcesBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: LeaveInfoBean.ResourcesBean?) {
        helper.setText(R.id.tvDateTime, TimeUtils.getTime(item!!.startTime))
            .setText(R.id.tvName, item.nickname)
            .setText(R.id.tvPhone, item.userAccount)
            .setText(R.id.tvLeaveType, item.vacateType)
            .setText(R.id.tvLeaveTime, item.timeSize)
            .setText(R.id.tvNotes, item.notes)
    }
}
