/*
 * Binds one app tile in a draggable grid: name and icon come from the bean, the status badge is
 * always the delete mark, and isShowIcon toggles its visibility.
 */
package com.garbedor.zzhopen.main.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.main.AllAppBean

class AllAppAdapter(layoutResId: Int, data: MutableList<AllAppBean>)
    : BaseItemDraggableAdapter<AllAppBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: AllAppBean?) {
        // item!! throws if the adapter is handed a null bean.
        helper.setText(R.id.tvAppName, item!!.appName)
            .setImageResource(R.id.ivApp, item.appIcon)
            .setImageResource(R.id.ivStatus, R.mipmap.icon_car_user_del)
        if (item.isShowIcon) {
            helper.setVisible(R.id.ivStatus, true)
        } else {
            helper.setVisible(R.id.ivStatus, false)
        }
    }
}
