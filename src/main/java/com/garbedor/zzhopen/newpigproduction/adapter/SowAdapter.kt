/*
 * Binds one breeding-pig record to each list row. convert writes the ear number and a state label
 * into fixed text views, then fills a nested two-column grid with three key/value pairs through a
 * new RvKeyValueAdapter. A touch that ends on the nested grid is passed on as a click on the row's
 * clContent layout, so tapping the inner grid acts like tapping the row itself.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean2
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean

class SowAdapter (layoutResId : Int) : BaseQuickAdapter<BreedingPigRecordBean2.Resources.Data,BaseViewHolder>(layoutResId){
    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: BreedingPigRecordBean2.Resources.Data) {
        // Starts empty, so a state outside 0..4 shows a blank label; being local, it never carries
        // text over from another row.
        var mainType = ""

        // Picks the label from the numeric state; for example, state 2 selects the third label and
        // state 4 the fifth.
        when (item.state) {
            0 -> {
                mainType = "空怀"
            }
            1 -> {
                mainType = "妊娠"
            }
            2 -> {
                mainType = "哺乳"
            }
            3 -> {
                mainType = "后备"
            }
            4 -> {
                mainType = "育肥"
            }
        }




        helper.setText(R.id.tvEarIdTitle,"母猪耳号:")
            .setText(R.id.tvEarId,item.earNum)
            .setText(R.id.tvState,mainType)

        val rvList = mutableListOf<RvKeyValueBean>()

        rvList.add(RvKeyValueBean("所在舍:",item.pigpenName))
        // parity goes through toString, so a parity of 3 shows as "3".
        rvList.add(RvKeyValueBean("胎次:",item.parity.toString()))
        rvList.add(RvKeyValueBean("品种:",item.breed))

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)

        // The grid is not scrolled on its own, so the outer list handles all scrolling.
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false

        val mKeyValueAdapter : RvKeyValueAdapter
        // A new GridLayoutManager and adapter are made on every bind, including rebinds of
        // recycled holders, so the grid shows only this item's rvList.
        val manager = GridLayoutManager(mContext, 2)

        rvRecordItem.layoutManager = manager
        mKeyValueAdapter = RvKeyValueAdapter()
        rvRecordItem.adapter = mKeyValueAdapter

        mKeyValueAdapter.setNewData(rvList)

        // Pass taps on the inner list through to the item's content view
        rvRecordItem.setOnTouchListener(object : View.OnTouchListener{
            // Reacts only to ACTION_UP. Returning false leaves the event unconsumed, so the grid
            // still gets its normal touch handling. The listener set here replaces any listener
            // from an earlier bind of the same view.
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                if (p1?.action == MotionEvent.ACTION_UP) {
                    val clContent = helper.getView<ConstraintLayout>(R.id.clContent)
                    clContent.performClick()
                }
                return false
            }

        })


    }

}
