/*
 * Binds each RvKeyValueClazzBean to the fixed item_report layout, with the key in the title view
 * and the value in the value view; unlike most adapters here, it takes no layout argument.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueClazzBean

class ReportAdapter : BaseQuickAdapter<RvKeyValueClazzBean, BaseViewHolder>(R.layout.item_report) {

    override fun convert(helper: BaseViewHolder, item: RvKeyValueClazzBean?) {
        helper.setText(R.id.tvTitle, item!!.key)
            .setText(R.id.tvValue, item.value)
    }
}
