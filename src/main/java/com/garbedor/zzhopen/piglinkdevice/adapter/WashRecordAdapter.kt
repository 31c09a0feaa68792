/*
 * Draws a wash record as a vertical chain of steps. Each row shows a name, a time string and a
 * status icon, and tvFlow links the row to the next one.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.WashItemBean

class WashRecordAdapter(layoutResId: Int, private var mWashBeanList: List<WashItemBean>) : BaseQuickAdapter<WashItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: WashItemBean?) {

        // This compares against the constructor's mWashBeanList, not the adapter's data. With
        // three records, the row at position 2 drops its connector.
        if (helper.layoutPosition == mWashBeanList.size - 1) {
            helper.setGone(R.id.tvFlow, false)
        } else {
            helper.setGone(R.id.tvFlow, true)
        }
        // Status 0 shows failure and status 2 the default circle, both with a dashed connector.
        // Any other value counts as success and gets a solid colorBorder connector.
        if (item!!.status == 0) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.icon_failed)
                    .setBackgroundRes(R.id.tvFlow, R.drawable.shape_border_dash)
        } else if (item.status == 2) {
            helper.setImageResource(R.id.ivStatus, R.mipmap.icon_circle_default)
                    .setBackgroundRes(R.id.tvFlow, R.drawable.shape_border_dash)
        } else {
            helper.setImageResource(R.id.ivStatus, R.mipmap.icon_success)
                    .setBackgroundColor(R.id.tvFlow, mContext.resources.getColor(R.color.colorBorder))
        }
        helper.setText(R.id.tvName, item.name)
                .setText(R.id.tvTime, item.time)
    }
}
