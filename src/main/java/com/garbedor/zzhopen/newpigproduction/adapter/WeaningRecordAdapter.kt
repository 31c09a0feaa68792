/*
 * Binds one weaning record to each row. It shows the sow ear number, blanks the state view and
 * fills a nested two-column grid with six pairs: the old pen, the new pen, the number of weaned
 * piglets, the litter weight, the average weight and the weaning date. With two columns, the six
 * pairs fill three rows.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.WeaningRecordBean
import com.garbedor.zzhopen.utils.TimeUtils

class WeaningRecordAdapter (layoutResId : Int) : BaseQuickAdapter<WeaningRecordBean.Resource, BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder, item: WeaningRecordBean.Resource) {
        helper.setText(R.id.tvEarIdTitle,"母猪耳号:")
            .setText(R.id.tvEarId,item.earNum)
            .setText(R.id.tvState,"")

        val rvList = mutableListOf<RvKeyValueBean>()

        with(item){
            rvList.add(RvKeyValueBean("所在舍:",pigpenNameOld))
            rvList.add(RvKeyValueBean("转入舍:",pigpenNameNew))
            rvList.add(RvKeyValueBean("断奶仔猪数:",weanNum.toString()))
            // The weight is written into a string with a "kg" suffix; for example, an allWeight of
            // 85.5 shows as "85.5kg".
            rvList.add(RvKeyValueBean("断奶窝重:","${allWeight}kg"))
            rvList.add(RvKeyValueBean("断奶均重:","${avgWeight}kg"))
            // weanTime is formatted by TimeUtils.getTime, as the transfer date is in
            // TransferRecordAdapter.
            rvList.add(RvKeyValueBean("断奶日期:",TimeUtils.getTime(weanTime)))

        }

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)

        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false

        val mKeyValueAdapter : RvKeyValueAdapter
        val manager = GridLayoutManager(mContext, 2)
        // A new grid manager and adapter on each bind keep the six pairs tied to this item.
        rvRecordItem.layoutManager = manager
        mKeyValueAdapter = RvKeyValueAdapter()
        rvRecordItem.adapter = mKeyValueAdapter

        mKeyValueAdapter.setNewData(rvList)

    }

}
