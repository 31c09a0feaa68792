/*
 * Binds commodity-pig transfer records: convert maps turnType to a transfer label, puts the source
 * pen in the header, and builds a nested two-column grid of seven fields. The fields cover the
 * source batch, head count, age, weight, destination pen, destination batch and date. A new
 * RvKeyValueAdapter is attached on every bind, so the grid shows the current item's list.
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

class CommodityTransferRecordAdapter(layoutResId: Int) : BaseQuickAdapter<StockTurnBean.Resource, BaseViewHolder>(layoutResId) {

    /**
     * 1：仔猪转群，2：仔猪转保育，3：保育转群，4：保育转育肥，5：育肥转群
     */
    override fun convert(helper: BaseViewHolder, item: StockTurnBean.Resource?) {

        // Codes outside 0 to 5 leave the status blank.
        val status = when (item!!.turnType) {
            1 -> "仔猪转群"
            2 -> "仔猪转保育"
            3 -> "保育转群"
            4 -> "保育转育肥"
            5 -> "育肥转群"
            0 -> "未知"
            else -> ""
        }




        helper.setText(R.id.tvPigpen, status)
                .setText(R.id.tvEarId, item.pigpenNameOld)
                .setText(R.id.tvEarIdTitle, "转出舍:")

        // Seven entries give four grid rows, with the last row holding only the date. Units are
        // appended as text, so a numMake of -12 shows as "12头" and an ageTime of "30" shows as
        // "30日".
        val datas: MutableList<RvKeyValueBean> = mutableListOf()

        //转出批次
        datas.add(RvKeyValueBean("转出批次:", item.batchNumOld))

        //头数
        datas.add(RvKeyValueBean("头数:", abs(item.numMake).toString() + "头"))

        //日龄
        datas.add(RvKeyValueBean("日龄:", item.ageTime + "日"))

        //均重
        datas.add(RvKeyValueBean("均重:", item.saleWeight + "kg"))

        //转入舍
        datas.add(RvKeyValueBean("转入舍:", item.pigpenNameNew))

        //转入批次
        datas.add(RvKeyValueBean("转入批次:", item.batchNumNew))

        //转舍日期
        datas.add(RvKeyValueBean("转舍日期:", TimeUtils.getTime(item.turnTime)))

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(datas)
    }
}
