/*
 * Binds picture tiles: each PigItemBean supplies a title shown in tvTitle and a drawable resource
 * id, which setImageResource loads into ivPig.
 */
package com.garbedor.zzhopen.newpigproduction.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigItemBean

class PigItemAdapter(layoutResId: Int) : BaseQuickAdapter<PigItemBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: PigItemBean?) {
        helper.setText(R.id.tvTitle, item!!.name)
                .setImageResource(R.id.ivPig, item.img)
    }
}
