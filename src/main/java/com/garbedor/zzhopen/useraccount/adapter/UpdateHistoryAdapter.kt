/*
 * Renders each update-history resource as a row that shows "V" plus its version, its creation time
 * formatted by TimeUtils, and a reformatted update log.
 */
package com.garbedor.zzhopen.useraccount.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.useraccount.UpdateHistoryBean
import com.garbedor.zzhopen.utils.TimeUtils

class UpdateHistoryAdapter(layoutResId: Int) : BaseQuickAdapter<UpdateHistoryBean.ResourcesBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: UpdateHistoryBean.ResourcesBean) {
        // Removes the literal heading prefix, drops the original line breaks, then turns each
        // remaining & into a blank line, so "【更新内容】&a\nb&c" becomes "ab", a blank line, then "c";
        // removing "\n" before adding "\n\n" keeps the inserted breaks intact.
        val msg: String = item.updateLog.replace("【更新内容】&", "").replace("\n", "").replace("&", "\n\n")
        helper.setText(R.id.tvVersion, "V${item.newVersion}")
                .setText(R.id.tvTime, TimeUtils.getTime(item.createTime))
                .setText(R.id.tvMsg, msg)
    }
}
