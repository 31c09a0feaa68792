/*
 * Binds incoming-goods applications awaiting review into rows, showing the creation time, goods
 * type, sterilize type and goods name, with no click targets.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsInExamineBean
import com.garbedor.zzhopen.utils.TimeUtils

//物品，出库类型，消毒类型，申请时间
class GoodsInExamineAdapter(layoutResId: Int) : BaseQuickAdapter<GoodsInExamineBean.ResourcesBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: GoodsInExamineBean.ResourcesBean?) {
        // createTime goes through TimeUtils.getTimeChange, not getTime as in the record adapters.
        // The !! means item must be non-null.
        helper.setText(R.id.tvDateTime, TimeUtils.getTimeChange(item!!.createTime))
            .setText(R.id.tvGoodsType, item.goodsType)
            .setText(R.id.tvDisinfectType, item.sterilizeType)
            .setText(R.id.tvApplyGoods, item.goodsName)
    }
}
