/*
 * Binds vehicle photo tiles in a grid, each a square one fifth of widthPixels wide, plus a
 * caption. Each tile shows either the photo loaded with Glide or the icon_car_img_add image, and
 * tile clicks go to the adapter's child-click listener.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.CarApplyImgBean

class CarApplyImgAdapter(
    private val context: Context,
    private val widthPixels: Int,
    layoutResId: Int
) : BaseQuickAdapter<CarApplyImgBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CarApplyImgBean?) {
        val llCarImg = helper.getView<LinearLayout>(R.id.llCarImg)
        // The cast requires a GridLayoutManager. With widthPixels 1080, each tile is 216 by 216
        // pixels.
        val layoutParams = llCarImg.layoutParams as GridLayoutManager.LayoutParams
        layoutParams.height = widthPixels / 5
        layoutParams.width = widthPixels / 5
        llCarImg.layoutParams = layoutParams
        // A null item throws here. An empty path sets the icon directly without Glide, and Glide
        // also shows that icon while loading or when a load fails.
        if (item!!.imgPath != "") {
            Glide.with(context)
                .load(item.imgPath)
                .placeholder(R.mipmap.icon_car_img_add)
                .error(R.mipmap.icon_car_img_add)
                .centerCrop()
                .into(helper.getView<View>(R.id.ivCarImg) as ImageView)
        } else {
            helper.setImageResource(R.id.ivCarImg, R.mipmap.icon_car_img_add)
        }
        helper.setText(R.id.tvCarName, item.tvName)
        helper.addOnClickListener(R.id.llCarImg)
    }
}
