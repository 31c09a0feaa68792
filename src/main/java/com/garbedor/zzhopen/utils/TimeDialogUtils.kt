/*
 * Builds full-screen calendar picker dialogs for a year, month, week or day, for either one value
 * or a start–end range, and passes the choice to a caller-supplied listener as a formatted string.
 * Each public method inflates a dialog and fills a RecyclerView grid, either from TimeDialogData
 * or from day items generated here by initDayDataList. Item clicks flip flags on the backing beans
 * and then call notifyDataSetChanged. Selection state lives in local variables captured by the
 * click lambdas, so each call keeps its own state and calls share nothing. Submit checks that a
 * choice exists, dismisses the dialog and invokes the callback; some day variants first open a
 * second dialog for an hour-minute slot or morning/afternoon, and the day picker in
 * showSingleDayDialog calls back directly.
 */
package com.garbedor.zzhopen.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gavin.com.library.PowerfulStickyDecoration
import com.gavin.com.library.listener.PowerGroupListener
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.usual.MySectionDialogTimeBean
import com.garbedor.zzhopen.data.source.remote.usual.TimeDialogBean
import com.garbedor.zzhopen.data.source.remote.usual.TimeHourDialogBean
import org.joda.time.DateTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * 日期弹窗工具类
 */
class TimeDialogUtils {

    /**
     * 单选年
     */
    fun showSingleYearDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectSingleTime: OnSelectSingleTime
    ) {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the window size is set explicitly a few lines down instead.
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        // Window feature requests must come before setContentView, because Android rejects them
        // once content has been added.
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        // Touches outside the dialog do not close it; ivClose and a valid submit are the explicit
        // ways out of this dialog.
        dialogTime.setCanceledOnTouchOutside(false)
        // MATCH_PARENT on both axes makes the dialog cover the whole screen instead of wrapping
        // its content.
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The dialog is shown before its list is filled; the RecyclerView lays out its items once
        // the adapter and layout manager below are attached.
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)

        tvTitle.text = "请选择年"

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // startYear is used only for the scroll offset below; with startNow it equals the current
        // year, so the year term of the offset is zero.
        val startYear = if (startNow) cal[Calendar.YEAR] else 2010
        // The same list object is handed to the adapter and mutated by the click handler, so flag
        // changes appear after notifyDataSetChanged without the list being set again.
        val dataList = TimeDialogData.getSingleYearData(startNow, endNow)

        // The 4 passed to the adapter matches the four columns of the GridLayoutManager set below.
        val dialogAdapter = TimeDialogAdapter(R.layout.item_dialog_day,4)
        dialogAdapter.setNewData(dataList)

        rvYear.layoutManager = GridLayoutManager(context,4)
        rvYear.adapter = dialogAdapter
        // Scrolls to eight items before index year-startYear; for example, the current year 2024
        // with startNow false gives 2024-2010-8 = 6.
        rvYear.scrollToPosition(year-startYear-8)

        // Index of the chosen item in dataList, or -1 when nothing is chosen; both the item and
        // submit lambdas capture and share it.
        var oldTimePosition = -1
        // Taps toggle. With item 3 chosen, tapping 3 clears it and leaves -1; tapping 5 clears 3
        // and selects 5. Only one item carries the selected flag at a time.
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(oldTimePosition > -1 ){
                dataList.get(oldTimePosition).setSelected(false)
            }
            oldTimePosition = if(oldTimePosition == position) -1 else position
            if(oldTimePosition > -1 ){
                dataList.get(oldTimePosition).setSelected(true)
            }else{
                // Reached only when the chosen item was tapped a second time; that item was
                // already cleared at the top, so this writes false again.
                dataList.get(position).setSelected(false)
            }
            // A full refresh redraws both the old and the new choice, the two rows whose flags
            // changed.
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // -1 means no year is chosen, so a centered toast asks for a date and the dialog stays
            // open.
            if(oldTimePosition < 0){
                ToastUtil.showCenter(context,"请选择日期")
                return@setOnClickListener
            }
            dialogTime.dismiss()
            // The dialog is dismissed first, then the callback receives getTime() of the chosen
            // bean as stored, with no further formatting.
            mOnSelectSingleTime.onClick(dataList.get(oldTimePosition).getTime())
        }
    }

    /**
     * 多选年
     */
    fun showMultipleYearDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectMultipleTime: OnSelectMultipleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)

        tvTitle.text = "请选择年"

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val startYear = if (startNow) cal[Calendar.YEAR] else 2010
        // The range dialog reuses the single-year data; start and end are both indices into this
        // one list.
        val dataList = TimeDialogData.getSingleYearData(startNow, endNow)

        val dialogAdapter = TimeDialogAdapter(R.layout.item_dialog_day,4)
        dialogAdapter.setNewData(dataList)

        rvYear.layoutManager = GridLayoutManager(context,4)
        rvYear.adapter = dialogAdapter
        // Uses the same offset rule as the single-year dialog, eight items before year-startYear.
        rvYear.scrollToPosition(year-startYear-8)

        // Range state. Both indices are -1 at first; the first tap sets start, a later tap at or
        // after start sets end, and a tap after that begins a new range.
        var startTimePosition = -1
        var endTimePosition = -1
        // Trace: tap 2 sets start 2; tap 5 sets end 5 and flags 3 and 4 as between; tap 1 clears
        // those flags and both labels, sets start 1 and resets end to -1. While no end exists, a
        // tap before the start moves the start instead.
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(startTimePosition < 0 && endTimePosition < 0){
                //初始，点击了就是起始
                startTimePosition = position
                dataList.get(startTimePosition).setSelected(true)
                // 开始 is stored as the item's selectDesc label, marking it as the start of the
                // range.
                dataList.get(startTimePosition).setSelectDesc("开始")
            }else if(startTimePosition > -1 && endTimePosition < 0){
                //点击一个后点击第二个
                if(position < startTimePosition){
                    //将原来的开始取消，变成新的开始
                    dataList.get(startTimePosition).setSelected(false)
                    // The previous start loses its flag and label before the earlier position
                    // takes over as start.
                    dataList.get(startTimePosition).setSelectDesc("")

                    startTimePosition = position
                    dataList.get(startTimePosition).setSelected(true)
                    dataList.get(startTimePosition).setSelectDesc("开始")
                }else{
                    // Here the position is at or after start, so tapping the start item again
                    // makes it both ends and its label becomes 结束.
                    endTimePosition = position
                    dataList.get(endTimePosition).setSelected(true)
                    dataList.get(endTimePosition).setSelectDesc("结束")

                    //中间全部标为区间内
                    if(startTimePosition+1 < endTimePosition){
                        for(index in startTimePosition+1..endTimePosition-1){
                            dataList.get(index).setBetweenSelected(true)
                        }
                    }
                }
            }else if(startTimePosition > -1 && endTimePosition > -1){
                //点击第三个，将第一第二反掉点击这个变成第一个
                //中间所有不选
                if(startTimePosition+1 < endTimePosition){
                    for(index in startTimePosition+1..endTimePosition-1){
                        dataList.get(index).setBetweenSelected(false)
                    }
                }
                //将原来的开始取消
                dataList.get(startTimePosition).setSelected(false)
                dataList.get(startTimePosition).setSelectDesc("")

                // The tapped position becomes the new start whether it lies before, inside or
                // after the old range.
                startTimePosition = position
                dataList.get(startTimePosition).setSelected(true)
                dataList.get(startTimePosition).setSelectDesc("开始")

                // The old end loses its flag and label, and end returns to -1 so the next tap at
                // or after start completes a new range.
                dataList.get(endTimePosition).setSelected(false)
                dataList.get(endTimePosition).setSelectDesc("")
                endTimePosition = -1
            }
            // The whole list is refreshed because a range change can touch many rows at once.
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // Submit needs both ends; the toast text depends on which index is still -1.
            if(startTimePosition < 0 || endTimePosition < 0){
                //没选完
                if(startTimePosition < 0 && endTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择开始和结束日期")
                }else if(startTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择开始日期")
                }else if(endTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择结束日期")
                }
                return@setOnClickListener
            }
            dialogTime.dismiss()
            // Returns getTime() of start and then end; start never lies after end, because a tap
            // before the start only moves the start while no end exists.
            mOnSelectMultipleTime.onClick(dataList.get(startTimePosition).getTime(),
                dataList.get(endTimePosition).getTime())
        }
    }

    /**
     * 单选月
     */
    fun showSingleMonthDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectSingleTime: OnSelectSingleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        // tvBorder is hidden in this and every other grouped dialog, while the plain year dialogs
        // leave it as the layout defines it.
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择月"
        tvBorder.visibility = View.GONE

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // Feeds only the scroll offset: with startNow the offset is 0, otherwise it counts years
        // from 2010.
        val startYear = if (startNow) cal[Calendar.YEAR] else 2010
        // Each element wraps a TimeDialogBean reached through getData() and carries a headerName
        // used for the group headers and for the result text.
        val dataList = TimeDialogData.getSingleMonData(startNow, endNow)

        // SectionTimeDialogAdapter works with the wrapped beans; the 4 matches the grid's column
        // count.
        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,4)
        dialogAdapter.setNewData(dataList)

        val linearLayoutManager = GridLayoutManager(context,4)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            // Gives the group name for a position, or null for positions outside the list instead
            // of throwing.
            override fun getGroupName(position: Int): String? {
                return if(position in dataList.indices) dataList.get(position).headerName else null
            }

            // Builds a fresh centered TextView with the group name, the main text colour and a
            // white background each time the decoration asks for a header view.
            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        // Adds sticky group headers 40dp tall, truncated to whole pixels by toInt; resetSpan
        // receives the same grid manager the list uses.
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        // Twelve items per year: year 2024 with startYear 2010 scrolls to 14*12 = 168, and with
        // startNow to 0.
        rvYear.scrollToPosition((year-startYear)*12)

        // Index of the chosen month, -1 for none; it follows the same tap-to-toggle rule as the
        // year dialog.
        var oldTimePosition = -1
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(oldTimePosition > -1 ){
                // The selected flag is set on the inner bean returned by getData(), not on the
                // section wrapper.
                dataList.get(oldTimePosition).getData().setSelected(false)
            }
            oldTimePosition = if(oldTimePosition == position) -1 else position
            if(oldTimePosition > -1 ){
                dataList.get(oldTimePosition).getData().setSelected(true)
            }else{
                dataList.get(position).getData().setSelected(false)
            }
            // Refreshes the grid so the old and new month cells redraw.
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // With no month chosen, a toast asks for a date and the dialog stays open.
            if(oldTimePosition < 0){
                ToastUtil.showCenter(context,"请选择日期")
                return@setOnClickListener
            }
            dialogTime.dismiss()

            // getTime() must hold a decimal number here, or parseInt throws; "3" becomes "03"
            // while "11" stays as it is.
            val month = dataList.get(oldTimePosition).getData().getTime()
            val formatMonth = if(Integer.parseInt(month) < 10) "0"+month else month
            // The result is headerName, a dash and the two-digit month; a header 2024 with month 3
            // would give 2024-03.
            mOnSelectSingleTime.onClick(
                dataList.get(oldTimePosition).headerName
                        +"-"+formatMonth
            )
        }
    }

    /**
     * 单选上一个月
     */
    fun showSingleLastMonthDialog(
        context: Context,
        mOnSelectSingleTime: OnSelectSingleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        // Hidden as in the other grouped dialogs.
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择月"
        tvBorder.visibility = View.GONE

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // This data source takes no flags, so the range of months shown is decided entirely inside
        // getSingleLastMonData.
        val dataList = TimeDialogData.getSingleLastMonData()

        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,4)
        dialogAdapter.setNewData(dataList)

        val linearLayoutManager = GridLayoutManager(context,4)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String? {
                return if(position in dataList.indices) dataList.get(position).headerName else null
            }

            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        // Opens at the last item of the list instead of an offset computed from the current year.
        rvYear.scrollToPosition(dialogAdapter.itemCount-1)

        // Index of the chosen month, -1 for none; a second tap on it clears it.
        var oldTimePosition = -1
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(oldTimePosition > -1 ){
                dataList.get(oldTimePosition).getData().setSelected(false)
            }
            oldTimePosition = if(oldTimePosition == position) -1 else position
            if(oldTimePosition > -1 ){
                dataList.get(oldTimePosition).getData().setSelected(true)
            }else{
                dataList.get(position).getData().setSelected(false)
            }
            // Redraws the grid after the flags change.
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // No month chosen means a toast and the dialog stays open.
            if(oldTimePosition < 0){
                ToastUtil.showCenter(context,"请选择日期")
                return@setOnClickListener
            }
            dialogTime.dismiss()

            // Formatted as in showSingleMonthDialog: headerName, a dash and the month padded to
            // two digits.
            val month = dataList.get(oldTimePosition).getData().getTime()
            val formatMonth = if(Integer.parseInt(month) < 10) "0"+month else month
            mOnSelectSingleTime.onClick(
                dataList.get(oldTimePosition).headerName
                        +"-"+formatMonth
            )
        }
    }

    /**
     * 多选月
     */
    fun showMultipleMonthDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectMultipleTime: OnSelectMultipleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择月"
        tvBorder.visibility = View.GONE

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // Only the initial scroll uses startYear.
        val startYear = if (startNow) cal[Calendar.YEAR] else 2010
        // Same month data as the single-month dialog; start and end are indices into it.
        val dataList = TimeDialogData.getSingleMonData(startNow, endNow)

        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,4)
        dialogAdapter.setNewData(dataList)

        val linearLayoutManager = GridLayoutManager(context,4)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String? {
                return if(position in dataList.indices) dataList.get(position).headerName else null
            }

            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        // Twelve items per year, as in showSingleMonthDialog: 2024 with startYear 2010 gives 168.
        rvYear.scrollToPosition((year-startYear)*12)

        // Range state for months, following the same three-state rules as showMultipleYearDialog.
        var startTimePosition = -1
        var endTimePosition = -1
        // Trace: tap 14 sets start; tap 17 sets end and flags 15 and 16; tap 3 clears them and
        // makes 3 the new start with no end.
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(startTimePosition < 0 && endTimePosition < 0){
                //初始，点击了就是起始
                startTimePosition = position
                dataList.get(startTimePosition)
                    .getData().setSelected(true)
                dataList.get(startTimePosition)
                    .getData().setSelectDesc("开始")
            }else if(startTimePosition > -1 && endTimePosition < 0){
                //点击一个后点击第二个
                if(position < startTimePosition){
                    //将原来的开始取消，变成新的开始
                    dataList.get(startTimePosition)
                        .getData().setSelected(false)
                    dataList.get(startTimePosition)
                        .getData().setSelectDesc("")

                    startTimePosition = position
                    dataList.get(startTimePosition)
                        .getData().setSelected(true)
                    dataList.get(startTimePosition)
                        .getData().setSelectDesc("开始")
                }else{
                    // A position equal to the start makes a one-month range whose label becomes
                    // 结束.
                    endTimePosition = position
                    dataList.get(endTimePosition)
                        .getData().setSelected(true)
                    dataList.get(endTimePosition)
                        .getData().setSelectDesc("结束")

                    //中间全部标为区间内
                    if(startTimePosition+1 < endTimePosition){
                        for(index in startTimePosition+1..endTimePosition-1){
                            dataList.get(index)
                                .getData().setBetweenSelected(true)
                        }
                    }
                }
            }else if(startTimePosition > -1 && endTimePosition > -1){
                //点击第三个，将第一第二反掉点击这个变成第一个
                //中间所有不选
                if(startTimePosition+1 < endTimePosition){
                    for(index in startTimePosition+1..endTimePosition-1){
                        dataList.get(index)
                            .getData().setBetweenSelected(false)
                    }
                }
                //将原来的开始取消
                dataList.get(startTimePosition)
                    .getData().setSelected(false)
                dataList.get(startTimePosition)
                    .getData().setSelectDesc("")

                startTimePosition = position
                dataList.get(startTimePosition)
                    .getData().setSelected(true)
                dataList.get(startTimePosition)
                    .getData().setSelectDesc("开始")

                // The old end loses its flag and label, and end resets to -1.
                dataList.get(endTimePosition)
                    .getData().setSelected(false)
                dataList.get(endTimePosition)
                    .getData().setSelectDesc("")
                endTimePosition = -1
            }
            // Refreshes every row because a range update can touch many cells.
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // Both ends are required; the toast names the missing one.
            if(startTimePosition < 0 || endTimePosition < 0){
                //没选完
                if(startTimePosition < 0 && endTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择开始和结束日期")
                }else if(startTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择开始日期")
                }else if(endTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择结束日期")
                }
                return@setOnClickListener
            }
            dialogTime.dismiss()

            // Each month is padded to two digits separately, so 3 becomes "03".
            val startMonth = dataList.get(startTimePosition)
                .getData().getTime()
            val formatStartMonth = if(Integer.parseInt(startMonth) < 10) "0"+startMonth else startMonth
            val endMonth = dataList.get(endTimePosition)
                .getData().getTime()
            val formatEndMonth = if(Integer.parseInt(endMonth) < 10) "0"+endMonth else endMonth

            // Both values read headerName-MM; a header 2024 with months 3 and 7 would give 2024-03
            // and 2024-07.
            mOnSelectMultipleTime.onClick(
                dataList.get(startTimePosition).headerName
                        +"-"+formatStartMonth,
                dataList.get(endTimePosition).headerName
                        +"-"+formatEndMonth
            )
        }
    }

    /**
     * 单选周
     */
    fun showSingleWeekDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectSingleTime: OnSelectSingleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择周"
        tvBorder.visibility = View.GONE

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // Today's week of the year, obtained from TimeUtils with today's date string; it is used
        // only for the initial scroll.
        val yearWeek = TimeUtils.getWeekOfYear(TimeUtils.getMonthDateString(Date()))
        val startYear = if (startNow) cal[Calendar.YEAR] else 2010
        // Week items grouped by header; selection works on the inner beans.
        val dataList = TimeDialogData.getSingleWeekData(startNow, endNow)

        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,4)
        dialogAdapter.setNewData(dataList)

        val linearLayoutManager = GridLayoutManager(context,4)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String? {
                return if(position in dataList.indices) dataList.get(position).headerName else null
            }

            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        // Counts 52 items per year plus today's week, minus 8 to keep earlier rows visible: 2024,
        // week 10, startYear 2010 gives 14*52+10-8 = 730.
        rvYear.scrollToPosition((year-startYear)*52+yearWeek-8)

        // Index of the chosen week, -1 for none; a second tap on it clears it.
        var oldTimePosition = -1
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(oldTimePosition > -1 ){
                dataList.get(oldTimePosition).getData().setSelected(false)
            }
            oldTimePosition = if(oldTimePosition == position) -1 else position
            if(oldTimePosition > -1 ){
                dataList.get(oldTimePosition).getData().setSelected(true)
            }else{
                dataList.get(position).getData().setSelected(false)
            }
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // No week chosen means a toast and the dialog stays open.
            if(oldTimePosition < 0){
                ToastUtil.showCenter(context,"请选择日期")
                return@setOnClickListener
            }
            dialogTime.dismiss()

            // The week value is appended exactly as stored, without the zero padding the range
            // version adds.
            val week = dataList.get(oldTimePosition).getData().getTime()
            mOnSelectSingleTime.onClick(
                dataList.get(oldTimePosition).headerName
                        +"-"+week
            )
        }
    }

    /**
     * 多选周
     */
    fun showMultipleWeekDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectMultipleTime: OnSelectMultipleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择周"
        tvBorder.visibility = View.GONE

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // Today's week of the year, used only for the scroll offset below.
        val yearWeek = TimeUtils.getWeekOfYear(TimeUtils.getMonthDateString(Date()))
        val startYear = if (startNow) cal[Calendar.YEAR] else 2010
        // Same week data as the single-week dialog.
        val dataList = TimeDialogData.getSingleWeekData(startNow, endNow)

        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,4)
        dialogAdapter.setNewData(dataList)

        val linearLayoutManager = GridLayoutManager(context,4)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String? {
                return if(position in dataList.indices) dataList.get(position).headerName else null
            }

            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        // Same 52-per-year offset as the single-week dialog, minus 8.
        rvYear.scrollToPosition((year-startYear)*52+yearWeek-8)

        // Range state for weeks, following the same three-state rules as the year and month range
        // dialogs.
        var startTimePosition = -1
        var endTimePosition = -1
        // First tap sets start, a tap at or after it sets end and flags the weeks between, and any
        // later tap starts over from the tapped week.
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(startTimePosition < 0 && endTimePosition < 0){
                //初始，点击了就是起始
                startTimePosition = position
                dataList.get(startTimePosition)
                    .getData().setSelected(true)
                dataList.get(startTimePosition)
                    .getData().setSelectDesc("开始")
            }else if(startTimePosition > -1 && endTimePosition < 0){
                //点击一个后点击第二个
                if(position < startTimePosition){
                    //将原来的开始取消，变成新的开始
                    dataList.get(startTimePosition)
                        .getData().setSelected(false)
                    dataList.get(startTimePosition)
                        .getData().setSelectDesc("")

                    startTimePosition = position
                    dataList.get(startTimePosition)
                        .getData().setSelected(true)
                    dataList.get(startTimePosition)
                        .getData().setSelectDesc("开始")
                }else{
                    // Tapping the start again makes a one-week range labelled 结束.
                    endTimePosition = position
                    dataList.get(endTimePosition)
                        .getData().setSelected(true)
                    dataList.get(endTimePosition)
                        .getData().setSelectDesc("结束")

                    //中间全部标为区间内
                    if(startTimePosition+1 < endTimePosition){
                        for(index in startTimePosition+1..endTimePosition-1){
                            dataList.get(index)
                                .getData().setBetweenSelected(true)
                        }
                    }
                }
            }else if(startTimePosition > -1 && endTimePosition > -1){
                //点击第三个，将第一第二反掉点击这个变成第一个
                //中间所有不选
                if(startTimePosition+1 < endTimePosition){
                    for(index in startTimePosition+1..endTimePosition-1){
                        dataList.get(index)
                            .getData().setBetweenSelected(false)
                    }
                }
                //将原来的开始取消
                dataList.get(startTimePosition)
                    .getData().setSelected(false)
                dataList.get(startTimePosition)
                    .getData().setSelectDesc("")

                startTimePosition = position
                dataList.get(startTimePosition)
                    .getData().setSelected(true)
                dataList.get(startTimePosition)
                    .getData().setSelectDesc("开始")

                // The old end is cleared and end resets to -1.
                dataList.get(endTimePosition)
                    .getData().setSelected(false)
                dataList.get(endTimePosition)
                    .getData().setSelectDesc("")
                endTimePosition = -1
            }
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // Both ends are required before the callback runs.
            if(startTimePosition < 0 || endTimePosition < 0){
                //没选完
                if(startTimePosition < 0 && endTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择开始和结束日期")
                }else if(startTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择开始日期")
                }else if(endTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择结束日期")
                }
                return@setOnClickListener
            }
            dialogTime.dismiss()

            val startWeek = dataList.get(startTimePosition)
                .getData().getTime()
            // Unlike the single-week result, week numbers below 10 are padded here, so 7 becomes
            // "07".
            val formatStartWeek = if(Integer.parseInt(startWeek) < 10) "0"+startWeek else startWeek
            val endWeek = dataList.get(endTimePosition)
                .getData().getTime()
            val formatEndWeek = if(Integer.parseInt(endWeek) < 10) "0"+endWeek else endWeek

            // Both values read headerName-week; the start always comes from an earlier or equal
            // position.
            mOnSelectMultipleTime.onClick(
                dataList.get(startTimePosition).headerName
                        +"-"+formatStartWeek,
                dataList.get(endTimePosition).headerName
                        +"-"+formatEndWeek
            )
        }
    }

    /**
     * 单选日
     */
    fun showSingleDayDialog2(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectSingleTime: OnSelectSingleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择日"
        tvBorder.visibility = View.GONE

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // Today's date string; it is compared with zero-padded year-month-day strings below, so it
        // must have the same form for those comparisons to match.
        val now = TimeUtils.getMonthDateString(Date())
        // Month and day of today come from the second and third dash-separated fields of the same
        // string; they feed the scroll offset.
        val currentMonth = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[1])
        val currentDate = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[2])
        // Without startNow the list starts in 2015; without endNow it runs through 2030.
        val startYear = if(startNow) cal[Calendar.YEAR] else 2015
        val endYear = if(endNow) cal[Calendar.YEAR] else 2030

        // Seven columns, matching the grid set up below.
        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,7)
        // When the range is inverted, for example startNow in a year after 2030, generation is
        // skipped and the list stays empty.
        if(startYear <= endYear){
            // Walks every calendar day in the range; 2015 to 2030 is 16 years, or 5844 days
            // counting the four leap years.
            for(year in startYear..endYear){
                for(mon in 1..12){
                    val monStr = if(mon < 10) "0"+mon else mon.toString()
                    // getLastDayofMonth is asked for a string such as "2024-02"; the third dash
                    // field of its answer, 29 in that case, bounds the inner loop.
                    val day = TimeUtils.getLastDayofMonth(year.toString()+"-"+monStr)
                    for(date in 1..Integer.parseInt(day.split("-")[2])){
                        val dateStr = if(date < 10) "0"+date else date.toString()
                        // Four filters by flag combination; comparing strings works as date order
                        // because every part is zero-padded to a fixed width.
                        if(startNow && ("$year-$monStr-$dateStr".compareTo(now) >= 0) && !endNow){
                            //从今天开始，不限结束：取今天及以后
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(endNow && ("$year-$monStr-$dateStr".compareTo(now) <= 0) && !startNow){
                            //截止到今天，不限开始：取今天及以前
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(!startNow && !endNow){
                            // With neither flag set, every generated day is kept.
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(startNow && "$year-$monStr-$dateStr" == now && endNow){
                            //开始和结束都是今天，只有今天
                            initDayDataList( year, mon, date, dialogAdapter)
                        }
                    }
                }
            }
        }

        val linearLayoutManager = GridLayoutManager(context,7)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter
        // A fixed size and a cache of 100 views help scrolling through thousands of day cells.
        rvYear.setHasFixedSize(true)
        rvYear.setItemViewCacheSize(100)

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String? {
                // Reads from the adapter's own list, since the days were appended to the adapter
                // directly instead of to a local list.
                return if(position in dialogAdapter.getData().indices) dialogAdapter.getData().get(position).headerName else null
            }

            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        // Sticky headers 40dp tall, one per group name.
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        //不从今天开始时，滚动到今天附近
        if(!startNow){
            // Day of the year for today; March 1 2024, for example, is 61.
            val dayOfYear = DateTime(year, currentMonth, currentDate, 0, 0).dayOfYear
            // Counts 365 items per year, then subtracts 25: 2024, day 61, startYear 2015 gives
            // 9*365+61-25 = 3321, which lands near today because leap days are not counted.
            rvYear.scrollToPosition((year-startYear)*365+dayOfYear-25)
        }

        // Index of the chosen day in the adapter's list, -1 for none.
        var oldTimePosition = -1
        // Same toggle as the other single pickers: a second tap on the chosen day clears it, and a
        // tap elsewhere moves the selection.
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(oldTimePosition > -1 ){
                dialogAdapter.getData().get(oldTimePosition).getData().setSelected(false)
            }
            oldTimePosition = if(oldTimePosition == position) -1 else position
            if(oldTimePosition > -1 ){
                dialogAdapter.getData().get(oldTimePosition).getData().setSelected(true)
            }else{
                dialogAdapter.getData().get(position).getData().setSelected(false)
            }
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // No day chosen means a toast and the dialog stays open.
            if(oldTimePosition < 0){
                ToastUtil.showCenter(context,"请选择日期")
                return@setOnClickListener
            }
            dialogTime.dismiss()

            // The day number is parsed and padded, so 5 becomes "05"; with a year-month header the
            // result reads like 2024-03-05.
            val day = Integer.parseInt(dialogAdapter.getData().get(oldTimePosition).getData().getTime())
            val formatDay = if(day < 10) "0"+day else day.toString()
            mOnSelectSingleTime.onClick(
                dialogAdapter.getData().get(oldTimePosition).headerName
                        +"-"+formatDay
            )
        }
    }

    /**
     * 单选日
     */
    fun showSingleDayDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectSingleTime: OnSelectSingleTime
    ) {
        // endNow selects the layout that is scrolled to its bottom at the end of this method;
        // otherwise the second layout is used.
        val dialogTimeView = if(endNow){
            //截止到今天，打开后滚动到底部
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_time_day,null)
        }else{
            //不截止，就按原布局
            LayoutInflater.from(context).inflate(R.layout.layout_dialog_time_day2,null)
        }
        // Unlike the other dialogs here, this one does not request FEATURE_NO_TITLE.
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        // Besides rvYear, the layout holds an inline month grid (rvMonth) and an inline day grid
        // (rvDay) for the current year and month.
        val rvMonth = dialogTimeView.findViewById<RecyclerView>(R.id.rvMonth)
        val rvDay = dialogTimeView.findViewById<RecyclerView>(R.id.rvDay)
        val tvYear = dialogTimeView.findViewById<TextView>(R.id.tvYear)
        val tvYearMonth = dialogTimeView.findViewById<TextView>(R.id.tvYearMonth)
        // Scrolled to the bottom when endNow is set.
        val scrollView = dialogTimeView.findViewById<NestedScrollView>(R.id.scrollView)

        // Index of the chosen month inside the month-picker dialog, -1 when none.
        var selectedMonthPosition = -1
        //选择月
        val dialogChoiceMonthView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_month,null)
        val dialogChoiceMonth = Dialog(context, R.style.custom_dialog)
        dialogChoiceMonth.setContentView(dialogChoiceMonthView)
        dialogChoiceMonth.setCanceledOnTouchOutside(false)
        dialogChoiceMonth.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val ivCloseMonth = dialogChoiceMonthView.findViewById<ImageView>(R.id.ivClose)
        val tvTitleMonth = dialogChoiceMonthView.findViewById<TextView>(R.id.tvTitle)
        val tvYearMonth2 = dialogChoiceMonthView.findViewById<TextView>(R.id.tvYear)
        val rvMonth2 = dialogChoiceMonthView.findViewById<RecyclerView>(R.id.rvTime)
        rvMonth2.layoutManager = GridLayoutManager(context,4)
        val monthDialogAdapter = TimeDialogAdapter(R.layout.item_dialog_day,4)
        rvMonth2.adapter = monthDialogAdapter

        // Index of the chosen day inside the day-picker dialog; it is reset to -1 whenever a new
        // month is loaded into the picker.
        var selectedDayPosition = -1
        //选择日
        val dialogChoiceDayView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_month,null)
        val dialogChoiceDay = Dialog(context, R.style.custom_dialog)
        dialogChoiceDay.setContentView(dialogChoiceDayView)
        dialogChoiceDay.setCanceledOnTouchOutside(false)
        dialogChoiceDay.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // These views are found through the Dialog itself, which searches the content view set
        // just above.
        val ivCloseDay = dialogChoiceDay.findViewById<ImageView>(R.id.ivClose)
        val tvTitleDay = dialogChoiceDay.findViewById<TextView>(R.id.tvTitle)
        val tvYearDay = dialogChoiceDay.findViewById<TextView>(R.id.tvYear)
        val rvDay2 = dialogChoiceDay.findViewById<RecyclerView>(R.id.rvTime)
        rvDay2.layoutManager = GridLayoutManager(context,7)
        val dayDialogAdapter = TimeDialogAdapter(R.layout.item_dialog_day,7)
        rvDay2.adapter = dayDialogAdapter

        val cal = Calendar.getInstance()
        tvTitle.text = "请选择日期"

        // selectYear and selectMonth hold the month last loaded into the day picker; selectDay
        // holds a full yyyy-MM-dd from the inline day grid and is what submit returns.
        var selectYear = ""
        var selectMonth = ""
        var selectDay = ""
        // The year-month list adapter is given the day-picker dialog, its adapter, its title and
        // header views, and both flags.
        val yearMonthAdapter = TimeDialogYearMonthAdapter(R.layout.layout_dialog_time_year_month, dialogChoiceDay,dayDialogAdapter,tvTitleDay,tvYearDay,startNow,endNow)
        rvYear.layoutManager = LinearLayoutManager(context)
        rvYear.adapter = yearMonthAdapter
        // Year rows come from TimeDialogData using the same flags.
        val dataYearList = TimeDialogData.getYearData( startNow, endNow)
        yearMonthAdapter.setNewData(dataYearList)
        // Index of a selected year row; choosing a month or a day clears it.
        var selectedYearPosition = -1

        // The text begins with the four-digit year, which the month handler reads back with
        // substring(0,4).
        tvYear.text = cal[Calendar.YEAR].toString()+"年"
        val monthAdapter = TimeDialogAdapter(R.layout.item_dialog_day,6)
        rvMonth.layoutManager = GridLayoutManager(context,6)
        rvMonth.adapter = monthAdapter
        // Months of the current year for the inline grid; endNow is passed on to the data source.
        val dataMonthList = TimeDialogData.getMonthData(cal[Calendar.YEAR],endNow)
        monthAdapter.setNewData(dataMonthList)
        var selectedMonthViewPosition = -1

        // Calendar.MONTH counts from zero, hence the +1: March shows as 3月. The inline day handler
        // parses this text back.
        tvYearMonth.text = cal[Calendar.YEAR].toString()+"年"+(cal[Calendar.MONTH]+1)+"月"
        val dayAdapter = TimeDialogAdapter(R.layout.item_dialog_day,7)
        rvDay.layoutManager = GridLayoutManager(context,7)
        rvDay.adapter = dayAdapter
        // Days of the current month for the inline grid.
        val dataDayList = TimeDialogData.getDayData(cal[Calendar.YEAR],cal[Calendar.MONTH]+1, startNow, endNow)
        dayAdapter.setNewData(dataDayList)
        var selectedDayViewPosition = -1

        // Choosing an inline month clears the year and day selections, loads that month into the
        // day picker and shows it.
        monthAdapter.setOnItemClickListener { adapter, view, position ->
            if(selectedMonthViewPosition > -1 ){
                dataMonthList.get(selectedMonthViewPosition).setSelected(false)
            }
            selectedMonthViewPosition = position
            dataMonthList.get(selectedMonthViewPosition).setSelected(true)
            monthAdapter.notifyDataSetChanged()

            if(selectedYearPosition > -1){
                dataYearList.get(selectedYearPosition).setSelected(false)
                selectedYearPosition = -1

                yearMonthAdapter.notifyDataSetChanged()
            }
            if(selectedDayViewPosition > -1){
                dataDayList.get(selectedDayViewPosition).setSelected(false)
                selectedDayViewPosition = -1
                dayAdapter.notifyDataSetChanged()
            }

            // Year comes from tvYear's first four characters and month from the tapped bean's
            // getTime().
            selectYear = tvYear.text.toString().substring(0,4)
            selectMonth = (adapter.data.get(position) as TimeDialogBean).getTime()
            selectedDayPosition = -1
            tvTitleDay.text = "请选择日期"
            // The day picker's header is the year text followed by the month's display text; the
            // day picker later parses it back.
            tvYearDay.text = tvYear.text.toString()+(adapter.data.get(position) as TimeDialogBean).getTimeShow()
            // The picker receives a freshly built list for the chosen year and month.
            dayDialogAdapter.setNewData(
                TimeDialogData.getDayData(selectYear.toInt(),selectMonth.toInt(), startNow, endNow))
            dialogChoiceDay.show()

            // Clears the inline day choice, so submit asks for a date until a day is chosen again.
            selectDay = ""
        }
        // Inline day grid. Positions 0 to 6 form the first row of the seven-column grid and ignore
        // taps, and cells whose display text is "0" are skipped as well.
        dayAdapter.setOnItemClickListener { adapter, view, position ->
            if(position > 6){
                //不是第一行才能点
                val selectStr = dataDayList.get(position).getTimeShow()
                if(selectStr != "0"){
                    if(selectedDayViewPosition > -1 ){
                        dataDayList.get(selectedDayViewPosition).setSelected(false)
                    }
                    selectedDayViewPosition = position
                    dataDayList.get(selectedDayViewPosition).setSelected(true)
                    dayAdapter.notifyDataSetChanged()

                    // A day choice clears any selected year row and inline month, so one kind of
                    // selection is highlighted at a time.
                    if(selectedYearPosition > -1){
                        dataYearList.get(selectedYearPosition).setSelected(false)
                        selectedYearPosition = -1

                        yearMonthAdapter.notifyDataSetChanged()
                    }
                    if(selectedMonthViewPosition > -1){
                        dataMonthList.get(selectedMonthViewPosition).setSelected(false)
                        selectedMonthViewPosition = -1
                        monthAdapter.notifyDataSetChanged()
                    }

                    // Parses tvYearMonth: "2024年3月" yields year 2024 and month 3, padded to 03; a
                    // day of 5 becomes 05, so selectDay is 2024-03-05.
                    val selectYear = tvYearMonth.text.toString().substring(0,4)
                    var selectMonth = tvYearMonth.text.toString().replace(selectYear+"年","").replace("月","")
                    if(Integer.parseInt(selectMonth) < 10){
                        selectMonth = "0"+selectMonth
                    }
                    var day = (adapter.data.get(position) as TimeDialogBean).getTime()
                    if(Integer.parseInt(day) < 10){
                        day = "0"+day
                    }
                    selectDay = selectYear+"-"+selectMonth+"-"+day
                }

            }
        }

        // Month-picker handler: moves the selection, then loads and shows the day picker for that
        // month.
        monthDialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(selectedMonthPosition > -1 ){
                (adapter.data.get(selectedMonthPosition) as TimeDialogBean).setSelected(false)
            }
            selectedMonthPosition = position
            (adapter.data.get(selectedMonthPosition) as TimeDialogBean).setSelected(true)
            monthDialogAdapter.notifyDataSetChanged()

            // The year is taken from the month picker's header text, which must begin with four
            // digits.
            selectYear = tvYearMonth2.text.toString().substring(0,4)
            selectMonth = (adapter.data.get(position) as TimeDialogBean).getTime()
            selectedDayPosition = -1
            tvTitleDay.text = "请选择日期"
            tvYearDay.text = tvYearMonth2.text.toString()+(adapter.data.get(position) as TimeDialogBean).getTimeShow()
            dayDialogAdapter.setNewData(TimeDialogData.getDayData(selectYear.toInt(), selectMonth.toInt(), startNow, endNow))
            dialogChoiceDay.show()
        }
        // Choosing a day in the day picker finishes the whole flow: it builds the date, closes all
        // three dialogs and calls back without waiting for submit.
        dayDialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(selectedDayPosition > -1 ){
                (adapter.data.get(selectedDayPosition) as TimeDialogBean).setSelected(false)
            }
            selectedDayPosition = position
            (adapter.data.get(selectedDayPosition) as TimeDialogBean).setSelected(true)
            dayDialogAdapter.notifyDataSetChanged()

            // Requires tvYearDay to read as a four-digit year, 年, month digits and 月; for
            // "2024年3月" and day 7 the callback gets 2024-03-07. Any other form makes parseInt
            // throw.
            val selectYear = tvYearDay.text.toString().substring(0,4)
            var selectMonth = tvYearDay.text.toString().replace(selectYear+"年","").replace("月","")
            if(Integer.parseInt(selectMonth) < 10){
                selectMonth = "0"+selectMonth
            }
            // This local selectDay shadows the outer variable, so the inline grid's stored choice
            // is left unchanged.
            var selectDay = (adapter.data.get(position) as TimeDialogBean).getTime()
            if(Integer.parseInt(selectDay) < 10){
                selectDay = "0"+selectDay
            }

            // The isShowing checks limit the dismiss calls to dialogs that are actually on screen.
            if(dialogTime.isShowing){
                dialogTime.dismiss()
            }
            if(dialogChoiceMonth.isShowing){
                dialogChoiceMonth.dismiss()
            }
            if(dialogChoiceDay.isShowing){
                dialogChoiceDay.dismiss()
            }

            mOnSelectSingleTime.onClick(
                selectYear+"-"+selectMonth+"-"+selectDay
            )
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // Empty until a day is picked in the inline grid; picks made in the day picker have
            // already called back directly.
            if(selectDay.isEmpty()){
                ToastUtil.showCenter(context,"请选择日期")
                return@setOnClickListener
            }
            dialogTime.dismiss()
            mOnSelectSingleTime.onClick(selectDay)
        }
        ivCloseMonth.setOnClickListener {
            dialogChoiceMonth.dismiss()
        }
        ivCloseDay.setOnClickListener {
            dialogChoiceDay.dismiss()
        }

        // Only the endNow layout is scrolled to its end.
        if(endNow){
            //时间截止到今天，滚动到最后
            scrollView.post(object: Runnable{
                // Posting defers the scroll until after the next layout pass, when the scroll view
                // knows its full content height.
                override fun run() {
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }
            })
        }

        // Shown last, after every list and listener has been set up.
        dialogTime.show()
    }

    /**
     * 单选昨日
     */
    fun showSingleYesterdayDialog(
        context: Context,
        mOnSelectSingleTime: OnSelectSingleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择日"
        tvBorder.visibility = View.GONE

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        // Fixed start year; the loop below always runs through 2030.
        val startYear = 2015

        // Today's date string for the comparison below; month and day also feed the scroll offset.
        val now = TimeUtils.getMonthDateString(Date())
        val currentMonth = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[1])
        val currentDate = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[2])

        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,7)
        // Keeps only days strictly before today, so today and all later days are absent from the
        // list.
        for(year in startYear..2030){
            for(mon in 1..12){
                val monStr = if(mon < 10) "0"+mon else mon.toString()
                val day = TimeUtils.getLastDayofMonth(year.toString()+"-"+monStr)
                for(date in 1..Integer.parseInt(day.split("-")[2])){
                    val dateStr = if(date < 10) "0"+date else date.toString()
                    if("$year-$monStr-$dateStr".compareTo(now) < 0){
                        initDayDataList( year, mon, date, dialogAdapter)
                    }
                }
            }
        }

        val linearLayoutManager = GridLayoutManager(context,7)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter
        rvYear.setHasFixedSize(true)
        // Fixed size and a 100-view cache, as in the other long day lists.
        rvYear.setItemViewCacheSize(100)

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String? {
                return if(position in dialogAdapter.getData().indices) dialogAdapter.getData().get(position).headerName else null
            }

            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        val dayOfYear = DateTime(year, currentMonth, currentDate, 0, 0).dayOfYear
        // Same approximation as the other day dialogs: 365 items per year plus today's day of
        // year, minus 25 (8+7+10).
        rvYear.scrollToPosition((year-startYear)*365+dayOfYear-8-7-10)

        // Index of the chosen day, -1 for none; a second tap on it clears it.
        var oldTimePosition = -1
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(oldTimePosition > -1 ){
                dialogAdapter.getData().get(oldTimePosition).getData().setSelected(false)
            }
            oldTimePosition = if(oldTimePosition == position) -1 else position
            if(oldTimePosition > -1 ){
                dialogAdapter.getData().get(oldTimePosition).getData().setSelected(true)
            }else{
                dialogAdapter.getData().get(position).getData().setSelected(false)
            }
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // No day chosen means a toast and the dialog stays open.
            if(oldTimePosition < 0){
                ToastUtil.showCenter(context,"请选择日期")
                return@setOnClickListener
            }
            dialogTime.dismiss()

            // Padded day appended to headerName, as in showSingleDayDialog2.
            val day = Integer.parseInt(dialogAdapter.getData().get(oldTimePosition).getData().getTime())
            val formatDay = if(day < 10) "0"+day else day.toString()
            mOnSelectSingleTime.onClick(
                dialogAdapter.getData().get(oldTimePosition).headerName
                        +"-"+formatDay
            )
        }
    }
    /**
     * Adds one section bean labelled date+type, for example 12 and 周 give 12周, grouped under index
     * as text. The item whose index equals currentYear and whose date equals currentDate is
     * described as 本 plus the type, such as 本周; every other item gets desc.
     */
    private fun initDataList( type: String, index:Int, currentYear:Int, date:Int,
                                 currentDate:Int, dataList: MutableList<MySectionDialogTimeBean>, desc: String){
        val bean : MySectionDialogTimeBean
        if(index == currentYear && date == currentDate){
            //是当前这一项
            bean = MySectionDialogTimeBean(TimeDialogBean(
                date.toString(), date.toString()+type, "本"+type,"",false,false,""),
                index.toString())
        }else{
            bean = MySectionDialogTimeBean(TimeDialogBean(
                date.toString(), date.toString()+type, desc,"",false,false,""),
                index.toString())
        }
        // Appends to the caller's list; nothing here notifies an adapter.
        dataList.add(bean)
    }
    /**
     * 多选日
     */
    fun showMultipleDayDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectMultipleTime: OnSelectMultipleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择日"
        tvBorder.visibility = View.GONE

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val now = TimeUtils.getMonthDateString(Date())
        val currentMonth = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[1])
        val currentDate = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[2])
        // Start in 2015 unless startNow, end in 2030 unless endNow; the day filters below then
        // trim to today.
        val startYear = if(startNow) cal[Calendar.YEAR] else 2015
        val endYear = if(endNow) cal[Calendar.YEAR] else 2030

        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,7)
        // An inverted range skips generation and leaves the adapter empty.
        if(startYear <= endYear){
            for(year in startYear..endYear){
                for(mon in 1..12){
                    val monStr = if(mon < 10) "0"+mon else mon.toString()
                    val day = TimeUtils.getLastDayofMonth(year.toString()+"-"+monStr)
                    // Iterates from day 1 to the last day of the month given by getLastDayofMonth.
                    for(date in 1..Integer.parseInt(day.split("-")[2])){
                        val dateStr = if(date < 10) "0"+date else date.toString()
                        // Zero-padded strings compare in date order, which is what lets these
                        // string comparisons filter by date.
                        if(startNow && ("$year-$monStr-$dateStr".compareTo(now) >= 0) && !endNow){
                            //从今天开始，不限结束：取今天及以后
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(endNow && ("$year-$monStr-$dateStr".compareTo(now) <= 0) && !startNow){
                            //截止到今天，不限开始：取今天及以前
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(!startNow && !endNow){
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(startNow && "$year-$monStr-$dateStr" == now && endNow){
                            //开始和结束都是今天，只有今天
                            initDayDataList( year, mon, date, dialogAdapter)
                        }
                    }
                }
            }
        }

        // Unlike the single-day dialogs, this list sets neither fixed size nor a view cache.
        val linearLayoutManager = GridLayoutManager(context,7)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String? {
                return if(position in dialogAdapter.getData().indices) dialogAdapter.getData().get(position).headerName else null
            }

            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        //不从今天开始时，滚动到今天附近
        if(!startNow){
            val dayOfYear = DateTime(year, currentMonth, currentDate, 0, 0).dayOfYear
            // Approximate scroll near today: 365 per year plus today's day of year, minus 25.
            rvYear.scrollToPosition((year-startYear)*365+dayOfYear-8-7-10)
        }


        // Range state for days, following the same rules as the other range dialogs.
        var startTimePosition = -1
        var endTimePosition = -1
        // First tap sets start, a tap at or after it sets end and flags the days between, and a
        // later tap restarts the range from the tapped day.
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(startTimePosition < 0 && endTimePosition < 0){
                //初始，点击了就是起始
                startTimePosition = position
                dialogAdapter.getData().get(startTimePosition).getData().setSelected(true)
                dialogAdapter.getData().get(startTimePosition).getData().setSelectDesc("开始")
            }else if(startTimePosition > -1 && endTimePosition < 0){
                //点击一个后点击第二个
                if(position < startTimePosition){
                    //将原来的开始取消，变成新的开始
                    dialogAdapter.getData().get(startTimePosition).getData().setSelected(false)
                    dialogAdapter.getData().get(startTimePosition).getData().setSelectDesc("")

                    startTimePosition = position
                    dialogAdapter.getData().get(startTimePosition).getData().setSelected(true)
                    dialogAdapter.getData().get(startTimePosition).getData().setSelectDesc("开始")
                }else{
                    // Tapping the start day again makes a one-day range labelled 结束.
                    endTimePosition = position
                    dialogAdapter.getData().get(endTimePosition).getData().setSelected(true)
                    dialogAdapter.getData().get(endTimePosition).getData().setSelectDesc("结束")

                    //中间全部标为区间内
                    if(startTimePosition+1 < endTimePosition){
                        // Can flag hundreds of cells when the ends are far apart; all are cleared
                        // again when the range restarts.
                        for(index in startTimePosition+1..endTimePosition-1){
                            dialogAdapter.getData().get(index).getData().setBetweenSelected(true)
                        }
                    }
                }
            }else if(startTimePosition > -1 && endTimePosition > -1){
                //点击第三个，将第一第二反掉点击这个变成第一个
                //中间所有不选
                if(startTimePosition+1 < endTimePosition){
                    // Clears the span flagged when the end was set.
                    for(index in startTimePosition+1..endTimePosition-1){
                        dialogAdapter.getData().get(index).getData().setBetweenSelected(false)
                    }
                }
                //将原来的开始取消
                dialogAdapter.getData().get(startTimePosition).getData().setSelected(false)
                dialogAdapter.getData().get(startTimePosition).getData().setSelectDesc("")

                startTimePosition = position
                dialogAdapter.getData().get(startTimePosition).getData().setSelected(true)
                dialogAdapter.getData().get(startTimePosition).getData().setSelectDesc("开始")

                // Old end cleared and reset to -1, waiting for a new end.
                dialogAdapter.getData().get(endTimePosition).getData().setSelected(false)
                dialogAdapter.getData().get(endTimePosition).getData().setSelectDesc("")
                endTimePosition = -1
            }
            dialogAdapter.notifyDataSetChanged()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // Both ends are required; the toast names what is missing.
            if(startTimePosition < 0 || endTimePosition < 0){
                //没选完
                if(startTimePosition < 0 && endTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择开始和结束日期")
                }else if(startTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择开始日期")
                }else if(endTimePosition < 0){
                    ToastUtil.showCenter(context,"请选择结束日期")
                }
                return@setOnClickListener
            }
            dialogTime.dismiss()

            // Each day number is parsed and padded to two digits.
            val startDay = Integer.parseInt(dialogAdapter.getData().get(startTimePosition).getData().getTime())
            val formatStartDay = if(startDay < 10) "0"+startDay else startDay.toString()
            val endDay = Integer.parseInt(dialogAdapter.getData().get(endTimePosition).getData().getTime())
            val formatEndDay = if(endDay < 10) "0"+endDay else endDay.toString()

            // Both values read headerName-DD, for example 2024-03-05 and 2024-03-20 with
            // year-month headers.
            mOnSelectMultipleTime.onClick(
                dialogAdapter.getData().get(startTimePosition).headerName
                        +"-"+formatStartDay,
                dialogAdapter.getData().get(endTimePosition).headerName
                        +"-"+formatEndDay
            )
        }
    }

    /**
     * 单选日
     */
    fun showSingleDayHourMinDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectSingleTime: OnSelectSingleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择日"
        tvBorder.visibility = View.GONE

        // Chosen HH:mm text; it stays empty until a slot is picked, and submit refuses while it is
        // empty.
        var selectHourMin = ""

        //选择小时分钟
        val dialogHourMinView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_hour_min,null)
        val dialogChoiceHourAndMin = Dialog(context, R.style.custom_dialog)
        dialogChoiceHourAndMin.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogChoiceHourAndMin.setContentView(dialogHourMinView)
        dialogChoiceHourAndMin.setCanceledOnTouchOutside(false)
        dialogChoiceHourAndMin.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val ivCloseHourMinView = dialogHourMinView.findViewById<ImageView>(R.id.ivClose)
        val rvDay = dialogHourMinView.findViewById<RecyclerView>(R.id.rvDay)
        val rvHour = dialogHourMinView.findViewById<RecyclerView>(R.id.rvHour)

        // Backing lists that are reused, cleared and refilled each time a day is tapped.
        val dayList = ArrayList<TimeHourDialogBean>()
        val hourList = ArrayList<TimeHourDialogBean>()
        rvDay.layoutManager = LinearLayoutManager(context)
        rvHour.layoutManager = LinearLayoutManager(context)
        val dayAdapter = TimeHourDialogAdapter(R.layout.item_dialog_hour_min)
        val hourAdapter = TimeHourDialogAdapter(R.layout.item_dialog_hour_min)
        rvDay.adapter = dayAdapter
        rvHour.adapter = hourAdapter

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val now = TimeUtils.getMonthDateString(Date())
        val currentMonth = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[1])
        val currentDate = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[2])
        val startYear = if(startNow) cal[Calendar.YEAR] else 2015
        val endYear = if(endNow) cal[Calendar.YEAR] else 2030

        // Day cells are generated with the same flag filters as the other day dialogs.
        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,7)
        if(startYear <= endYear){
            for(year in startYear..endYear){
                for(mon in 1..12){
                    val monStr = if(mon < 10) "0"+mon else mon.toString()
                    val day = TimeUtils.getLastDayofMonth(year.toString()+"-"+monStr)
                    for(date in 1..Integer.parseInt(day.split("-")[2])){
                        val dateStr = if(date < 10) "0"+date else date.toString()
                        if(startNow && ("$year-$monStr-$dateStr".compareTo(now) >= 0) && !endNow){
                            //从今天开始，不限结束：取今天及以后
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(endNow && ("$year-$monStr-$dateStr".compareTo(now) <= 0) && !startNow){
                            //截止到今天，不限开始：取今天及以前
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(!startNow && !endNow){
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(startNow && "$year-$monStr-$dateStr" == now && endNow){
                            //开始和结束都是今天，只有今天
                            initDayDataList( year, mon, date, dialogAdapter)
                        }
                    }
                }
            }
        }

        val linearLayoutManager = GridLayoutManager(context,7)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter
        rvYear.setHasFixedSize(true)
        rvYear.setItemViewCacheSize(100)

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String? {
                return if(position in dialogAdapter.getData().indices) dialogAdapter.getData().get(position).headerName else null
            }

            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        //不从今天开始时，滚动到今天附近
        if(!startNow){
            val dayOfYear = DateTime(year, currentMonth, currentDate, 0, 0).dayOfYear
            // Approximate scroll near today, as in the other day dialogs.
            rvYear.scrollToPosition((year-startYear)*365+dayOfYear-8-7-10)
        }

        var oldTimePosition = -1
        // Index of the highlighted row in the hour list; it starts at the current hour whenever
        // the list is filled.
        var selectYearDay = -1
        // Unlike the other single pickers, a second tap on the chosen day keeps it selected; the
        // earlier time label is cleared and the hour-minute dialog opens.
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            if(oldTimePosition > -1 ){
                dialogAdapter.getData().get(oldTimePosition).getData().setSelected(false)
                dialogAdapter.getData().get(oldTimePosition).getData().setSelectDesc("")
            }
            dialogAdapter.getData().get(position).getData().setSelected(true)
            oldTimePosition = position
            dialogAdapter.notifyDataSetChanged()

            //打开小时分钟选择
            dialogChoiceHourAndMin.show()

            // Clearing selectHourMin means every new day tap needs a fresh time slot before
            // submit.
            dayList.clear()
            hourList.clear()
            selectHourMin = ""

            // Month part of the header, so "2024-03" yields "03"; with day 5 and hour 14 a row
            // reads 03月5号(14点).
            val monthDay = dialogAdapter.getData().get(oldTimePosition).headerName.split("-")[1]
            val date = Integer.parseInt(dialogAdapter.getData().get(oldTimePosition).getData().getTime())

            for(index in 0..23){
                // DateTime() is read for every row; the row matching the current hour gets state 1
                // and all others 0.
                if(index == DateTime().hourOfDay){
                    //选中高亮
                    selectYearDay = index
                    dayList.add(TimeHourDialogBean(monthDay+"月"+date+"号("+index+"点)",1))
                }else{
                    dayList.add(TimeHourDialogBean(monthDay+"月"+date+"号("+index+"点)",0))
                }
            }
            dayAdapter.setNewData(dayList)
            // Brings the current hour near the top of the list: hour 14 scrolls to position 9.
            rvDay.scrollToPosition(DateTime().hourOfDay-5)

            // Twelve slots from 00 to 55 in steps of 5 for the current hour, for example 14:00 to
            // 14:55, all in state 2.
            for(index in 0..55 step 5){
                val hour = if(DateTime().hourOfDay < 10) "0"+DateTime().hourOfDay else DateTime().hourOfDay.toString()
                val min = if(index < 10) "0"+index else index.toString()
                hourList.add(TimeHourDialogBean(hour+":"+min,2))
            }
            hourAdapter.setNewData(hourList)
        }
        // Picking an hour moves the highlight and rebuilds the minute list for that hour.
        dayAdapter.setOnItemClickListener { adapter, view, position ->
            if(selectYearDay > -1 ){
                dayAdapter.getData().get(selectYearDay).setSelected(0)
            }
            dayAdapter.getData().get(position).setSelected(1)
            selectYearDay = position
            dayAdapter.notifyDataSetChanged()

            hourList.clear()
            selectHourMin = ""

            // Extracts the hour from the row text: "03月5号(14点)" splits at "(" into "14点)", and
            // removing "点)" leaves 14.
            val dayStr = dayAdapter.getData().get(position).getTime().split("(")[1].replace("点)","")
            for(i in 0..55 step 5){
                val hour = if(Integer.parseInt(dayStr) < 10) "0"+dayStr else dayStr
                val min = if(i < 10) "0"+i else i.toString()
                hourList.add(TimeHourDialogBean(hour+":"+min,2))
            }
            hourAdapter.setNewData(hourList)
        }
        var selectHourMin2 = -1
        // Picking a slot records its text, closes the sub-dialog and shows the time as the chosen
        // day cell's label.
        hourAdapter.setOnItemClickListener { adapter, view, position ->
            if(selectHourMin2 > -1 ){
                hourAdapter.getData().get(selectHourMin2).setSelected(0)
            }
            hourAdapter.getData().get(position).setSelected(1)
            hourAdapter.notifyDataSetChanged()

            // The stored text is the slot's HH:mm string, such as 14:30.
            selectHourMin = hourAdapter.getData().get(position).getTime()

            dialogChoiceHourAndMin.dismiss()

            dialogAdapter.getData().get(oldTimePosition).getData().setSelectDesc(selectHourMin)
            dialogAdapter.notifyDataSetChanged()
            // Reset so the next opening highlights the current hour again.
            selectYearDay = -1
            selectHourMin2 = -1
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // Both a day and a time slot are required.
            if(oldTimePosition < 0 || selectHourMin.isEmpty()){
                ToastUtil.showCenter(context,"请选择日期")
                return@setOnClickListener
            }
            dialogTime.dismiss()

            // hour holds the chosen cell's day number padded to two digits; with a year-month
            // header the result reads like 2024-03-05 14:30.
            val hour = Integer.parseInt(dialogAdapter.getData().get(oldTimePosition).getData().getTime())
            val formatHour = if(hour < 10) "0"+hour else hour.toString()
            mOnSelectSingleTime.onClick(
                dialogAdapter.getData().get(oldTimePosition).headerName
                        +"-"+formatHour+" "+selectHourMin
            )
        }
        ivCloseHourMinView.setOnClickListener {
            dialogChoiceHourAndMin.dismiss()
        }
    }

    /**
     * 单选日
     */
    fun showSingleDayAmPmDialog(
        context: Context, startNow: Boolean, endNow: Boolean,
        mOnSelectSingleTime: OnSelectSingleTime
    ) {
        val dialogTimeView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_time,null)
        val dialogTime = Dialog(context, R.style.custom_dialog)
        dialogTime.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogTime.setContentView(dialogTimeView)
        dialogTime.setCanceledOnTouchOutside(false)
        dialogTime.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialogTime.show()
        val ivClose = dialogTimeView.findViewById<ImageView>(R.id.ivClose)
        val btnSubmit = dialogTimeView.findViewById<Button>(R.id.btnSubmit)
        val rvYear = dialogTimeView.findViewById<RecyclerView>(R.id.rvYear)
        val tvTitle = dialogTimeView.findViewById<TextView>(R.id.tvTitle)
        val tvBorder = dialogTimeView.findViewById<TextView>(R.id.tvBorder)

        tvTitle.text = "请选择日"
        tvBorder.visibility = View.GONE

        // Holds 上午 or 下午 after a choice and an empty string before one; submit needs it non-empty.
        var amPm = ""

        //选择上午下午
        val dialogAmPmView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_am_pm,null)
        val dialogAmPm = Dialog(context, R.style.custom_dialog)
        dialogAmPm.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogAmPm.setContentView(dialogAmPmView)
        dialogAmPm.setCanceledOnTouchOutside(false)
        dialogAmPm.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val tvAm = dialogAmPmView.findViewById<TextView>(R.id.tvAm)
        val tvPm = dialogAmPmView.findViewById<TextView>(R.id.tvPm)
        val ivCloseAmPm = dialogAmPmView.findViewById<ImageView>(R.id.ivClose)

        val cal = Calendar.getInstance()
        val year = cal[Calendar.YEAR]
        val now = TimeUtils.getMonthDateString(Date())
        val currentMonth = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[1])
        val currentDate = Integer.parseInt(TimeUtils.getMonthDateString(Date()).split("-")[2])
        val startYear = if(startNow) cal[Calendar.YEAR] else 2015
        val endYear = if(endNow) cal[Calendar.YEAR] else 2030

        // Day cells are generated with the same flag filters as the other day dialogs.
        val dialogAdapter = SectionTimeDialogAdapter(R.layout.item_dialog_day,7)
        if(startYear <= endYear){
            for(year in startYear..endYear){
                for(mon in 1..12){
                    val monStr = if(mon < 10) "0"+mon else mon.toString()
                    val day = TimeUtils.getLastDayofMonth(year.toString()+"-"+monStr)
                    for(date in 1..Integer.parseInt(day.split("-")[2])){
                        val dateStr = if(date < 10) "0"+date else date.toString()
                        if(startNow && ("$year-$monStr-$dateStr".compareTo(now) >= 0) && !endNow){
                            //从今天开始，不限结束：取今天及以后
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(endNow && ("$year-$monStr-$dateStr".compareTo(now) <= 0) && !startNow){
                            //截止到今天，不限开始：取今天及以前
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(!startNow && !endNow){
                            initDayDataList( year, mon, date, dialogAdapter)
                        }else if(startNow && "$year-$monStr-$dateStr" == now && endNow){
                            //开始和结束都是今天，只有今天
                            initDayDataList( year, mon, date, dialogAdapter)
                        }
                    }
                }
            }
        }

        val linearLayoutManager = GridLayoutManager(context,7)
        rvYear.layoutManager = linearLayoutManager
        rvYear.adapter = dialogAdapter
        rvYear.setHasFixedSize(true)
        rvYear.setItemViewCacheSize(100)

        //分组和悬停卡片
        val groupListener = object : PowerGroupListener {
            override fun getGroupName(position: Int): String? {
                return if(position in dialogAdapter.getData().indices) dialogAdapter.getData().get(position).headerName else null
            }

            override fun getGroupView(position: Int): View? {
                val tvGroup = TextView(context)
                tvGroup.text = getGroupName(position)
                tvGroup.gravity = Gravity.CENTER
                tvGroup.setTextColor(context.resources.getColor(R.color.colorTextMain))
                tvGroup.setBackgroundColor(context.resources.getColor(R.color.colorBgWhite))
                return tvGroup
            }
        }
        rvYear.addItemDecoration(PowerfulStickyDecoration.Builder.init(groupListener)
            .setGroupHeight(DpAndPxUtils.dp2px(context,40f).toInt())
            .resetSpan<PowerfulStickyDecoration.Builder?>(rvYear, linearLayoutManager)
            .build())
        //不从今天开始时，滚动到今天附近
        if(!startNow){
            val dayOfYear = DateTime(year, currentMonth, currentDate, 0, 0).dayOfYear
            // Approximate scroll near today, as in the other day dialogs.
            rvYear.scrollToPosition((year-startYear)*365+dayOfYear-8-7-10)
        }

        var oldTimePosition = -1
        // The buttons are coloured from amPm as it stood before this tap: the current choice in
        // blue on white text, the other in gray. Any earlier day selection is then cleared
        // together with amPm.
        dialogAdapter.setOnItemClickListener { adapter, view, position ->
            when(amPm){
                "" -> {
                    tvAm.setTextColor(context.resources.getColor(R.color.colorTextMain))
                    tvAm.setBackgroundResource(R.drawable.shape_tv_bg_light_gray_15)
                    tvPm.setTextColor(context.resources.getColor(R.color.colorTextMain))
                    tvPm.setBackgroundResource(R.drawable.shape_tv_bg_light_gray_15)
                }
                "上午" -> {
                    tvAm.setTextColor(context.resources.getColor(R.color.colorBgWhite))
                    tvAm.setBackgroundResource(R.drawable.shape_tv_bg_light_blue_15)
                    tvPm.setTextColor(context.resources.getColor(R.color.colorTextMain))
                    tvPm.setBackgroundResource(R.drawable.shape_tv_bg_light_gray_15)
                }
                "下午" -> {
                    tvAm.setTextColor(context.resources.getColor(R.color.colorTextMain))
                    tvAm.setBackgroundResource(R.drawable.shape_tv_bg_light_gray_15)
                    tvPm.setTextColor(context.resources.getColor(R.color.colorBgWhite))
                    tvPm.setBackgroundResource(R.drawable.shape_tv_bg_light_blue_15)
                }
            }

            // Clearing amPm here means a new day always needs a fresh morning/afternoon pick
            // before submit.
            if(oldTimePosition > -1 ){
                dialogAdapter.getData().get(oldTimePosition).getData().setSelected(false)
                dialogAdapter.getData().get(oldTimePosition).getData().setSelectDesc("")
                amPm = ""
            }
            dialogAdapter.getData().get(position).getData().setSelected(true)
            oldTimePosition = position
            dialogAdapter.notifyDataSetChanged()

            //打开上下午选择
            dialogAmPm.show()
        }
        ivClose.setOnClickListener {
            dialogTime.dismiss()
        }
        btnSubmit.setOnClickListener {
            // Both a day and a half of the day are required.
            if(oldTimePosition < 0 || amPm.isEmpty()){
                ToastUtil.showCenter(context,"请选择日期")
                return@setOnClickListener
            }
            dialogTime.dismiss()

            // The padded day number of the chosen cell; with a year-month header the result reads
            // like 2024-03-05 上午.
            val hour = Integer.parseInt(dialogAdapter.getData().get(oldTimePosition).getData().getTime())
            val formatHour = if(hour < 10) "0"+hour else hour.toString()
            mOnSelectSingleTime.onClick(
                dialogAdapter.getData().get(oldTimePosition).headerName
                        +"-"+formatHour+" "+amPm
            )
        }
        ivCloseAmPm.setOnClickListener {
            dialogAmPm.dismiss()
        }
        // Stores the choice, shows it as the chosen day's label and closes the sub-dialog; the
        // sub-dialog is opened only by a day tap, which sets oldTimePosition.
        tvAm.setOnClickListener {
            amPm = "上午"
            dialogAdapter.getData().get(oldTimePosition).getData().setSelectDesc(amPm)
            dialogAdapter.notifyDataSetChanged()
            dialogAmPm.dismiss()
        }
        // Same as the morning button, with 下午.
        tvPm.setOnClickListener {
            amPm = "下午"
            dialogAdapter.getData().get(oldTimePosition).getData().setSelectDesc(amPm)
            dialogAdapter.notifyDataSetChanged()
            dialogAmPm.dismiss()
        }
    }

    /**
     * Appends one day to the adapter under group key year-month: 2024, 3, 5 give day text 5 under
     * "2024-03". Today's cell is described as 今日.
     */
    private fun initDayDataList(year:Int, mon:Int, day:Int, dialogAdapter:SectionTimeDialogAdapter){
        val monStr = if(mon < 10) "0"+mon else mon.toString()
        val dateStr = if(day < 10) "0"+day else day.toString()
        // Read on every call, so generating a range calls TimeUtils once per day.
        val now = TimeUtils.getMonthDateString(Date())
        if(now == "$year-$monStr-$dateStr"){
            //今天
            dialogAdapter.addData(MySectionDialogTimeBean(TimeDialogBean(
                day.toString(), day.toString(), "今日","",false,false,""),
                "$year-$monStr"))
        }else{
            dialogAdapter.addData(MySectionDialogTimeBean(TimeDialogBean(
                day.toString(), day.toString(), "","",false,false,""),
                "$year-$monStr"))
        }
    }

    /**
     * Receives one formatted value whose shape depends on the dialog: a year value, header-MM,
     * header-week, a yyyy-MM-dd style day, or such a day followed by HH:mm or 上午/下午.
     */
    interface OnSelectSingleTime{
        fun onClick(time: String)
    }

    /**
     * Receives the start and then the end of a range, each formatted like the matching single
     * value; the start never comes after the end in list order.
     */
    interface OnSelectMultipleTime{
        fun onClick(startTime: String, endTime: String)
    }
}
