/*
 * Renders mating records. The header shows the sow ear number and frontStatus as given, and a
 * nested two-column grid lists batch, pen, boar ear number and the mating date formatted by
 * TimeUtils.getTime.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingInfoBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.utils.TimeUtils

class BreedingRecordAdapter(layoutResId: Int) : BaseQuickAdapter<BreedingInfoBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: BreedingInfoBean.Resource?) {
        helper.setText(R.id.tvEarIdTitle, "母猪耳号:")
            .setText(R.id.tvEarId, item!!.earNum)
            .setText(R.id.tvOtherRight, item.frontStatus)
        // Four pairs fill two grid rows: batch and pen first, then boar and date.
        val mutableList = mutableListOf<RvKeyValueBean>()
        mutableList.add(RvKeyValueBean("配种批次:", item.breedNum))
        mutableList.add(RvKeyValueBean("所在舍:", item.pigpenName))
        mutableList.add(RvKeyValueBean("公猪耳号:", item.boarNum))
        mutableList.add(RvKeyValueBean("配种日期:", TimeUtils.getTime(item.breedTime)))
        val recyclerView = helper.getView<RecyclerView>(R.id.rvRecordItem)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        // A new inner adapter and layout manager are built on every bind, so a recycled card shows
        // only this record's pairs.
        val adapter = RvKeyValueAdapter()
        recyclerView.adapter = adapter
        adapter.setNewData(mutableList)
    }

}
