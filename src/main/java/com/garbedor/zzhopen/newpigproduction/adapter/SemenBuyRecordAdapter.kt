/*
 * Shows purchased semen records. The header holds the purchased boar's ear number, and a
 * two-column inner grid lists breed, dose, number of portions, supplier and production date, built
 * anew on each bind.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.SemenBuyRecordBean
import com.garbedor.zzhopen.utils.TimeUtils

class SemenBuyRecordAdapter(layoutResId: Int) :
    BaseQuickAdapter<SemenBuyRecordBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: SemenBuyRecordBean.Resource?) {
        // The status view is emptied on each bind, so a reused row shows nothing there.
        helper.setText(R.id.tvEarIdTitle, "公猪耳号:")
            .setText(R.id.tvIdCode, item!!.buyEarNum)
            .setText(R.id.tvStatus, "")

        val list: MutableList<RvKeyValueBean> = mutableListOf()
        list.add(RvKeyValueBean("品种:", item.breed))
        list.add(RvKeyValueBean("剂量:", "${item.semenNum}毫升"))
        // The portion count gets a unit suffix, so 3 becomes 3份.
        list.add(RvKeyValueBean("份数:", "${item.copies}份"))
        list.add(RvKeyValueBean("供应商:", item.supplier))
        list.add(RvKeyValueBean("生产日期:", TimeUtils.getTime(item.productTime)))

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        // Five entries give three grid rows, and the last one is half empty.
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        // setNewData replaces the inner adapter's data with this row's entries.
        adapter.setNewData(list)
    }
}
