/*
 * Shows a purchase line from an approval record in the same row layout as the editable form, but
 * read-only: the delete button is hidden on every row and all five fields are disabled.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineDetailsBean
import com.garbedor.zzhopen.utils.ArithUtil

class GoodsApplyInfoAdapter2(layoutResId: Int) :
    BaseQuickAdapter<GoodsBuyExamineDetailsBean.ResourcesBean.GoodsApplyInfoBean, BaseViewHolder>(
        layoutResId
    ) {
    override fun convert(
        helper: BaseViewHolder,
        item: GoodsBuyExamineDetailsBean.ResourcesBean.GoodsApplyInfoBean?
    ) {
        helper.getView<TextView>(R.id.tvDel).visibility = View.INVISIBLE
        // Price is divided by 100 for display, so "1250" becomes 12.5 before being passed to
        // ArithUtil.replaceStr; an empty price shows as an empty field instead of being parsed.
        helper.setText(R.id.tvGoodsInfo, "采购明细(" + (helper!!.layoutPosition + 1) + ")")
            .setText(R.id.etGoodsName, item!!.goodsName)
            .setText(R.id.etGoodsSpec, item.goodsSpec)
            .setText(R.id.etGoodsNum, item.goodsNum)
            .setText(R.id.etGoodsUnit, item.goodsUnit)
            .setText(
                R.id.etGoodsPrice,
                // price is stored in cents
                if (TextUtils.isEmpty(item.goodsPrice)) "" else ArithUtil.replaceStr(
                    "${item.goodsPrice.toDouble().div(100)}"
                )
            )
            .setEnabled(R.id.etGoodsName, false)
            .setEnabled(R.id.etGoodsSpec, false)
            .setEnabled(R.id.etGoodsNum, false)
            .setEnabled(R.id.etGoodsUnit, false)
            .setEnabled(R.id.etGoodsPrice, false)
        // Clearing the hint keeps the disabled price field blank when no price is shown.
        helper.getView<EditText>(R.id.etGoodsPrice).hint = ""

    }
}
