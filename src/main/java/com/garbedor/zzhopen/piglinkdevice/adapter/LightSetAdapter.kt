/*
 * Binds lighting plans into rows, each with a numbered title, a time, a pending-upload tip and an
 * open/close pair. Four child views are registered for clicks, so the host handles time edits,
 * toggles and the operate button through the child-click listener. This adapter only reflects the
 * open, upStatus and canDel fields.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.LightBean

class LightSetAdapter : BaseQuickAdapter<LightBean, BaseViewHolder>(R.layout.item_light_set) {
    override fun convert(helper: BaseViewHolder, item: LightBean?) {
        // Titles are numbered from 1, so layoutPosition 0 shows "计划1". tvTips is visible only
        // while upStatus is false.
        helper.setText(R.id.tvTitle, "计划" + (helper.layoutPosition + 1))
            .setText(R.id.tvDateTime, item!!.time)
            .setVisible(R.id.tvTips, !item.upStatus)
            .addOnClickListener(R.id.tvDateTime)
            .addOnClickListener(R.id.btnOpen)
            .addOnClickListener(R.id.btnClose)
            .addOnClickListener(R.id.btnOperate)
        // Exactly one button is highlighted: the selected one gets white text on blue, and the
        // other gets main text on white.
        if (item.open) {
            helper.setTextColor(R.id.btnOpen, mContext.resources.getColor(R.color.colorTextWhite))
                .setBackgroundRes(R.id.btnOpen, R.drawable.shape_bg_blue_25)
                .setTextColor(R.id.btnClose, mContext.resources.getColor(R.color.colorTextMain))
                .setBackgroundRes(R.id.btnClose, R.drawable.shape_bg_white_25)
        } else {
            helper.setTextColor(R.id.btnOpen, mContext.resources.getColor(R.color.colorTextMain))
                .setBackgroundRes(R.id.btnOpen, R.drawable.shape_bg_white_25)
                .setTextColor(R.id.btnClose, mContext.resources.getColor(R.color.colorTextWhite))
                .setBackgroundRes(R.id.btnClose, R.drawable.shape_bg_blue_25)
        }
        // canDel picks the delete icon for btnOperate, otherwise the confirm icon.
        if (item.canDel) {
            helper.setBackgroundRes(R.id.btnOperate, R.mipmap.icon_light_del)
        } else {
            helper.setBackgroundRes(R.id.btnOperate, R.mipmap.icon_light_ok)
        }
    }
}
