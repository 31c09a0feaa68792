/*
 * Adapter that writes each string item into the row's tvPigHouse text view.
 */
package com.garbedor.zzhopen.pigproduction.add.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R

class MaleEarIdAdapter(layoutResId: Int): BaseQuickAdapter<String, BaseViewHolder>(layoutResId){
    override fun convert(helper: BaseViewHolder, item: String?) {
        // The non-null assertion throws if a null entry reaches the list.
        helper.setText(R.id.tvPigHouse, item!!)
    }
}
