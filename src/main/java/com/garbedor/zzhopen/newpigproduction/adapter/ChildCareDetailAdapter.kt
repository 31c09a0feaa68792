/*
 * Binds stock-movement records for one pen's detail list: each row maps turnType to a status
 * label, shows the turn time, and fills a nested two-column grid with the batch and the head
 * count. pigpenId is fixed at construction and names the pen being viewed, which decides the
 * direction of a type-3 record.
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
import kotlin.math.abs

class ChildCareDetailAdapter(layoutResId: Int, val pigpenId: String?) :
        BaseQuickAdapter<StockTurnBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: StockTurnBean.Resource?) {

        val status = when (item!!.turnType) {
            10 -> "期初"
            11 -> "损益"
            12 -> "购入"
            20 -> "售卖"
            21 -> "死淘"
            0  -> "未知"
            2 -> "转入"
            4 -> "转出"
            // Type 3 reads as 转出 (out) when the viewed pen is the record's old pen, e.g. pigpenId
            // "7" with pigpenIdOld 7; otherwise it reads as 转入 (in).
            3 ->if(pigpenId==item.pigpenIdOld.toString()) {
                "转出"
            }else{
                "转入"
            }
            else -> ""
        }

        helper.setGone(R.id.tvEarIdTitle, false)
                .setText(R.id.tvEarId, TimeUtils.getTime(item.turnTime?.toLong()))
                .setText(R.id.tvPigpen, status)


        val datas: MutableList<RvKeyValueBean> = mutableListOf()
        // Sales (20), culls (21) and any outgoing row show the batch the pigs left, e.g. type 4
        // gives batchNumOld; every other row shows the new batch.
        val batchNumber = if (item.turnType != 20 && item.turnType != 21 && status != "转出") item.batchNumNew else item.batchNumOld
        datas.add(RvKeyValueBean("批次:", batchNumber))

        datas.add(RvKeyValueBean("头数:", abs(item.numMake).toString()))

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(datas)
    }
}
