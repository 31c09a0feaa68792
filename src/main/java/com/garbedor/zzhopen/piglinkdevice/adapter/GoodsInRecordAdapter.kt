/*
 * Binds incoming-goods records into striped rows: creation time, applicant and checker names,
 * goods type above goods name, and a status badge from checkResult. llContent is registered as a
 * child-click target, so taps are handled by the adapter's item-child click listener.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsInExamineBean
import com.garbedor.zzhopen.utils.TimeUtils

//待审核，申请人，审核人，申请时间，申请物品，申请类型
class GoodsInRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsInExamineBean.ResourcesBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: GoodsInExamineBean.ResourcesBean?) {
        // Rows at an even layoutPosition are white, and rows at an odd one are light gray.
        helper.getView<LinearLayout>(R.id.llContent).setBackgroundColor(
            if (helper.layoutPosition % 2 == 0)
                mContext.resources.getColor(R.color.colorWhite)
            else
                mContext.resources.getColor(R.color.colorMoreLightGray)
        )
        helper.setText(R.id.tvDateTime, TimeUtils.getTime(item!!.createTime))
            .setText(R.id.tvApply, item.userNameApply)
            .setText(R.id.tvExamine, item.userNameCheck)
            .setText(R.id.tvType, item.goodsType + "\n" + item.goodsName)
        // checkResult has three states, unlike applyResult in GoodsBuyRecordAdapter: 0 is yellow,
        // 1 is green and 2 is red. Other values leave the badge as the recycled row had it.
        when (item.checkResult) {
            0 -> {
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_yellow)
                    .setText(R.id.tvStatus, "待审核")
            }
            1 -> {
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_green)
                    .setText(R.id.tvStatus, "审核通过")
            }
            2 -> {
                helper.setBackgroundRes(R.id.tvStatus, R.drawable.shape_tv_bg_red)
                    .setText(R.id.tvStatus, "不通过")
            }
        }
        helper.addOnClickListener(R.id.llContent)
    }
}
