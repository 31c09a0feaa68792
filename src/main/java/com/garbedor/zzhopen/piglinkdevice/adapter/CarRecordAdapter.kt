/*
 * Fills each row of a car examination record list from a CarExamineBean.ResourcesBean. A row gets
 * an alternating background, four text fields and a status badge chosen by checkResult. Taps on
 * the whole row go to the adapter's child-click listener, so the screen that owns the adapter
 * decides what a tap does.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineBean
import com.garbedor.zzhopen.utils.TimeUtils

class CarRecordAdapter(layoutResId: Int) : BaseQuickAdapter<CarExamineBean.ResourcesBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: CarExamineBean.ResourcesBean?) {
        val llContent = helper.getView<LinearLayout>(R.id.llContent)
        // Even layout positions get white and odd ones light gray, so positions 0 and 2 are white
        // while 1 and 3 are gray. Both branches set a colour, so a recycled view never keeps the
        // previous row's shade.
        if (helper.layoutPosition % 2 == 0)
            llContent.setBackgroundColor(mContext.resources.getColor(R.color.colorWhite))
        else
            llContent.setBackgroundColor(mContext.resources.getColor(R.color.colorMoreLightGray))
        helper.setText(R.id.tvTitle, TimeUtils.getTime(item!!.applyTime))
            .setText(R.id.tvApplyName, item.applyUserName)
            .setText(R.id.tvCheckStaff, item.checkUserName)
            .setText(R.id.tvTime, item.carType)
        // checkResult values 0, 1 and 2 each set both the background and the text of tvStatus. Any
        // other value changes neither, so a recycled view keeps whatever badge it showed before.
        when (item.checkResult) {
            0 -> helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_yellow)
                .setText(R.id.tvStatus, "待审核")
            1 -> helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_green)
                .setText(R.id.tvStatus, "合格")
            2 -> helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_red)
                .setText(R.id.tvStatus, "不合格")
        }
        helper.addOnClickListener(R.id.llContent)
    }
}
