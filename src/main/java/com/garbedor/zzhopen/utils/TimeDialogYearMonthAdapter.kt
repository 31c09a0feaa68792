/*
 * Binds one row per year in a year-month picker, each row getting its own six-column month grid.
 * Tapping a month marks it selected, fills the shared day adapter for that year and month, updates
 * the day dialog's title views and opens that dialog. Month selection lives in each row's month
 * data, while the day adapter and title views are shared and overwritten on every tap.
 */
package com.garbedor.zzhopen.utils

import android.app.Dialog
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.usual.TimeDialogBean

class TimeDialogYearMonthAdapter(layoutResId: Int, val dayDialog: Dialog, val timeDayAdapter: TimeDialogAdapter, val tvTitleDay: TextView, val tvYearDay: TextView, val startNow: Boolean, val endNow: Boolean) : BaseQuickAdapter<TimeDialogBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: TimeDialogBean?) {
        helper.setText(R.id.tvYear, item!!.timeShow)
        val rvMonth = helper.getView<RecyclerView>(R.id.rvMonth)
        val rvMonthAdapter = TimeDialogAdapter(R.layout.item_dialog_day, 6)
        rvMonth.layoutManager = GridLayoutManager(mContext, 6)
        rvMonth.adapter = rvMonthAdapter
        val monthData = TimeDialogData.getMonthData(item.time.toInt(), false)
        rvMonthAdapter.setNewData(monthData)
        // Local to this bind, so each year row tracks its own pick, and a rebind starts again at
        // -1, meaning none.
        var selectMonthPosition = -1//需要改变的位置
        rvMonthAdapter.setOnItemClickListener { adapter, view, position ->
            run {
                // Clears the previous pick first so at most one month per row stays marked;
                // tapping 3 and then 7 leaves only 7 marked.
                if (selectMonthPosition > -1) {
                    monthData[selectMonthPosition].selected = false
                }
                selectMonthPosition = position
                monthData[position].selected = true
                rvMonthAdapter.notifyDataSetChanged()

                val year = (adapter.data[position] as TimeDialogBean).year
                val time = (adapter.data[position] as TimeDialogBean).time
                tvTitleDay.text = "请选择日期"
                tvYearDay.text = "$year" + "年" + (adapter.data[position] as TimeDialogBean).timeShow
                // The day data is loaded before show() so the dialog opens on the chosen month;
                // year and time must parse as integers or toInt throws.
                timeDayAdapter.setNewData(TimeDialogData.getDayData(year.toInt(), time.toInt(), startNow, endNow))
                dayDialog.show()
            }
        }
    }
}
