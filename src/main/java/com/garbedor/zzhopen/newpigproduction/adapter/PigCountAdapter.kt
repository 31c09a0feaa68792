/*
 * Binds count tiles, writing each PigCountBean's name, count and unit unchanged into the row's
 * tvTitle, tvPigCount and tvUnit text views.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigCountBean

class PigCountAdapter(layoutResId: Int) : BaseQuickAdapter<PigCountBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PigCountBean?) {
        helper.setText(R.id.tvTitle, item!!.name)
                .setText(R.id.tvPigCount, item.count)
                .setText(R.id.tvUnit, item.unit)
    }
}
