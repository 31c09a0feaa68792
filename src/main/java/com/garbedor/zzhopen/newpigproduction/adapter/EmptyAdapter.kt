/*
 * Binds sow empty-status records: the header shows the ear number and emptyType, and a nested
 * two-column grid lists pen, parity, breed and update date. The nested RecyclerView would
 * otherwise take the touches inside it. A touch listener therefore forwards each finger-up inside
 * the grid to the row's clContent, so tapping the grid acts like tapping the row.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean2
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.utils.TimeUtils

class EmptyAdapter(layoutResId: Int) :  BaseQuickAdapter<BreedingPigRecordBean2.Resources.Data, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: BreedingPigRecordBean2.Resources.Data?) {
        helper.setText(R.id.tvEarId, item!!.earNum)
                .setText(R.id.tvPigpen,item.emptyType)
                .setText(R.id.tvEarIdTitle,"母猪耳号:")

        val datas: MutableList<RvKeyValueBean> = mutableListOf()
        datas.add(RvKeyValueBean("所在舍:",item.pigpenName))
        // parity is turned into text with toString, so a parity of 3 shows as "3".
        datas.add(RvKeyValueBean("胎次:",item.parity.toString()))
        datas.add(RvKeyValueBean("品种:",item.breed))
        datas.add(RvKeyValueBean("日期:",item.updateTime.let {TimeUtils.getTime(item.updateTime)  }))

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(datas)

        //点击列表区域时触发整个条目的点击
        rvRecordItem.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val clContent = helper.getView<ConstraintLayout>(R.id.clContent)
                // performClick fires whatever click listener has been set on clContent, once for
                // each release.
                clContent.performClick()
            }
            // Returning false leaves the event unconsumed, so the nested grid still handles the
            // touch as usual.
            false
        }
    }

}
