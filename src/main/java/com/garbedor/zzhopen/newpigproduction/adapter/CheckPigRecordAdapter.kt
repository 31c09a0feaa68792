/*
 * Renders stock-change records for a pen. The pig type code and the change type code are each
 * mapped to a label first. The change type also decides which head counts go into the nested
 * two-column grid, between a fixed batch and type pair at the top and the date at the bottom.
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

class CheckPigRecordAdapter(layoutResId: Int) : BaseQuickAdapter<StockTurnBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: StockTurnBean.Resource?) {
        // Any type other than 2, 5 and 6 leaves the label empty, so the type row shows a blank
        // value.
        var pigTypeRes = ""
        when (item!!.pigType) {
            2 -> {
                pigTypeRes = "育肥猪"
            }
            5 -> {
                pigTypeRes = "仔猪"
            }
            6 -> {
                pigTypeRes = "保育猪"
            }
        }
        var varietyRes = ""
        // 10 is opening stock, 11 a stocktake gain or loss and 12 a purchase; the label appears at
        // the header's right.
        when (item.turnType) {
            10 -> {
                varietyRes = "期初"
            }
            11 -> {
                varietyRes = "损益"
            }
            12 -> {
                varietyRes = "购入"
            }
        }
        helper.setText(R.id.tvEarIdTitle, "所在舍:")
            .setText(R.id.tvEarId, item.pigpenNameNew)
            .setText(R.id.tvOtherRight, varietyRes)
        val mutableList = mutableListOf<RvKeyValueBean>()
        mutableList.add(RvKeyValueBean("批次:", item.batchNumNew))
        mutableList.add(RvKeyValueBean("猪类型:", pigTypeRes))
        // Pairs per card: 10 gives four (two grid rows), 11 gives six (three rows), 12 gives four,
        // and any other code gives three. Counts are shown as stored with the head suffix, so a
        // numNew of 48 becomes "48头".
        when (item.turnType) {
            10 -> {
                mutableList.add(RvKeyValueBean("期初头数:", "${item.numNew}头"))
            }
            11 -> {
                mutableList.add(RvKeyValueBean("盘点前头数:", "${item.numOld}头"))
                mutableList.add(RvKeyValueBean("盘点后头数:", "${item.numNew}头"))
                mutableList.add(RvKeyValueBean("损益头数:", "${item.numMake}头"))
            }
            12-> {
                mutableList.add(RvKeyValueBean("购入头数:", "${item.numMake}头"))
            }
        }
        mutableList.add(RvKeyValueBean("入场日期:", TimeUtils.getTime(item.turnTime)))
        val recyclerView = helper.getView<RecyclerView>(R.id.rvRecordItem)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        recyclerView.adapter = adapter
        adapter.setNewData(mutableList)
    }

}
