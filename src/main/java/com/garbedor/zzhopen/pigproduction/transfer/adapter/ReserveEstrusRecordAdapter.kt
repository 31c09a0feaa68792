/*
 * Binds estrus records to list rows through BaseQuickAdapter: convert fills one row's text views
 * from a ResourcesBean and shades the rows in alternating colors.
 */
package com.garbedor.zzhopen.pigproduction.transfer.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.ReserveEstrusBean
import com.garbedor.zzhopen.utils.TimeUtils

class ReserveEstrusRecordAdapter(layoutResId: Int) : BaseQuickAdapter<ReserveEstrusBean.ResourcesBean, BaseViewHolder>(
    layoutResId) {
    override fun convert(helper: BaseViewHolder, item: ReserveEstrusBean.ResourcesBean?) {
        // Shading follows layoutPosition: even positions get colorWhite and odd ones
        // colorMoreLightGray, so rows 0, 1 and 2 come out white, gray and white.
        val position = helper!!.layoutPosition

        (helper.getView<View>(R.id.llContent) as LinearLayout).setBackgroundColor(if (position% 2 == 0) mContext.resources.getColor(R.color.colorWhite) else mContext.resources.getColor(
            R.color.colorMoreLightGray))

        // The rut time is formatted by TimeUtils.getTime, while the other fields are shown as
        // stored; item must not be null here.
        helper.setText(R.id.tvTime,TimeUtils.getTime(item!!.rutTime))
            .setText(R.id.tvEarNum,item.earNum)
            .setText(R.id.tvPigpenName,item.pigpenName)
            .setText(R.id.tvRutType,item.rutType)
            .setText(R.id.tvRutNum,item.rutNum)
            .setText(R.id.tvNote,item.rutNote)

    }
}
