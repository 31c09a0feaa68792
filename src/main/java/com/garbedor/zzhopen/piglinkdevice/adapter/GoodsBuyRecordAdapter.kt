/*
 * Binds purchase-application records into striped list rows. For each row, convert colours the
 * background by position and fills in the creation time, applicant, checker and the two apply
 * types. It then maps applyResult to a coloured status badge and registers llContent, so taps
 * reach the adapter's child-click listener.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineBean
import com.garbedor.zzhopen.utils.TimeUtils

//待审核，申请人，审核人，申请时间，申请物品，申请类型
class GoodsBuyRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsBuyExamineBean.ResourcesBean, BaseViewHolder>(layoutResId) {

    /**
     * item must be non-null, because the !! on createTime throws otherwise.
     */
    override fun convert(helper: BaseViewHolder, item: GoodsBuyExamineBean.ResourcesBean?) {
        // Rows at layoutPosition 0, 2 and 4 get colorWhite, and rows at 1, 3 and 5 get
        // colorMoreLightGray.
        helper.getView<LinearLayout>(R.id.llContent).setBackgroundColor(
            if (helper.layoutPosition % 2 == 0)
                mContext.resources.getColor(R.color.colorWhite)
            else
                mContext.resources.getColor(R.color.colorMoreLightGray)
        )
        helper.setText(R.id.tvDateTime, TimeUtils.getTime(item!!.createTime))
            .setText(R.id.tvApply, item.applyUserName)
            .setText(R.id.tvExamine, item.checkUserName)
            .setText(R.id.tvType, item.applyType1 + "\n" + item.applyType2)
        // Four results are known: 0 and 1 share the yellow badge with different text, 2 is green
        // and 3 is red. Any other value leaves tvStatus as the recycled holder last set it.
        when (item.applyResult) {
            0 -> {
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_yellow)
                    .setText(R.id.tvStatus, "待审核")
            }
            1 -> {
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_yellow)
                    .setText(R.id.tvStatus, "审核中")
            }
            2 -> {
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_green)
                    .setText(R.id.tvStatus, "审核通过")
            }
            3 -> {
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_red)
                    .setText(R.id.tvStatus, "不通过")
            }
        }
        helper.addOnClickListener(R.id.llContent)
    }
}
