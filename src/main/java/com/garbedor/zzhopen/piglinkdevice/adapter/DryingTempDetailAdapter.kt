/*
 * Lists one DryingTempDetailBean per row. A row shows a number taken from layoutPosition + 1, an
 * optional bracketed name, the current temperature, and two minute counts labelled with setTemp.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.DryingTempDetailBean

class DryingTempDetailAdapter(layoutResId: Int) : BaseQuickAdapter<DryingTempDetailBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: DryingTempDetailBean?) {
        // item!! throws on a null row. A null or blank name drops the brackets, so the first row
        // reads 1#温度.
        val s = if (item!!.name.isNullOrBlank()) {
            ""
        } else {
            "(${item.name})"
        }
        helper.setText(R.id.tvName, "${helper.layoutPosition + 1}#${s}温度")
            .setText(R.id.tvTemp, "${item.temp}℃")
            .setText(R.id.tvNameTop, "${item.setTemp}℃以上时间")
            .setText(R.id.tvTimeTop, "${item.topTime}分钟")
            .setText(R.id.tvNameLow, "达到${item.setTemp}℃用时")
            .setText(R.id.tvTimeLow, "${item.lowTime}分钟")
    }
}
