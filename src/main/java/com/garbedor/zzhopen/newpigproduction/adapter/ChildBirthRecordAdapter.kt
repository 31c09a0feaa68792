/*
 * Renders farrowing records. The header carries the sow ear number with its right-hand text
 * cleared, and a nested two-column grid lists ten label/value pairs describing the litter.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.ChildBirthRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.utils.TimeUtils

class ChildBirthRecordAdapter(layoutResId: Int) : BaseQuickAdapter<ChildBirthRecordBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: ChildBirthRecordBean.Resource?) {
        helper.setText(R.id.tvEarIdTitle, "母猪耳号:")
            .setText(R.id.tvEarId, item!!.earNum)
            .setText(R.id.tvOtherRight, "")
        val mutableList = mutableListOf<RvKeyValueBean>()
        // Ten pairs make five grid rows: date and batch first, then the litter counts, both
        // weights, and the pen last.
        mutableList.add(RvKeyValueBean("分娩日期:", TimeUtils.getTime(item.birthTime)))
        mutableList.add(RvKeyValueBean("仔猪批次:", item.pigletNum))
        // Counts go through toString, so a zero is shown as "0" rather than left out.
        mutableList.add(RvKeyValueBean("健仔:", item.healthyPiglets.toString()))
        mutableList.add(RvKeyValueBean("弱仔:", item.weakPiglets.toString()))
        mutableList.add(RvKeyValueBean("畸形:", item.malformation.toString()))
        mutableList.add(RvKeyValueBean("死胎:", item.stillbirth.toString()))
        mutableList.add(RvKeyValueBean("木乃伊:", item.mummy.toString()))
        // Weights are shown as stored with a kg suffix, so an allWeight of 12.5 becomes "12.5kg";
        // avgWeight is read, not computed here.
        mutableList.add(RvKeyValueBean("总重:", "${item.allWeight}kg"))
        mutableList.add(RvKeyValueBean("均重:", "${item.avgWeight}kg"))
        mutableList.add(RvKeyValueBean("所在舍:", item.pigpenName))
        // A fresh inner adapter is made for each bind and no touch relay is set, so taps on the
        // grid do not reach the card container.
        val recyclerView = helper.getView<RecyclerView>(R.id.rvRecordItem)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        recyclerView.adapter = adapter
        adapter.setNewData(mutableList)
    }

}
