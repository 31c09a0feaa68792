/*
 * Binds each browsed LelinkServiceInfo as a striped list row with its name and a check mark shown
 * when isConnect is true, and routes row taps to the adapter's child-click listener.
 */
package com.garbedor.zzhopen.main.adapter

import android.content.Context
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.garbedor.zzhopen.R

class CastAdapter constructor(private val context: Context, layoutResId: Int) : BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: LelinkServiceInfo?) {
        var llContent = helper.getView<LinearLayout>(R.id.llContent)
        // Stripes by layout position: even rows white, odd rows light blue, so rows 0, 1, 2 come
        // out white, blue, white.
        if (helper.layoutPosition % 2 == 0) {
            llContent.setBackgroundColor(context.resources.getColor(R.color.colorWhite))
        }else{
            llContent.setBackgroundColor(context.resources.getColor(R.color.colorMoreLightBlue))
        }

        helper.setText(R.id.tvCast, item!!.name)
        if(item.isConnect){
            helper.setVisible(R.id.ivCastSelect, true)
        }else {
            helper.setVisible(R.id.ivCastSelect, false)
        }
        helper.addOnClickListener(R.id.llContent)
    }
}
