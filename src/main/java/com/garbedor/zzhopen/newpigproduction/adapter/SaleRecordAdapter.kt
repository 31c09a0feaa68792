/*
 * Shows sale records from stock movements. The header holds the new pen name and a pig category
 * derived from the pigType code, and a two-column inner grid lists batch, head count, average
 * weight and sale date, rebuilt on each bind.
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

class SaleRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<StockTurnBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: StockTurnBean.Resource?) {
        // Codes 6, 5 and 2 map to category labels, and any other code yields an empty status.
        var pigType = when (item!!.pigType) {
            6 -> "保育猪"
            5 -> "仔猪"
            2 -> "育肥猪"
            else -> ""
        }
        helper.setText(R.id.tvEarIdTitle, "所在舍:")
            .setText(R.id.tvIdCode, item.pigpenNameNew)
            .setText(R.id.tvStatus, pigType)

        val list: MutableList<RvKeyValueBean> = mutableListOf()
        // The batch comes from batchNumOld, the same field PigletDetailAdapter uses for type 20.
        list.add(RvKeyValueBean("批次:", item.batchNumOld))
        // The sign of the count is dropped, so -8 shows as 8.
        list.add(RvKeyValueBean("头数:", Math.abs(item.numMake).toString()))
        // saleWeight is inserted without formatting and suffixed with kg, so 105.5 becomes
        // 105.5kg.
        list.add(RvKeyValueBean("均重:", "${item.saleWeight}kg"))
        list.add(RvKeyValueBean("销售日期:", TimeUtils.getTime(item.turnTime)))

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(list)
    }
}
