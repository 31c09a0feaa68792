/*
 * Binds breeding-pig death and cull records: the header shows the ear number and outType, and a
 * nested two-column grid lists sex, reason, pen and date. It reads DieOutRecordBean.Resource
 * rather than the stock-turn records used by the commodity adapters.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.DieOutRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.RvKeyValueBean
import com.garbedor.zzhopen.utils.TimeUtils

class DieOutRecordAdapter(layoutResId: Int) : BaseQuickAdapter<DieOutRecordBean.Resource, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: DieOutRecordBean.Resource?) {
        helper.setText(R.id.tvEarId, item!!.earNum)
                .setText(R.id.tvPigpen,item.outType)
                .setText(R.id.tvEarIdTitle,"种猪耳号:")

        // Here pigType encodes sex: 0 shows 母 (female), 1 shows 公 (male), and anything else leaves
        // the sex blank.
        val status = when (item.pigType) {
            0 -> "母"
            1 -> "公"
            else -> ""
        }

        val datas: MutableList<RvKeyValueBean> = mutableListOf()

        //性别
        datas.add(RvKeyValueBean("性别:", status))

        //死淘原因
        datas.add(RvKeyValueBean("死淘原因:", item.outResource))

        //所在舍
        datas.add(RvKeyValueBean("所在舍:", item.pigpenName))

        //死淘日期
        datas.add(RvKeyValueBean("死淘日期:", TimeUtils.getTime(item.outTime)))

        // Disabling nested scrolling lets the outer list handle scrolling, and the grid's two
        // spans put sex beside reason and pen beside date.
        val rvRecordItem = helper.getView<RecyclerView>(R.id.rvRecordItem)
        rvRecordItem.setHasFixedSize(true)
        rvRecordItem.isNestedScrollingEnabled = false
        rvRecordItem.layoutManager = GridLayoutManager(mContext, 2)
        val adapter = RvKeyValueAdapter()
        rvRecordItem.adapter = adapter
        adapter.setNewData(datas)
    }
}
