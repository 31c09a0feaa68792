/*
 * Displays each feed tower's name, capacity and remaining amount, and sizes a background bar to
 * show how full it is. The name falls back to hwId when absent, and a missing capacity shows "-T".
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerInfoBean
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.DpAndPxUtils

class FeedTowerAdapter(layoutResId: Int) :
    BaseQuickAdapter<FeedTowerInfoBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FeedTowerInfoBean?) {
        helper.setText(R.id.tvDeviceName, item!!.name ?: item.hwId)
            .setText(R.id.tvWeight, if (item.value == null) "-T" else item.value + "T")
        // remaining feed (kg) as a percentage of capacity (t)
        val value = CountUtils.getDoubleByStr(item.remain).times(100)
        val heightPer =
            ArithUtil.div(value, CountUtils.getDoubleByStr(item.value).times(1000), 1)
        helper.setText(R.id.tvValue, item.remain + "kg")
        val tvValueBg = helper.getView<TextView>(R.id.tvValueBg)
        val layoutParams = tvValueBg.layoutParams
        // Height maps 100 percent to 59 dp: remain "500" and value "2" give 50000 over 2000, a
        // fill of 25, so the bar is 25*59/100 = 14.75 dp converted to pixels.
        layoutParams.height = DpAndPxUtils.dp2px(mContext, heightPer.times(59).div(100).toFloat()).toInt()
        tvValueBg.layoutParams = layoutParams
    }
}
