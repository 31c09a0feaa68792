/*
 * Builds one row of a run-time chart. The row shows the time label, the progress value and a bar
 * whose width is progress/60 of the screen width less 90dp.
 */
package com.garbedor.zzhopen.piglinkdevice.adapter

import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRunInfoBean
import com.garbedor.zzhopen.utils.Util

class FanRunDetailsAdapter(private var context: FragmentActivity, layoutResId: Int) :
    BaseQuickAdapter<FanRunInfoBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: FanRunInfoBean?) {
        helper.setText(R.id.tvTime, "${item!!.time}:00")
            .setText(R.id.tvProgressCode, "${item.progress}")
        val tvProgress = helper.getView<TextView>(R.id.tvProgress)
        val llProgress = helper.getView<LinearLayout>(R.id.llProgress)
        // The "24" row keeps its layout space but hides the bar, so the row's label and height are
        // unchanged.
        if (item.time == "24") {
            llProgress.visibility = View.INVISIBLE

        } else {
            llProgress.visibility = View.VISIBLE
        }

        val dm = DisplayMetrics()
        //取得窗口属性
        context.windowManager.defaultDisplay.getMetrics(dm)
        val widthPixels = dm.widthPixels
        // Screen metrics are read on every bind. The 90dp taken off leaves the room the bar may
        // fill.
        val maxLayoutWidth = widthPixels - Util.dp2px(context, 90f)
        val layoutParams = tvProgress.layoutParams
        // For example, progress 30 on a 1080px screen where 90dp is 270px gives 30/60 × 810 =
        // 405px. A progress above 60 makes the bar wider than maxLayoutWidth.
        layoutParams.width = (item.progress / 60f * maxLayoutWidth).toInt()
        tvProgress.layoutParams = layoutParams

    }

}
