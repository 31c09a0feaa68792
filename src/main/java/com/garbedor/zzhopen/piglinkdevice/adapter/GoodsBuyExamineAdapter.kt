/*
 * Summarises each purchase application in a row: creation time, applicant name and account, the
 * two-level application type and a sentence of goods names. goodsNames loses its last character
 * whatever it is, so it is expected to end with the "|" separator.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineBean
import com.garbedor.zzhopen.utils.TimeUtils

class GoodsBuyExamineAdapter(layoutResId: Int) :
    BaseQuickAdapter<GoodsBuyExamineBean.ResourcesBean, BaseViewHolder>(layoutResId) {
    /**
     * For example, "A|B|" becomes "A、B。". An empty goodsNames becomes "。".
     */
    override fun convert(helper: BaseViewHolder, item: GoodsBuyExamineBean.ResourcesBean?) {
        // drop the trailing separator and join names with "、"
        var goodsNames = item!!.goodsNames.dropLast(1).replace("|", "、") + "。"
        // Application type shows both parts joined by " - ", so "A" and "B" read "A - B".
        helper!!.setText(R.id.tvTime, TimeUtils.getTimeChange(item!!.createTime))
            .setText(R.id.tvName, item!!.applyUserName)
            .setText(R.id.tvPhone, item!!.applyUserAccount)
            .setText(R.id.tvBuyType, item!!.applyType1 + " - " + item!!.applyType2)
            .setText(
                R.id.tvBuyGoodsName,
                goodsNames
            )
    }
}
