/*
 * Shows one legend row: the fan's name next to a swatch tinted with the item's color.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.FanLabelBean

class FanLabelAdapter(layoutResId: Int) :
    BaseQuickAdapter<FanLabelBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FanLabelBean?) {

        // The cast throws ClassCastException unless the layout gives tvLabelColor a
        // GradientDrawable background.
        val textView = helper.getView<TextView>(R.id.tvLabelColor)
        //获取GradientDrawable对象
        val drawable = textView.background as GradientDrawable

        // item.color is passed straight to setColor, so it must already be a color int.
        drawable.setColor(item!!.color)
        helper.setText(R.id.tvFanName, item.fanName)
    }

}
