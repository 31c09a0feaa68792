/*
 * Fills one list row per ProductWikiBean from the given layout: name goes to tvTitle, des to tvDes
 * and the img drawable resource to ivProduct, all through chained view-holder setters.
 */
package com.garbedor.zzhopen.useraccount.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.useraccount.ProductWikiBean

class ProductWikiItemAdapter(layoutResId: Int) : BaseQuickAdapter<ProductWikiBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ProductWikiBean) {
        helper.setText(R.id.tvTitle, item.name)
                .setText(R.id.tvDes, item.des)
                .setImageResource(R.id.ivProduct, item.img)
    }
}
