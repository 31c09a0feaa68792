/*
 * Binds each String item into the row's ImageView ivImg by passing it to Picasso with the context
 * given to the constructor. No placeholder or error image is set.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.content.Context
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.R

class CarExamineImgAdapter(private var context: Context, layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val ivImg = helper.getView<ImageView>(R.id.ivImg)

        Picasso.with(context)
            .load(item)
            .into(ivImg)
    }
}
