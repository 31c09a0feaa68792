/*
 * Uses the same row layout as the child-care detail list, but for fattening pens: turnType maps to
 * a status, the turn time goes in the header, and a nested grid shows batch and head count.
 * pigpenId names the viewed pen and affects only how type 5 reads.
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

class FatteningDetailAdapter(layoutResId: Int, val pigpenId: String?) :
        BaseQuickAdapter<StockTurnBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: StockTurnBean.Resource?) {


        val status = when (item!!.turnType) {
            10 -> "期初"
            11 -> "损益"
            12 -> "购入"
            20 -> "售卖"
            21 -> "死淘"
            0  -> "未知"
            4 -> "转入"
            // Type 5 reads as 转出 (out) when the viewed pen equals the record's old pen; type 4
            // always reads as 转入 (in).
            5 ->if(pigpenId==item.pigpenIdOld.toString()) {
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
        // Only sales (20) and culls (21) show the old batch; every other type, including an
        // outgoing type 5, shows batchNumNew.
        val batchNumber = if (item.turnType != 20 && item.turnType != 21) item.batchNumNew else item.batchNumOld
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
