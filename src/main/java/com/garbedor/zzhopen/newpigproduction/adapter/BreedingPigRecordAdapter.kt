/*
 * Renders breeding-pig records. The header title and the detail rows are chosen from pigType, and
 * a status label is chosen from state. Both choices go into local values first; then the header
 * texts are set, and the collected pairs are handed to a fresh two-column inner grid.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean

class BreedingPigRecordAdapter (layoutResId: Int):BaseQuickAdapter<BreedingPigRecordBean.Resource, BaseViewHolder>(layoutResId){

    override fun convert(helper: BaseViewHolder, item: BreedingPigRecordBean.Resource?) {
        val mutableList= mutableListOf<RvKeyValueBean>()
        // Both labels start empty, so an unmatched code leaves the header title or the status
        // blank instead of failing.
        var availableRes =""
        var standbyRes =""
        // Code 0 is a sow with eight pairs, current parity among them; code 1 is a boar with seven
        // pairs and no parity. Any other code adds no pairs, which leaves the inner grid empty.
        when (item!!.pigType) {
            0 -> {
                availableRes ="母猪耳号:"
                mutableList.add(RvKeyValueBean("种猪类型:", "母"))
                mutableList.add(RvKeyValueBean("品种:", item.breed))
                mutableList.add(RvKeyValueBean("品系:", item.strain))
                mutableList.add(RvKeyValueBean("出生日期:", item.pigAge))
                mutableList.add(RvKeyValueBean("来源:", item.source))
                mutableList.add(RvKeyValueBean("当前胎次:", item.parity.toString()))
                mutableList.add(RvKeyValueBean("所在舍:", item.pigpenName))
                mutableList.add(RvKeyValueBean("入场日期:", item.getTime))
            }
            1 -> {
                availableRes ="公猪耳号:"
                mutableList.add(RvKeyValueBean("种猪类型:", "公"))
                mutableList.add(RvKeyValueBean("品种:", item.breed))
                mutableList.add(RvKeyValueBean("品系:", item.strain))
                mutableList.add(RvKeyValueBean("出生日期:", item.pigAge))
                mutableList.add(RvKeyValueBean("来源:", item.source))
                mutableList.add(RvKeyValueBean("所在舍:", item.pigpenName))
                mutableList.add(RvKeyValueBean("入场日期:", item.getTime))
            }
        }
        // Status codes 0 to 3 map to open, pregnant, lactating and reserve, and the label is shown
        // in the header's right-hand text.
        when (item.state) {
            0 -> {
                standbyRes ="空怀"
            }
            1 -> {
                standbyRes ="妊娠"
            }
            2 -> {
                standbyRes ="哺乳"
            }
            3 -> {
                standbyRes ="后备"
            }
        }
        helper.setText(R.id.tvEarIdTitle, availableRes)
            .setText(R.id.tvEarId, item.earNum)
            .setText(R.id.tvOtherRight,standbyRes)
        // No touch listener is set here, so unlike the boar and lactating cards, taps on the inner
        // grid are not relayed to the card container.
        val recyclerView = helper.getView<RecyclerView>(R.id.rvRecordItem)
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        recyclerView.adapter = adapter
        adapter.setNewData(mutableList)
    }

}
