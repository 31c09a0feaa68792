/*
 * Binds a grid of vehicle photo tiles, sized like CarApplyImgAdapter, and loads each photo with
 * Universal Image Loader using the supplied options. What a tap on the image does is decided only
 * when loading ends: after a failure it shows a toast, and after a success it opens the shared
 * Transferee with this tile selected. Taps on the whole tile still go to the adapter's child-click
 * listener.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.CarApplyImgBean
import com.garbedor.zzhopen.utils.ToastUtil
import com.garbedor.zzhopen.widget.Transferee.transfer.TransferConfig
import com.garbedor.zzhopen.widget.Transferee.transfer.Transferee

class CarApplyImgAdapter2(
    private val context: Context, private val widthPixels: Int, layoutResId: Int
    , private val mOptions: DisplayImageOptions, private val mConfig: TransferConfig?, private val mTransferee: Transferee
) : BaseQuickAdapter<CarApplyImgBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CarApplyImgBean?) {
        val llCarImg = helper.getView<LinearLayout>(R.id.llCarImg)
        // Requires a GridLayoutManager; each tile is a widthPixels / 5 square, so a width of 1080
        // gives 216.
        val layoutParams = llCarImg.layoutParams as GridLayoutManager.LayoutParams
        layoutParams.height = widthPixels / 5
        layoutParams.width = widthPixels / 5
        llCarImg.layoutParams = layoutParams

        helper.setText(R.id.tvCarName, item!!.tvName)
        helper.addOnClickListener(R.id.llCarImg)
        val imageView = helper.getView<View>(R.id.ivCarImg) as ImageView
        ImageLoader.getInstance().displayImage(item.imgPath,
                imageView, mOptions, object : SimpleImageLoadingListener() {
            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                super.onLoadingFailed(imageUri, view, failReason)
                imageView.setOnClickListener {
                    // Uses mContext, the adapter's own context, not the constructor's context.
                    ToastUtil.showCenter(mContext, "图片加载失败")
                }
            }

            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                super.onLoadingComplete(imageUri, view, loadedImage)
                imageView.setOnClickListener {
                    // The position is read when the user taps, not when the row is bound, so it
                    // follows later moves of the row. mConfig must be non-null by then or the tap
                    // throws, and every tap updates the one shared config.
                    mConfig!!.nowThumbnailIndex = helper.adapterPosition
                    mTransferee.apply(mConfig).show()
                }
            }
        })
    }
}
