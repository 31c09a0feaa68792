/*
 * Renders lactating-sow cards. The header holds the sow ear number and a day count derived from
 * the record's update time, and a nested two-column grid lists pen, parity, breed and farrowing
 * date. Taps on the grid are relayed to the card container, so the card responds as one click
 * target.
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

class BreastFeedingAdapter(layoutResId: Int) : BaseQuickAdapter<BreedingPigRecordBean2.Resources.Data, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: BreedingPigRecordBean2.Resources.Data?) {
        helper.setText(R.id.tvEarIdTitle, "母猪耳号:")
            .setText(R.id.tvEarId, item!!.earNum)
            .setText(R.id.tvOtherRight, "${TimeUtils.betweenDayMoreOne(TimeUtils.getTime(item.updateTime).replace("-", ""))}天")
        val mutableList = mutableListOf<RvKeyValueBean>()
        mutableList.add(RvKeyValueBean("所在舍:", item.pigpenName))
        mutableList.add(RvKeyValueBean("胎次:", item.parity.toString()))
        mutableList.add(RvKeyValueBean("品种:", item.breed))
        // The farrowing date also comes from updateTime, so this row and the header's day count
        // share one timestamp.
        mutableList.add(RvKeyValueBean("分娩日期:", TimeUtils.getTime(item.updateTime)))
        val recyclerView = helper.getView<RecyclerView>(R.id.rvRecordItem)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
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
            // Returning false lets the inner RecyclerView keep handling the touch after the
            // container click.
            false
        }
    }

}
