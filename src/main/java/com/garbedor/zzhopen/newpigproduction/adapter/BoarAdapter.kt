/*
 * Renders boar records as cards: a fixed title and the ear number go in the header, and a nested
 * two-column grid shows label/value pairs built for each item. Taps on the nested grid are relayed
 * to the card container, so the whole card acts as one click target.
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

class BoarAdapter(layoutResId: Int) : BaseQuickAdapter<BreedingPigRecordBean2.Resources.Data, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: BreedingPigRecordBean2.Resources.Data?) {
        helper.setText(R.id.tvEarIdTitle, "公猪耳号:")
            .setText(R.id.tvEarId, item!!.earNum)
            .setText(R.id.tvOtherRight, "")
        // Six pairs in a two-column grid give three rows, filled left to right and then down in
        // the order added here.
        val mutableList = mutableListOf<RvKeyValueBean>()
        mutableList.add(RvKeyValueBean("所在舍:", item.pigpenName))
        mutableList.add(RvKeyValueBean("品种:", item.breed))
        mutableList.add(RvKeyValueBean("品系:", item.strain))
        mutableList.add(RvKeyValueBean("出生日期:", item.pigAge))
        mutableList.add(RvKeyValueBean("来源:", item.source))
        mutableList.add(RvKeyValueBean("入场日期:", item.getTime))
        val recyclerView = helper.getView<RecyclerView>(R.id.rvRecordItem)
        recyclerView.setHasFixedSize(true)
        recyclerView.setNestedScrollingEnabled(false)
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        // A new inner adapter is built on every bind, so a recycled card never keeps pairs from
        // the item it showed before.
        val adapter = RvKeyValueAdapter()
        recyclerView.adapter = adapter
        adapter.setNewData(mutableList)
        // Forward taps on the inner list to the item container
        recyclerView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_UP -> {
                    helper.getView<ConstraintLayout>(R.id.clContent).performClick()
                }
            }
            // Returning false leaves the event unconsumed, so the inner RecyclerView still handles
            // the touch after the container click fires.
            false
        }
    }

}
