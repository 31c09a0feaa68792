/*
 * Binds a plain list of strings, writing each item unchanged into the tvValue text view of its row
 * layout.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R

class EarIdBuilderAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tvValue, item)
    }
}
