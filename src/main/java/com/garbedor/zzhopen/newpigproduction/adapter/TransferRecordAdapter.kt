/*
 * Binds one pen-transfer record to each row. It sets the ear-number title and value and blanks the
 * state view. It then shows a nested two-column grid with three pairs: the old pen, the new pen
 * and the transfer date. Each bind builds a new pair list and a new RvKeyValueAdapter for it.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.TransferRecordBean
import com.garbedor.zzhopen.utils.TimeUtils

class TransferRecordAdapter (layoutResId : Int) : BaseQuickAdapter<TransferRecordBean.Resource, BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder, item: TransferRecordBean.Resource) {
        helper.setText(R.id.tvEarIdTitle,"种猪耳号:")
            .setText(R.id.tvEarId,item.earNum)
            .setText(R.id.tvState,"")

        val rvList = mutableListOf<RvKeyValueBean>()

        with(item){
            rvList.add(RvKeyValueBean("所在舍:",pigpenNameOld))
            rvList.add(RvKeyValueBean("转入舍:",pigpenNameNew))
            // turnTime is formatted by TimeUtils.getTime before it is shown.
            rvList.add(RvKeyValueBean("转舍日期:",TimeUtils.getTime(turnTime)))

        }

        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)

        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false

        val mKeyValueAdapter : RvKeyValueAdapter
        val manager = GridLayoutManager(mContext, 2)
        // A new manager and adapter on each bind keep recycled rows from showing another record's
        // pairs.
        rvRecordItem.layoutManager = manager
        mKeyValueAdapter = RvKeyValueAdapter()
        rvRecordItem.adapter = mKeyValueAdapter

        mKeyValueAdapter.setNewData(rvList)

    }

}
