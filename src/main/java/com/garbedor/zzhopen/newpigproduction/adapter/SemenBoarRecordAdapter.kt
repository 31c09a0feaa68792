/*
 * Shows boar semen collection records. The header holds the boar's ear number with an empty
 * status, and a two-column inner grid lists pen, volume, vitality, density, malformation rate and
 * collection date, each value joined to its unit suffix.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.SemenBoarRecordBean
import com.garbedor.zzhopen.utils.TimeUtils

class SemenBoarRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<SemenBoarRecordBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: SemenBoarRecordBean.Resource?) {
        // The status is set to an empty string on every bind, so recycled rows carry no earlier
        // text.
        helper.setText(R.id.tvEarIdTitle, "公猪耳号:")
            .setText(R.id.tvIdCode, item!!.earNum)
            .setText(R.id.tvStatus, "")

        val list: MutableList<RvKeyValueBean> = mutableListOf()
        list.add(RvKeyValueBean("所在舍:", item.pigpenName))
        // Numbers go through string templates without rounding, so a volume of 2.5 shows as 2.5
        // followed by the unit suffix.
        list.add(RvKeyValueBean("采精量:", "${item.semenNum}毫升"))
        list.add(RvKeyValueBean("活力:", "${item.vitality}%"))
        list.add(RvKeyValueBean("密度:", "${item.semenDensity}亿/毫升"))
        list.add(RvKeyValueBean("畸形率:", "${item.semenMalformation}%"))
        list.add(RvKeyValueBean("采精日期:", TimeUtils.getTime(item.semenTime)))

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        // Six entries in two columns fill exactly three rows.
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(list)
    }
}
