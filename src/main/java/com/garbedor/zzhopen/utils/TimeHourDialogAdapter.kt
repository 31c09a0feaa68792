/*
 * Styles one time cell of a picker grid from the item's selected code, switching background, text
 * colour and weight together.
 */
package com.garbedor.zzhopen.utils

import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.usual.TimeHourDialogBean

class TimeHourDialogAdapter(layoutResId: Int) : BaseQuickAdapter<TimeHourDialogBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: TimeHourDialogBean?) {
        // item!! throws NullPointerException if the adapter passes a null item.
        helper.setText(R.id.tvTime, item!!.time)
        val tvTime = helper.getView<TextView>(R.id.tvTime)
        val llContent = helper.getView<LinearLayout>(R.id.llContent)
        // Each branch sets background, colour and typeface together because recycled views keep
        // the previous item's look; a code outside 0 to 3 leaves whatever styling the view last
        // had.
        when (item.selected) {
            //0 不可点击的dialog
            0 -> {
                llContent.setBackgroundResource(R.color.colorBgGray)
                tvTime.setTextColor(mContext.resources.getColor(R.color.colorTextSecondary))
                tvTime.typeface = Typeface.DEFAULT
            }
            //1.普通展示的dialog--主要显示当前日，月
            1 -> {
                llContent.setBackgroundResource(R.color.colorBgWhite)
                tvTime.setTextColor(mContext.resources.getColor(R.color.colorTextMain))
                // Bold weight is the only thing that separates code 1 from code 2.
                tvTime.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            //2. 可点击的dialog
            2 -> {
                llContent.setBackgroundResource(R.color.colorBgWhite)
                tvTime.setTextColor(mContext.resources.getColor(R.color.colorTextMain))
                tvTime.typeface = Typeface.DEFAULT
            }
            //3.选择后的dialog
            3 -> {
                // Code 3 is the only state with a drawable background, and it paints the text in
                // the white background colour.
                llContent.setBackgroundResource(R.drawable.shape_tv_bg_light_blue_5)
                tvTime.setTextColor(mContext.resources.getColor(R.color.colorBgWhite))
                tvTime.typeface = Typeface.DEFAULT
            }
        }
    }
}
