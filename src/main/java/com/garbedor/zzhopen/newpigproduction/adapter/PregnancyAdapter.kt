/*
 * Shows sow pregnancy rows: the ear number goes in the header, and a two-column inner grid holds
 * pen, parity, breed, date and a day count computed from updateTime. A new inner adapter is built
 * on every bind, and a touch listener makes taps on the grid reach the row container.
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

class PregnancyAdapter(layoutResId: Int) :
    BaseQuickAdapter<BreedingPigRecordBean2.Resources.Data, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: BreedingPigRecordBean2.Resources.Data?) {
        // The status text is set to an empty string on each bind, so a recycled row shows no
        // leftover status.
        helper.setText(R.id.tvEarIdTitle, "母猪耳号:")
            .setText(R.id.tvIdCode, item!!.earNum)
            .setText(R.id.tvStatus, "")
        val list: MutableList<RvKeyValueBean> = mutableListOf()
        list.add(RvKeyValueBean("所在舍:", item.pigpenName))
        list.add(RvKeyValueBean("胎次:", item.parity.toString()))
        list.add(RvKeyValueBean("品种:", item.breed))
        list.add(RvKeyValueBean("日期:", TimeUtils.getTime(item.updateTime)))
        var time = TimeUtils.getTime(item.updateTime)
        // Dashes are stripped from the formatted date before the day count is computed, and the
        // result is shown as it comes back.
        var betweenDayMoreOne = TimeUtils.betweenDayMoreOne(time.replace("-", ""))
        list.add(RvKeyValueBean("妊娠天数:", betweenDayMoreOne))
        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        // Five entries in two columns give three rows, with the day count alone in the last one.
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(list)

        // Forward taps on the inner list to the item container
        helper.getView<RecyclerView>(R.id.rvRecordItem)
            .setOnTouchListener { _, m ->
                if (m.action == MotionEvent.ACTION_UP) {
                    helper.getView<ConstraintLayout>(R.id.clContent).performClick()
                }
                // Returning false leaves the event unconsumed, so the inner list still receives
                // it; a release at the end of a drag also triggers the click.
                false
            }
    }
}
