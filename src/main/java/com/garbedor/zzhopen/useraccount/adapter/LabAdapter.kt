/*
 * Binds each LabBean to one row of the layout passed in, putting its name into tvTitle and its img
 * drawable resource into ivLab through the view holder's chained setters.
 */
package com.garbedor.zzhopen.useraccount.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.useraccount.LabBean

class LabAdapter(layoutResId: Int) : BaseQuickAdapter<LabBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: LabBean) {
        helper.setText(R.id.tvTitle, item.name)
                .setImageResource(R.id.ivLab, item.img)
    }
}
