/*
 * Shows one run-time number per cell, with "-" in place of zero.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R

/**
 * @function 风机运行时间
 */
class FanRunTimeAdapter(layoutResId: Int) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: Int?) {
        // A value of 5 shows "5", while 0 shows "-".
        helper.setText(R.id.tvTime, if (item == null||item!=0) item.toString() else "-")

    }


}
