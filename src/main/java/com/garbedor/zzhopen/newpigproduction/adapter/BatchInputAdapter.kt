/*
 * Binds each batch-input entry to a row showing its id and ear number, and registers the row's
 * delete view so its taps reach the host through the adapter's child-click listener.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BatchInputBean

class BatchInputAdapter(layoutResId: Int) : BaseQuickAdapter<BatchInputBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: BatchInputBean?) {
        helper.setText(R.id.tvId, item!!.id)
            .setText(R.id.tvEarId, item.earId)
            .addOnClickListener(R.id.tvDel)
    }

}
