/*
 * Renders ReserveToBoar transfer records as striped rows showing the operation time, the ear
 * numbers, the head count, the source pen and batch, and the destination pen.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.ReserveToBoarRecordBean
import com.garbedor.zzhopen.utils.TimeUtils

class ReserveToBoarRecordAdapter(layoutResId: Int): BaseQuickAdapter<ReserveToBoarRecordBean.ResourcesBean, BaseViewHolder>(
        layoutResId){
    override fun convert(helper: BaseViewHolder, item: ReserveToBoarRecordBean.ResourcesBean?) {
        val position = helper.layoutPosition
        // Even positions use colorBgWhite and odd ones colorMoreLightGray, so the row shading
        // alternates.
        helper.getView<LinearLayout>(R.id.llContent).setBackgroundColor(
                if (position % 2 == 0) mContext.resources.getColor(R.color.colorBgWhite)
                else  mContext.resources.getColor(R.color.colorMoreLightGray))

        // item!! throws on a null row. opTime is formatted by TimeUtils.getTime, and totalNum is
        // converted to a String so that setText does not treat it as a resource id.
        helper.setText(R.id.tvTime, TimeUtils.getTime(item!!.opTime))
                .setText(R.id.tvEarId, item.earNums)
                .setText(R.id.tvTotal, item.totalNum.toString())
                .setText(R.id.tvOutPigpen, item.outPigpenName)
                .setText(R.id.tvOutBatch, item.outPatchNum)
                .setText(R.id.tvInPigpen, item.inPigpenName)
    }
}
