/*
 * Binds commodity-pig death and cull records: each row shows a label for pigType and the current
 * pen name under a fixed title. A nested two-column grid then lists the batch, head count, reason
 * and date, row by row in the order they are added.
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

class CommodityDieOutRecordAdapter(layoutResId: Int) : BaseQuickAdapter<StockTurnBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: StockTurnBean.Resource?) {

        // Only pig types 2, 5 and 6 have labels; any other type shows an empty status.
        val status = when (item!!.pigType) {
            2 -> "育肥猪"
            5 -> "仔猪"
            6 -> "保育猪"
            else -> ""
        }

        helper.setText(R.id.tvPigpen, status)
                .setText(R.id.tvEarId, item.pigpenNameNew)
                .setText(R.id.tvEarIdTitle, "所在舍:")

        // The four entries fill a two-by-two grid in insertion order, and the head count drops any
        // sign, so a numMake of -3 shows as 3.
        val datas: MutableList<RvKeyValueBean> = mutableListOf()

        //批次
        datas.add(RvKeyValueBean("批次:", item.batchNumOld))

        //头数
        datas.add(RvKeyValueBean("头数:", abs(item.numMake).toString()))

        //死淘原因
        datas.add(RvKeyValueBean("死淘原因:", item.outResource))

        //死淘日期
        datas.add(RvKeyValueBean("死淘日期:", TimeUtils.getTime(item.turnTime)))

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(datas)
    }
}
