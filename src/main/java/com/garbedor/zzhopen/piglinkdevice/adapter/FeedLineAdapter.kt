/*
 * Renders each feed line's number and name, then picks the row's status icon, toggle button style
 * and label, and warning or error badge from the line's orderNum code. One code gives the running
 * look with a close button; four give the stopped look with an open button, three of them adding a
 * badge. The toggle area is registered as a child click target, so the screen hosting the list
 * handles taps on it.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedLineStatusBean

class FeedLineAdapter(layoutResId: Int) :
    BaseQuickAdapter<FeedLineStatusBean.ResourcesBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FeedLineStatusBean.ResourcesBean?) {
        helper.setText(R.id.tvDeviceId, item!!.hwNum)
            .setText(R.id.tvDeviceName, item.hwName)
        // Only these five exact strings match; any other orderNum, null included, skips every
        // branch and leaves icon, button and badge as last set on this holder, which after
        // recycling is another row's state.
        when (item.orderNum) {
            "1005" -> {
                // Running look: on icon, red-framed button with the turn-off image, the "关闭"
                // (close) label in the secondary button colour, and the badge hidden.
                helper.setImageResource(R.id.ivFeedLineStatus, R.mipmap.icon_feed_line_on)
                    .setBackgroundRes(R.id.llTurn, R.drawable.shape_tv_bg_red_white_15)
                    .setImageResource(R.id.ivTurnOff, R.mipmap.icon_turn_off)
                    .setText(R.id.tvTurn, "关闭")
                    .setTextColor(
                        R.id.tvTurn,
                        mContext.resources.getColor(R.color.colorBtnSecondary2)
                    )
                    .setVisible(R.id.ivFeedLineErrorStatus, false)
            }
            "100A" -> {
                // Stopped look: off icon, blue-framed button with an "开启" (open) label in the main
                // button colour and no badge; the three codes below reuse it and add a badge.
                helper.setImageResource(R.id.ivFeedLineStatus, R.mipmap.icon_feed_line_off)
                    .setBackgroundRes(R.id.llTurn, R.drawable.shape_tv_bg_blue_white_15)
                    .setImageResource(R.id.ivTurnOff, R.mipmap.icon_turn_on)
                    .setText(R.id.tvTurn, "开启")
                    .setTextColor(
                        R.id.tvTurn,
                        mContext.resources.getColor(R.color.colorBtnMain)
                    )
                    .setVisible(R.id.ivFeedLineErrorStatus, false)
            }
            "300A" -> {
                helper.setImageResource(R.id.ivFeedLineStatus, R.mipmap.icon_feed_line_off)
                    .setBackgroundRes(R.id.llTurn, R.drawable.shape_tv_bg_blue_white_15)
                    .setImageResource(R.id.ivTurnOff, R.mipmap.icon_turn_on)
                    .setText(R.id.tvTurn, "开启")
                    .setTextColor(
                        R.id.tvTurn,
                        mContext.resources.getColor(R.color.colorBtnMain)
                    )
                    .setVisible(R.id.ivFeedLineErrorStatus, true)
                    .setImageResource(R.id.ivFeedLineErrorStatus, R.mipmap.icon_feed_line_warn)
            }
            "3005" -> {
                helper.setImageResource(R.id.ivFeedLineStatus, R.mipmap.icon_feed_line_off)
                    .setBackgroundRes(R.id.llTurn, R.drawable.shape_tv_bg_blue_white_15)
                    .setImageResource(R.id.ivTurnOff, R.mipmap.icon_turn_on)
                    .setText(R.id.tvTurn, "开启")
                    .setTextColor(
                        R.id.tvTurn,
                        mContext.resources.getColor(R.color.colorBtnMain)
                    )
                    .setVisible(R.id.ivFeedLineErrorStatus, true)
                    .setImageResource(R.id.ivFeedLineErrorStatus, R.mipmap.icon_feed_line_warn)
            }
            "300F" -> {
                // Same stopped look, but the badge uses the error image rather than the warning
                // image shown for "300A" and "3005".
                helper.setImageResource(R.id.ivFeedLineStatus, R.mipmap.icon_feed_line_off)
                    .setBackgroundRes(R.id.llTurn, R.drawable.shape_tv_bg_blue_white_15)
                    .setImageResource(R.id.ivTurnOff, R.mipmap.icon_turn_on)
                    .setText(R.id.tvTurn, "开启")
                    .setTextColor(
                        R.id.tvTurn,
                        mContext.resources.getColor(R.color.colorBtnMain)
                    )
                    .setVisible(R.id.ivFeedLineErrorStatus, true)
                    .setImageResource(R.id.ivFeedLineErrorStatus, R.mipmap.icon_feed_line_error)
            }
        }
        helper.addOnClickListener(R.id.llTurn)
    }
}
