/*
 * Binds pen summaries for the fattening list: each row shows the pen name and its head count, with
 * countNum turned into text, so a count of 120 displays as "120".
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean

class FatteningAdapter(layoutResId: Int) : BaseQuickAdapter<CommodityPigBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CommodityPigBean.Resource?) {
        helper.setText(R.id.tvPigpenName, item!!.pigpenName)
                .setText(R.id.tvPigCount, item.countNum.toString())
    }
}
