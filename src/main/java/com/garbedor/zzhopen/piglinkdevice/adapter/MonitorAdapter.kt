/*
 * Shows camera tiles in a draggable list, sizing each tile from the screen width and loading a
 * snapshot into it. When a CameraShot has no imgUrl, a snapshot is captured on an io thread
 * through the open SDK and stored back into the item. Picasso then loads it on the main thread,
 * and later binds reuse the stored URL. Each image view holds its pending capture as a tag, so a
 * recycled view drops work started for a previous row.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.util.DisplayMetrics
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.MyApplication
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.camera.CameraShot
import com.garbedor.zzhopen.utils.Util
import com.garbedor.zzhopen.widget.RoundImageView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MonitorAdapter(
    context: FragmentActivity,
    private val pigfarmId: String,
    data: List<CameraShot>?
) :
    BaseItemDraggableAdapter<CameraShot, BaseViewHolder>(R.layout.item_monitor, data) {

    private var context: FragmentActivity = context

    /**
     * Selects the tile size: 1 means large, and any other value means compact. setCount does not
     * rebind rows, so visible rows keep their size until they are bound again.
     */
    private var count = 1

    fun setCount(count: Int) {
        this.count = count
    }

    override fun convert(helper: BaseViewHolder, item: CameraShot?) {
        val monitor = helper.getView<RoundImageView>(R.id.ivMonitor)
        val llBottom = helper.getView<LinearLayout>(R.id.llMonitor)
        //宽度固定，高度动态
        val params = monitor.layoutParams

        val dm = DisplayMetrics()
        //通过WindowManager获取
        context.windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val bottomParams = llBottom.layoutParams
        //宽度和高度比例为2：1
        if (count == 1) {
            params.height = width / 2
            bottomParams.height = Util.dp2px(context, 40f)
        } else {
            params.height = width / 4
            bottomParams.height = Util.dp2px(context, 30f)
        }
        monitor.layoutParams = params
        llBottom.layoutParams = bottomParams

        helper.setText(R.id.tvMonitor, item!!.name)
        helper.addOnClickListener(R.id.ivModify)
            .addOnClickListener(R.id.llContent)

        (monitor.getTag(R.id.ivMonitor) as? Disposable)?.dispose()
        // Together with the dispose above, clearing the tag and cancelling Picasso keep an earlier
        // row's capture or load from landing in this reused view.
        monitor.setTag(R.id.ivMonitor, null)
        Picasso.with(context).cancelRequest(monitor)
        monitor.setImageResource(R.mipmap.icon_monitor_out1000)
        if (item.imgUrl == null || item.imgUrl == "") {
            //GET_CAMERA_SHOT
            val disposable = Observable.create<String> {
                // Anything thrown here, including by the !! on sequence, reaches the error handler
                // below, which shows icon_miss_monitor.
                val imgUrl = MyApplication.getOpenSDK().captureCamera(item.sequence!!, item.channelNo)
                item.imgUrl = imgUrl
                it.onNext(imgUrl)
                it.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Picasso.with(context)
                        .load(it)
                        .placeholder(R.mipmap.icon_monitor_out1000)
                        .resize(720, 720)
                        .error(R.mipmap.icon_monitor_out1000)
                        .into(monitor)
                }, {
                    monitor.setImageResource(R.mipmap.icon_miss_monitor)
                }
                )
            monitor.setTag(R.id.ivMonitor, disposable)
        } else {
            // A stored URL is loaded directly. A failed load shows icon_miss_monitor, while the
            // capture path above falls back to icon_monitor_out1000.
            Picasso.with(context)
                .load(item.imgUrl)
                .placeholder(R.mipmap.icon_monitor_out1000)
                .resize(720, 720)
                .error(R.mipmap.icon_miss_monitor)
                .into(monitor)
        }
    }
}
