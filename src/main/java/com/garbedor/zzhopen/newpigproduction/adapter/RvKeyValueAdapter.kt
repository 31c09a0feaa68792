/*
 * Fills the fixed item_rv_key_value layout with one label and its value. Each record adapter
 * creates one of these per row and feeds it the key-value list it builds for the inner grid.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean

class RvKeyValueAdapter :
    BaseQuickAdapter<RvKeyValueBean, BaseViewHolder>(R.layout.item_rv_key_value) {
    override fun convert(helper: BaseViewHolder, item: RvKeyValueBean?) {
        helper.setText(R.id.tvKey, item!!.key)
            .setText(R.id.tvValue, item.value)
    }
}
