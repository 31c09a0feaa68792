/*
 * Renders stock movement records for one pen. Each row gets a date, a movement label derived from
 * turnType, and a two-column inner grid with batch and head count. pigpenId is fixed at
 * construction and decides whether a type 1 transfer counts as leaving or entering.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.utils.TimeUtils

class PigletDetailAdapter(layoutResId: Int, val pigpenId: String?) :
    BaseQuickAdapter<StockTurnBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: StockTurnBean.Resource?) {
        val turnType: String = when (item!!.turnType) {
            0 -> "未知"
            // Type 1 reads as out when this pen is the old pen, otherwise in; a null pigpenId
            // never matches, so it reads as in.
            1 -> if (pigpenId == item.pigpenIdOld.toString()) {
                "转出"
            } else {
                "转入"
            }
            2 -> "转出"
            10 -> "期初"
            11 -> "损益"
            12 -> "购入"
            21 -> "死淘"
            30 -> "转入"
            20 -> "售卖"
            else -> ""
        }
        // Passing false to setGone hides the title view.
        helper.setGone(R.id.tvEarIdTitle, false)
            .setText(R.id.tvIdCode, TimeUtils.getTime(item.turnTime))
            .setText(R.id.tvStatus, turnType)

        val list: MutableList<RvKeyValueBean> = mutableListOf()
        // Sales (20) and deaths (21) show the batch the pigs left
        var batchNum = if (item.turnType == 20
            || item.turnType == 21
        )
            item.batchNumOld
        else
            item.batchNumNew
        list.add(
            RvKeyValueBean(
                "批次:",
                batchNum
            )
        )
        // Only the magnitude of numMake is shown, so -12 displays as 12.
        list.add(
            RvKeyValueBean(
                "头数:",
                Math.abs(item.numMake).toString()
            )
        )
        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        // With two columns, the two entries here sit side by side in one row.
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(list)
    }
}
