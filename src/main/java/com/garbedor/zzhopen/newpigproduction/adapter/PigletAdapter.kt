/*
 * Fills each list row with a pen's name and its pig count, using whatever item layout the caller
 * passes in.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean

class PigletAdapter(layoutResId: Int) :
    BaseQuickAdapter<CommodityPigBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CommodityPigBean.Resource?) {
        // The !! makes a null item throw, and the count is shown through toString.
        helper.setText(R.id.tvSelectedPiggery, item!!.pigpenName)
            .setText(R.id.tvSelectedPigNum, item.countNum.toString())
    }
}
