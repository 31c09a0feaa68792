/*
 * Binds one app tile in the full catalogue grid, choosing the badge from the bean's selection
 * state and showing it only when isShowIcon is set.
 */
package com.garbedor.zzhopen.main.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.main.AllAppBean

class AllAppAdapter2(layoutResId: Int, data: MutableList<AllAppBean>)
    : BaseItemDraggableAdapter<AllAppBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: AllAppBean?) {
        helper.setText(R.id.tvAppName, item!!.appName)
            .setImageResource(R.id.ivApp, item.appIcon)
        // Only the string "1" picks the selected mark; "0", null or any other value shows the add
        // mark.
        if (item.appSelect == "1") {
            helper.setImageResource(R.id.ivStatus, R.mipmap.icon_app_selected)
        } else {
            helper.setImageResource(R.id.ivStatus, R.mipmap.icon_add_app)
        }
        if (item.isShowIcon) {
            helper.setVisible(R.id.ivStatus, true)
        } else {
            helper.setVisible(R.id.ivStatus, false)
        }
    }
}
