/*
 * Lists feed tower add and release records in striped rows, each with a type label, weight change
 * and formatted time.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerUseOrAddListBean
import com.garbedor.zzhopen.utils.TimeUtils

class FeedTowerDetailAdapter(layoutResId: Int) :
    BaseQuickAdapter<FeedTowerUseOrAddListBean.ResourcesBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FeedTowerUseOrAddListBean.ResourcesBean?) {
        // Row parity picks the background: even positions white, odd ones light grey.
        val position = helper.layoutPosition
        val llContent = helper.getView<LinearLayout>(R.id.llContent)
        llContent!!.setBackgroundColor(if (position % 2 == 0) mContext.resources.getColor(R.color.colorBgWhite) else mContext.resources.getColor(
            R.color.colorMoreLightGray
        ))

        // dataFlag "0011" shows "加料" (add), "0022" shows "放料" (release), and every other value,
        // null included, shows "初始化" (initialise).
        helper.setText(R.id.tvFlag, if (item!!.dataFlag == "0011") "加料" else (if (item.dataFlag == "0022") "放料" else "初始化"))
            .setText(R.id.tvWeight, item.weightChange)
            .setText(R.id.tvTime, TimeUtils.getTimeChange(item.getTime))
    }
}
