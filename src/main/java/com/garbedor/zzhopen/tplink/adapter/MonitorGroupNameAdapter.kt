/*
 * Shows group names as text with an icon. The entry named "添加分组" gets the add icon, and every
 * other name gets the group icon.
 */
package com.garbedor.zzhopen.tplink.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R

/**
 * Describe:摄像头的分组展示
 */
class MonitorGroupNameAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        helper.setText(R.id.tvMonitorGroupName,item)
        // A null item fails this match and gets the group icon.
        if (item == "添加分组"){
            helper.setImageResource(R.id.ivMonitorGroup,R.mipmap.icon_monitor_group_add)
        }else{
            helper.setImageResource(R.id.ivMonitorGroup,R.mipmap.icon_monitor_group)
        }
    }
}
