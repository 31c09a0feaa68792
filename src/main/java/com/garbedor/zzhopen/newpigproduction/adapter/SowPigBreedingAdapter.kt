/*
 * Binds one breeding-history section to each row: a round marker holding the parity, a title, and
 * a nested two-column grid filled straight from the item's recordList. The marker's colour follows
 * lastParity. The marker is visible only when the title equals the breeding-record label.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.ItemSowPigBreedingBean

class SowPigBreedingAdapter(layoutResId : Int) : BaseQuickAdapter<ItemSowPigBreedingBean,BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: ItemSowPigBreedingBean) {

        // Both branches set the background, so a recycled view never keeps the previous row's
        // colour: blue for the last parity, gray otherwise.
        if (item.lastParity){
            helper.setBackgroundRes(R.id.tvSort,R.drawable.shape_circle_blue)
        } else{
            helper.setBackgroundRes(R.id.tvSort,R.drawable.shape_circle_gray)
        }

        // This is an exact string match; any other title hides the marker.
        if (item.title == "配种记录"){
            helper.setVisible(R.id.tvSort, true)
        } else{
            helper.setVisible(R.id.tvSort, false)
        }



        helper.setText(R.id.tvSort,item.parity)
            .setText(R.id.tvTitle,item.title)

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)

        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false

        val mSubAdapter : RvKeyValueAdapter
        val manager = GridLayoutManager(mContext, 2)
        rvRecordItem.layoutManager = manager
        mSubAdapter = RvKeyValueAdapter()
        rvRecordItem.adapter = mSubAdapter

        // recordList is handed over as it is; no pairs are built here.
        mSubAdapter.setNewData(item.recordList)


    }

}
