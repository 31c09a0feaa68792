/*
 * Binds leave records into striped rows with a status badge chosen from two fields. isDel selects
 * between the ordinary review labels and the revocation labels, and vacateResult picks the label
 * and colour within that set. The applicant comes from nickname, the checker from nickname2 and
 * the time from startTime, and llContent is registered for child clicks.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveInfoBean
import com.garbedor.zzhopen.utils.TimeUtils

//待审核，审核人，请假类型，申请时间
class LeaveRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<LeaveInfoBean.ResourcesBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: LeaveInfoBean.ResourcesBean?) {
        // Rows at an even layoutPosition are white, and rows at an odd one are light gray.
        helper.getView<LinearLayout>(R.id.llContent).setBackgroundColor(
            if (helper.layoutPosition % 2 == 0)
                mContext.resources.getColor(R.color.colorWhite)
            else
                mContext.resources.getColor(R.color.colorMoreLightGray)
        )

        helper.setText(R.id.tvDateTime, TimeUtils.getTime(item!!.startTime))
            .setText(R.id.tvApply, item.nickname)
            .setText(R.id.tvExamine, item.nickname2)
            .setText(R.id.tvType, item.vacateType)

        // isDel is compared as the string "0", so any other value, null included, takes the
        // revocation branch.
        if (item.isDel == "0") {
            // For ordinary leave, 0 is yellow, 1 is green and 2 is red. Other values leave the
            // badge unchanged.
            when (item.vacateResult) {
                0 -> {
                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_yellow)
                        .setText(R.id.tvStatus, "待审核")
                }
                1 -> {
                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_green)
                        .setText(R.id.tvStatus, "审批通过")
                }
                2 -> {
                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_red)
                        .setText(R.id.tvStatus, "审批不通过")
                }
            }
        } else {
            // Revocation adds a fourth state. isDel "1" with vacateResult 3 shows "已撤销" on green,
            // the same colour as 1.
            when (item.vacateResult) {
                0 -> {
                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_yellow)
                        .setText(R.id.tvStatus, "撤销待审核")
                }
                1 -> {
                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_green)
                        .setText(R.id.tvStatus, "撤销通过")
                }
                2 -> {
                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_red)
                        .setText(R.id.tvStatus, "撤销不通过")
                }
                3 -> {
                    helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_green)
                        .setText(R.id.tvStatus, "已撤销")
                }
            }
        }

        helper.addOnClickListener(R.id.llContent)
    }
}
