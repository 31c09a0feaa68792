/*
 * Binds each entry to a row with its pen name and count.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean

class ChildCareAdapter(layoutResId: Int) : BaseQuickAdapter<CommodityPigBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CommodityPigBean.Resource?) {
        // countNum is turned into text first, because BaseViewHolder.setText also takes an Int,
        // which it treats as a string resource id.
        helper.setText(R.id.tvPigHouseName, item!!.pigpenName)
            .setText(R.id.tvSchedule, item.countNum.toString())
    }

}
