/*
 * Binds MySectionDialogTimeBean items, through their data field, into square time cells of a
 * dialog grid. Each cell shows timeShow. The description shows selectDesc when it is non-empty,
 * otherwise desc. A selected cell that is not between selections is highlighted with white text. A
 * cell between two selections gets a light tinted background. Every other cell is transparent.
 */
package com.garbedor.zzhopen.utils

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.usual.MySectionDialogTimeBean

class SectionTimeDialogAdapter(layoutResId: Int, showCount:Int) : BaseQuickAdapter<MySectionDialogTimeBean,BaseViewHolder>(layoutResId){
    /**
     * Cells per row. It must not be zero, because it divides the screen width.
     */
    private val mShowCount:Int

    init {
        mShowCount=showCount
    }

    override fun convert(helper: BaseViewHolder, item: MySectionDialogTimeBean?) {

        helper.setText(R.id.tvDialogTime,item!!.data.timeShow)

        if (TextUtils.isEmpty(item.data.selectDesc)){
            helper.setText(R.id.tvDesc,item.data.desc)
        }else{
            helper.setText(R.id.tvDesc,item.data.selectDesc)
        }

        // mContext is cast to Activity, so this adapter only works when it is attached from an
        // Activity context.
        val dm = DisplayMetrics()
        (mContext as Activity).windowManager.defaultDisplay.getMetrics(dm)
        val mClDialogItem=helper.getView<ConstraintLayout>(R.id.clDialogItem)
        val mLayoutParam=mClDialogItem.layoutParams
        // Integer division sets both width and height, so cells are square. For example, 1080 px /
        // 7 gives 154 px, and the leftover pixels stay unused.
        mLayoutParam.width=dm.widthPixels / mShowCount
        mLayoutParam.height=dm.widthPixels / mShowCount
        mClDialogItem.layoutParams=mLayoutParam

        // If selected and betweenSelected are both true, neither branch matches and the cell gets
        // the plain transparent style.
        if (item.data.selected && !item.data.betweenSelected){
            //选中
            mClDialogItem.setBackgroundResource(R.drawable.shape_tv_bg_light_blue_5)
            helper.setTextColor(R.id.tvDialogTime,mContext.resources.getColor(R.color.colorBgWhite))
                .setTextColor(R.id.tvDesc,mContext.resources.getColor(R.color.colorBgWhite))
        }else if (!item.data.selected && item.data.betweenSelected){
            //在两个选中时间之间的时间
            mClDialogItem.setBackgroundColor(Color.parseColor("#EBF4F9"))
            helper.setTextColor(R.id.tvDialogTime,mContext.resources.getColor(R.color.colorTextMain))
                .setTextColor(R.id.tvDesc,mContext.resources.getColor(R.color.colorTextLight))
        } else {
            mClDialogItem.setBackgroundResource(R.drawable.shape_tv_bg_trans)
            helper.setTextColor(R.id.tvDialogTime,mContext.resources.getColor(R.color.colorTextMain))
                .setTextColor(R.id.tvDesc,mContext.resources.getColor(R.color.colorTextLight))
        }
    }
}
