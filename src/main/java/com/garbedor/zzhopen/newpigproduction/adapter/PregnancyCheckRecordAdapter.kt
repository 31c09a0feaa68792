/*
 * Shows pregnancy check results. Each row puts the sow's ear number in the header and the check
 * result in the status slot, with pen and check date in a two-column inner grid that is rebuilt on
 * every bind.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PregnancyCheckRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.utils.TimeUtils

class PregnancyCheckRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<PregnancyCheckRecordBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PregnancyCheckRecordBean.Resource?) {
        // checkRes is shown exactly as delivered, with no mapping from codes to labels.
        helper.setText(R.id.tvEarIdTitle, "母猪耳号:")
            .setText(R.id.tvIdCode, item!!.earNum)
            .setText(R.id.tvStatus, item.checkRes)
        val list: MutableList<RvKeyValueBean> = mutableListOf()
        list.add(RvKeyValueBean("所在舍:", item.pigpenName))
        list.add(RvKeyValueBean("妊检日期:", TimeUtils.getTime(item.preTime)))

        // Fixed size and disabled nested scrolling leave all scrolling to the outer list.
        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        // With two entries and two columns, the grid is a single row.
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(list)
    }
}
