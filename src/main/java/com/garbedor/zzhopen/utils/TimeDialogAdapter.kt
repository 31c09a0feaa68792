/*
 * Binds TimeDialogBean items directly into square time cells of a dialog grid, styled like the
 * section variant. A timeShow of "0" marks an empty cell whose two texts are hidden. Other cells
 * show the time, plus selectDesc or, when that is empty, desc. They are sized to the screen width
 * divided by the per-row count and then coloured by their selected and betweenSelected flags.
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
import com.garbedor.zzhopen.data.source.remote.usual.TimeDialogBean

class TimeDialogAdapter(layoutResId: Int, showCount:Int) : BaseQuickAdapter<TimeDialogBean,BaseViewHolder>(layoutResId){
    /**
     * Cells per row. It must not be zero, because it divides the screen width.
     */
    private val mShowCount:Int
    init {
        mShowCount=showCount
    }

    override fun convert(helper: BaseViewHolder, item: TimeDialogBean?) {

        // For an empty cell only visibility is changed. Size, background and text colours keep
        // whatever the reused view holder last had.
        if (item!!.timeShow == "0"){
            helper.setVisible(R.id.tvDialogTime,false)
                .setVisible(R.id.tvDesc,false)

        }else{
            // Visibility is set back to true because holders are reused, and a holder may come
            // from a hidden empty cell.
            helper.setVisible(R.id.tvDialogTime,true)
                .setVisible(R.id.tvDesc,true)
                .setText(R.id.tvDialogTime,item.timeShow)

            if (TextUtils.isEmpty(item.selectDesc)){
                helper.setText(R.id.tvDesc,item.desc)
            }else{
                helper.setText(R.id.tvDesc,item.selectDesc)
            }

            val dm = DisplayMetrics()
            (mContext as Activity).windowManager.defaultDisplay.getMetrics(dm)
            val mClDialogItem=helper.getView<ConstraintLayout>(R.id.clDialogItem)
            val mLayoutParam=mClDialogItem.layoutParams
            // Both sides use the same integer quotient, for example 1080 / 7 = 154 px, so the cell
            // is square.
            mLayoutParam.width=dm.widthPixels / mShowCount
            mLayoutParam.height=dm.widthPixels / mShowCount
            mClDialogItem.layoutParams=mLayoutParam

            // If both flags are true, the item falls through to the plain transparent branch.
            if (item.selected && !item.betweenSelected){
                //选中
                mClDialogItem.setBackgroundResource(R.drawable.shape_tv_bg_light_blue_5)
                helper.setTextColor(R.id.tvDialogTime,mContext.resources.getColor(R.color.colorBgWhite))
                    .setTextColor(R.id.tvDesc,mContext.resources.getColor(R.color.colorBgWhite))
            }else if (!item.selected && item.betweenSelected){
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
}
