/*
 * Binds group names into rows. The entry whose text equals "添加分组" gets the add icon, and every
 * other entry, null included, gets the plain group icon.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R

class MonitorGroupNameAdapter(layoutResId: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tvMonitorGroupName, item)
        if (item == "添加分组") {
            helper.setImageResource(R.id.ivMonitorGroup, R.mipmap.icon_monitor_group_add)
        } else {
            helper.setImageResource(R.id.ivMonitorGroup, R.mipmap.icon_monitor_group)
        }
    }
}
