/*
 * Binds CameraInfoBean items into draggable item_monitor tiles. setCount stores the column count,
 * and convert uses it to size each tile from the screen width. convert then sets the name and
 * click targets, and loads the device's locally saved snapshot, or a fallback icon, through
 * Picasso.
 */
package com.garbedor.zzhopen.tplink.adapter

import android.util.DisplayMetrics
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean
import com.garbedor.zzhopen.utils.Util
import com.garbedor.zzhopen.widget.RoundImageView
import java.io.File

/**
 * @param context
 * @param pigfarmId 猪场id
 * Describe:拖拽的适配器
 */
class MonitorAdapter(private var context:FragmentActivity,
                     private val pigfarmId: String,
                     data: MutableList<CameraInfoBean>?
) : BaseItemDraggableAdapter<CameraInfoBean, BaseViewHolder>(R.layout.item_monitor, data) {

    /**
     * Column count: 1 gives large tiles, and any other value gives the smaller ones.
     */
    private var count = 1

    //设置摄像头的列数
    fun setCount(count: Int) {
        this.count = count
    }

    override fun convert(helper: BaseViewHolder, item: CameraInfoBean) {
        val ivMonitor: RoundImageView = helper.getView(R.id.ivMonitor) //摄像头画面
        val llMonitor: LinearLayout = helper.getView(R.id.llMonitor)
        val layoutParams = ivMonitor.layoutParams
        val dm = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        val llParams = llMonitor.layoutParams

        // Example on a screen 1080 px wide: count 1 gives a 540 px image with a 40 dp bar, and
        // other counts give 270 px with a 30 dp bar.
        if (count == 1) {
            layoutParams.height = screenWidth / 2
            llParams.height = Util.dp2px(context, 40f)

        } else {
            layoutParams.height = screenWidth / 4
            llParams.height = Util.dp2px(context, 30f)

        }

        ivMonitor.layoutParams = layoutParams
        llMonitor.layoutParams = llParams

        helper.setText(R.id.tvMonitor, item.deviceName)
        // Taps on ivModify and llContent are reported through the adapter's child click listener
        // rather than as item clicks.
        helper.addOnClickListener(R.id.ivModify)
            .addOnClickListener(R.id.llContent)
        // Reset first so a recycled view does not briefly show the previous camera's image.
        ivMonitor.setImageResource(R.mipmap.icon_monitor_out1000)
        //本地有截图则加载截图，否则显示缺省图
        val pictureFileDir = mContext.getExternalFilesDir("tplink")
        // getExternalFilesDir may return null when external storage is unavailable, and the !!
        // then throws.
        val uri = pictureFileDir!!.absolutePath
        val pictureFile = File(uri + "/" + item.ethernet + ".jpg")
        if (pictureFile.exists()) {
            // NO_CACHE skips Picasso's memory cache, so a snapshot rewritten at the same path is
            // read again instead of shown stale.
            Picasso.with(context).load("file:" + uri + "/" + item.ethernet + ".jpg")
                .placeholder(R.mipmap.icon_monitor_out1000).resize(720, 720).memoryPolicy(MemoryPolicy.NO_CACHE)
                .error(R.mipmap.icon_miss_monitor).into(ivMonitor)
        } else {
            Picasso.with(context).load(R.mipmap.icon_miss_monitor)
                .placeholder(R.mipmap.icon_monitor_out1000).resize(720, 720).error(R.mipmap.icon_miss_monitor)
                .into(ivMonitor)
        }
    }
}
