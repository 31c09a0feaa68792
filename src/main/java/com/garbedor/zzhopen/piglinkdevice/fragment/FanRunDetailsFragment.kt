/*
 * Shows fan run-time statistics for one device. The top bar chart plots average run hours per fan
 * for each day, week or month. Selecting a bar loads the run spans and temperature records for
 * that period. The three period tabs and the chart's left-edge swipe each reset or widen the
 * shared state (dateType, beforeDays, count, firstInit) and then ask the presenter for run time
 * again. Results come in through the View callbacks initFanRunTime, initFunRunInfo and
 * initFanRecord. Fan counts come from the activity intent in onCreate and set fanNum, which the
 * averaging, colours and per-hour stacking all depend on.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.FanLabelBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRecordBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRunDetailsBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRunInfoBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRunTimeDayBean
import com.garbedor.zzhopen.piglinkdevice.adapter.FanLabelAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.FanRunTimeAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.FanRunDetailsContract
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.chart.ChartHelper
import com.garbedor.zzhopen.widget.piglinklinechart.CoupleChartGestureListener
import kotlinx.android.synthetic.main.fragment_fan_run_details.*
import java.util.Collections
import java.util.Date

/**
 * Implements the contract's View. The presenter arrives through setPresenter and is dereferenced
 * with !!, so it must be set before initData or any click handler runs.
 */
class FanRunDetailsFragment : BaseFragment(), FanRunDetailsContract.View {
    /**
     * Set only in setPresenter; every use forces it non-null.
     */
    private var mPresenter: FanRunDetailsContract.Presenter?=null
    private var hwDeviceId = "";// 设备id
    private var normalFan = 0//正常风机
    private var hzFan = 0//变频风机
    private var waterFan = 0//水帘

    /**
     * Sum of the three fan counts from the intent. initFanRunTime divides integer totals by it, so
     * it must be non-zero. initFunRunInfo supports at most 12 fans: it indexes a 12-entry colour
     * array with it and handles only the cases 1 to 12.
     */
    private var fanNum=1//风机总数量
    private var fanLabelAdapter: FanLabelAdapter?=null;//风机标签Adapter
    /**
     * One bar per day, week or month, in hours. Index i lines up with avgTimeXUnit[i], and in week
     * or month mode with avgTimeXUnitWeekOrMonth[i]. A selected entry's x is used as that index.
     */
    private val avgTimeList = ArrayList<Int>()//日平均运行时间集合
    private val avgTimeXUnit = ArrayList<String>()//日---平均运行时间X轴单位，周---平均单位，月---平均单位
    /**
     * Holds "start|end" day strings for weeks and a "yyyy-MM" key for months; onValueSelected
     * parses these to build the record query range.
     */
    private val avgTimeXUnitWeekOrMonth = ArrayList<String>()//周 月时---选中条件
    /**
     * The reversed run-time list. In day mode each bean produces exactly one bar, so a bar's x is
     * also its index here.
     */
    private val runTimeInfoList = ArrayList<FanRunTimeDayBean.ResourcesBean>()//日---风机运行时间日期集合
    private var tvDayDrawable: GradientDrawable?=null//日时间范围Drawable
    private var tvWeekDrawable: GradientDrawable?=null//周时间范围Drawable
    private var tvMonthDrawable: GradientDrawable?=null//月时间范围Drawable
    private var longFanTimeAdapter: FanRunTimeAdapter?=null//长风机时间间隔标签Adapter
    private var shortFanTimeAdapter: FanRunTimeAdapter?=null//短风机时间间隔标签Adapter
    /**
     * Day string of the selected day bar. initFunRunInfo compares each run's start and end day
     * with it to clip runs that cross midnight.
     */
    private var selectTime=""//选中时间
    /**
     * When true, the next initFanRunTime scrolls to the newest end and highlights it once. It is
     * cleared afterwards so that edge-load refreshes keep the user's position.
     */
    private var firstInit = true// 首次加载
    /**
     * Length of the query window in days: 20 for day mode and 365 for week or month mode. Edge
     * loads multiply it by count + 1.
     */
    private var beforeDays = 20//计算之前多少天时间
    private var dateType=0//0-日 1-周 2-月
    /**
     * Number of left-edge loads since the last tab change. For example, day mode with count 2
     * queries 20 × 3 = 60 days back to today.
     */
    private var count=0// 左滑请求加载多少次
    /**
     * Set in onResume and reported together with the pause time in onPause.
     */
    private var mStartTimeL = 0L

    companion object {
        /**
         * Takes no arguments; the device id and fan counts are read from the hosting activity's
         * intent instead.
         */
        fun newInstance(): FanRunDetailsFragment = FanRunDetailsFragment()
    }

    /**
     * The layout's views are reached through synthetic properties, so they are usable only after
     * this inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_fan_run_details, container, false)
        return rootView
    }

    /**
     * Dismisses the loading dialog provided by BaseFragment.
     */
    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Runs before the view exists, so only plain fields are filled here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The device id extra is required; the !! throws if the activity was started without it.
        hwDeviceId = activity!!.intent.getStringExtra("hwDeviceId")!!
        normalFan= activity!!.intent.getIntExtra("normalFan",0)
        hzFan = activity!!.intent.getIntExtra("hzFan",0)
        waterFan = activity!!.intent.getIntExtra("waterFan",0)
        // Fixed for the fragment's lifetime; every later average and per-fan loop uses this total.
        fanNum=normalFan + hzFan+ waterFan//风机总数量
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the visible interval, from the onResume timestamp to now, under a fixed page
        // key.
        AppUeAssist().appUeAssist(activity!!, "1B040", mStartTimeL, System.currentTimeMillis()
        )
    }

    /**
     * Error messages from the presenter are ignored.
     */
    override fun logErrorMsg(msg: String) {

    }

    /**
     * Each tab handler first updates the colours, then resets the shared state, then requests
     * data. The order matters because initFanRunTime and the selection listener read dateType and
     * firstInit when the response arrives.
     */
    override fun initListener() {
        tvDay.setOnClickListener {
            tvDay.setTextColor(mContext.resources.getColor(R.color.colorBtnMain))
            tvWeek.setTextColor(mContext.resources.getColor(R.color.colorTextSecondary))
            tvMonth.setTextColor(mContext.resources.getColor(R.color.colorTextSecondary))
            tvDayDrawable!!.setColor(mContext.resources.getColor(R.color.colorMoreLightBlue))
            tvWeekDrawable!!.setColor(mContext.resources.getColor(R.color.colorGray))
            tvMonthDrawable!!.setColor(mContext.resources.getColor(R.color.colorGray))

            // Resetting firstInit makes the new chart jump to and highlight its latest bar, and
            // resetting count restarts the edge-load widening.
            firstInit=true
            beforeDays=20
            dateType=0
            count = 0
            // Day mode asks for the last 20 days up to today.
            mPresenter!!.getFanRunTime(hwDeviceId,TimeUtils.getYMDBeforeDays(beforeDays),TimeUtils.getYMDBeforeDays(0),dateType)

            llDay.visibility = View.VISIBLE
            llWeekOrMonth.visibility = View.GONE
        }

        tvWeek.setOnClickListener {
            tvDay.setTextColor(mContext.resources.getColor(R.color.colorTextSecondary))
            tvWeek.setTextColor(mContext.resources.getColor(R.color.colorBtnMain))
            tvMonth.setTextColor(mContext.resources.getColor(R.color.colorTextSecondary))
            tvDayDrawable!!.setColor(mContext.resources.getColor(R.color.colorGray))
            tvWeekDrawable!!.setColor(mContext.resources.getColor(R.color.colorMoreLightBlue))
            tvMonthDrawable!!.setColor(mContext.resources.getColor(R.color.colorGray))

            firstInit=true
            // Week mode uses a 365-day window, which initFanRunTime groups into calendar weeks.
            beforeDays=365
            dateType=1
            count = 0
            mPresenter!!.getFanRunTime(hwDeviceId,TimeUtils.getYMDBeforeDays(beforeDays),TimeUtils.getYMDBeforeDays(0),dateType)

            llDay.visibility = View.GONE
            llWeekOrMonth.visibility = View.VISIBLE
        }

        tvMonth.setOnClickListener {
            tvDay.setTextColor(mContext.resources.getColor(R.color.colorTextSecondary))
            tvWeek.setTextColor(mContext.resources.getColor(R.color.colorTextSecondary))
            tvMonth.setTextColor(mContext.resources.getColor(R.color.colorBtnMain))
            tvDayDrawable!!.setColor(mContext.resources.getColor(R.color.colorGray))
            tvWeekDrawable!!.setColor(mContext.resources.getColor(R.color.colorGray))
            tvMonthDrawable!!.setColor(mContext.resources.getColor(R.color.colorMoreLightBlue))

            firstInit=true
            // Month mode also uses a 365-day window, grouped into calendar months.
            beforeDays=365
            dateType=2
            count=0
            mPresenter!!.getFanRunTime(hwDeviceId,TimeUtils.getYMDBeforeDays(beforeDays),TimeUtils.getYMDBeforeDays(0),dateType)

            llDay.visibility = View.GONE
            llWeekOrMonth.visibility = View.VISIBLE
        }

        // An entry's x is the bar index. The when branches on dateType to decide which lists that
        // index points into.
        barChartAvgTime.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                when (dateType) {
                    0 -> {
                        // Takes the MM-dd part of the day string and shows it as MM.dd.
                        tvFanDay.text = "(" + runTimeInfoList[e!!.x.toInt()].dayTime.substring(5,10).replace("-",".") + ")"
                        tvAllTimeDay.text = "运行总时长 (" + runTimeInfoList[e.x.toInt()].dayTime.substring(5,10).replace("-",".") + ")"
                        // Passes the per-fan average hours and fanNum to ArithUtil.mul with scale
                        // 0 to show the total over all fans.
                        tvWorkTimeDay.text = fanNum.let { ArithUtil.mul(avgTimeList[e.x.toInt()], it,0) }

                        // selectTime must be stored before getFunRunInfo is requested, because
                        // initFunRunInfo clips runs against it.
                        selectTime = runTimeInfoList[e.x.toInt()].dayTime
                        mPresenter!!.getFunRunInfo(hwDeviceId,"",selectTime)
                        // Requests the whole selected day's temperature records, whose extremes
                        // initFanRecord fills in.
                        mPresenter!!.getFanRecord(hwDeviceId,selectTime + " 00:00:00",selectTime + " 23:59:59")
                    }
                    1 -> {
                        // In week mode the big number is the per-fan daily average hours for the
                        // selected week.
                        tvWorkTimeWeekOrMonth.text = avgTimeList[e!!.x.toInt()].toString()
                        tvAllTimeWeekOrMonth.text = "日均总时长 (" + avgTimeXUnit[e.x.toInt()] + ")"

                        // Splits the stored "start|end" pair built in initFanRunTime's week
                        // branch.
                        val startTime = avgTimeXUnitWeekOrMonth[e.x.toInt()].split("|")[0]
                        val endTime = avgTimeXUnitWeekOrMonth[e.x.toInt()].split("|")[1]
                        mPresenter!!.getFanRecord(hwDeviceId,startTime + " 00:00:00",endTime + " 23:59:59")

                        // Resets the temperature fields to "-" before the new records arrive. If
                        // initFanRecord gets an empty list, the fields stay as "-".
                        tvHighAvgTmpWeekOrMonth.text = "-" + "℃"
                        tvHighAvgTmpTimeWeekOrMonth.text = "-"
                        tvLowAvgTmpWeekOrMonth.text = "-" + "℃"
                        tvLowAvgTmpTimeWeekOrMonth.text = "-"
                        tvHighTmpWeekOrMonth.text = "-" + "℃"
                        tvHighTmpTimeWeekOrMonth.text = "-"
                        tvLowTmpWeekOrMonth.text = "-" + "℃"
                        tvLowTmpTimeWeekOrMonth.text = "-"
                    }
                    2 -> {
                        tvWorkTimeWeekOrMonth.text = avgTimeList[e!!.x.toInt()].toString()
                        tvAllTimeWeekOrMonth.text = "日均总时长 (" + avgTimeXUnit[e.x.toInt()] + ")"

                        // The stored month key is turned into its first and last day by TimeUtils
                        // to form the record query range.
                        val startTime = TimeUtils.getFristDayofMonth(avgTimeXUnitWeekOrMonth[e.x.toInt()])
                        val endTime = TimeUtils.getLastDayofMonth(avgTimeXUnitWeekOrMonth[e.x.toInt()])
                        mPresenter!!.getFanRecord(hwDeviceId,startTime + " 00:00:00",endTime + " 23:59:59")

                        tvHighAvgTmpWeekOrMonth.text = "-" + "℃"
                        tvHighAvgTmpTimeWeekOrMonth.text = "-"
                        tvLowAvgTmpWeekOrMonth.text = "-" + "℃"
                        tvLowAvgTmpTimeWeekOrMonth.text = "-"
                        tvHighTmpWeekOrMonth.text = "-" + "℃"
                        tvHighTmpTimeWeekOrMonth.text = "-"
                        tvLowTmpWeekOrMonth.text = "-" + "℃"
                        tvLowTmpTimeWeekOrMonth.text = "-"
                    }
                }
            }

            override fun onNothingSelected() {

            }
        })

        // Only the left edge triggers a load. The whole range, from further back up to today, is
        // fetched again rather than appended, and initFanRunTime clears its lists before
        // rebuilding. For example, week mode after one edge load asks for 730 days.
        barChartAvgTime.onChartGestureListener = CoupleChartGestureListener(object : CoupleChartGestureListener.OnEdgeListener {
            override fun edgeLoad(x: Float, isLeft: Boolean) {
                if (isLeft) {
                    //左滑加载更多数据
                    count++
                    mPresenter!!.getFanRunTime(hwDeviceId,TimeUtils.getYMDBeforeDays(beforeDays * (count + 1)),TimeUtils.getYMDBeforeDays(0),dateType)
                }
            }
        }, barChartAvgTime, mContext)
    }

    /**
     * The presenter is initialised with the user's login token and farm id before the first
     * run-time request.
     */
    override fun initData() {
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user!!.loginToken, user.pigframId)
        // The first load uses the default state: day mode with a 20-day window.
        mPresenter!!.getFanRunTime(hwDeviceId,TimeUtils.getYMDBeforeDays(beforeDays),TimeUtils.getYMDBeforeDays(0),dateType)

        // The tab backgrounds must be GradientDrawable for these casts to succeed. The click
        // handlers recolour these cached drawables with !!, so this must run before any tab is
        // tapped.
        tvDayDrawable = tvDay.background as GradientDrawable
        tvWeekDrawable = tvWeek.background as GradientDrawable
        tvMonthDrawable = tvMonth.background as GradientDrawable
        tvDayDrawable!!.setColor(mContext.resources.getColor(R.color.colorMoreLightBlue))
        tvWeekDrawable!!.setColor(mContext.resources.getColor(R.color.colorGray))
        tvMonthDrawable!!.setColor(mContext.resources.getColor(R.color.colorGray))

        // Fan labels are shown three per row.
        rvFan.layoutManager = GridLayoutManager(mContext, 3)
        fanLabelAdapter = FanLabelAdapter(R.layout.item_fan_label)
        rvFan.adapter=fanLabelAdapter

        // Two four-column grids list the hour numbers with the most and the fewest total fan
        // minutes.
        rvLongTime.layoutManager = GridLayoutManager(mContext, 4)
        longFanTimeAdapter = FanRunTimeAdapter(R.layout.item_fan_run_time)
        rvLongTime.adapter=longFanTimeAdapter

        rvShortTime.layoutManager = GridLayoutManager(mContext, 4)
        shortFanTimeAdapter = FanRunTimeAdapter(R.layout.item_fan_run_time)
        rvShortTime.adapter=shortFanTimeAdapter
    }

    /**
     * Collects every non-null currTemp1 value as a Double. hashMap is keyed by the raw temperature
     * string and keeps the createTime of its first occurrence, so duplicate readings report the
     * earliest time.
     */
    override fun initFanRecord(recordList: List<FanRecordBean.ResourcesBean>) {
        if (recordList.isNotEmpty()){
            val hashMap = HashMap<String,Long>()
            val resultList2 = ArrayList<Double>()
            for (bean in recordList){
                if (bean.currTemp1!=null){
                    resultList2.add(bean.currTemp1.toDouble())
                    if (!hashMap.containsKey(bean.currTemp1)){
                        hashMap[bean.currTemp1] = bean.createTime
                    }
                }
            }
            // Sorting ascending puts the lowest reading first and the highest last.
            resultList2.sort()
            when (dateType) {
                0 -> {
                    //日
                    if (resultList2.size > 0) {
                        // The time is looked up with the Double's toString, which matches the map
                        // key only when the record's string has the same form.
                        tvHighTmpDay.text = resultList2[resultList2.size - 1].toString()
                        tvHighTmpTimeDay.text = TimeUtils.getHourDay(hashMap[resultList2[resultList2.size - 1].toString()])
                        tvLowTmpDay.text = resultList2[0].toString()
                        tvLowTmpTimeDay.text = TimeUtils.getHourDay(hashMap[resultList2[0].toString()])
                    }
                }
                // Week path: walks the records in order and sums currTemp1 per day, using
                // TimeUtils.getTime of getTime as the day key. When a record from a different day
                // appears, it stores the finished day's mean rounded to one decimal and starts a
                // new sum from that record. For example, 20.0 and 22.0 on one day followed by a
                // record from the next day store 21.0 for the first day.
                1 -> {
                    //周
                    var currDay = TimeUtils.getTime(recordList[0].getTime)
                    var count = 0
                    var tempAll = 0.0
                    val resultList = ArrayList<Double>()
                    val hashMap1 = HashMap<Double,String>()
                    for (bean in recordList) {
                        if (bean.currTemp1!=null){
                            //获取每天精确到日
                            val recordDayTime = TimeUtils.getTime(bean.getTime)
                            //比较是否一天
                            if (currDay == recordDayTime) {
                                tempAll += bean.currTemp1.toDouble()
                                count++
                            } else {
                                resultList.add(ArithUtil.div(tempAll, count.toDouble(),1))
                                // Maps each daily mean to its day. If two days share the same
                                // mean, the later day overwrites the earlier one.
                                hashMap1[ArithUtil.div(tempAll, count.toDouble(),1)] = currDay

                                count = 1
                                tempAll = bean.currTemp1.toDouble()
                                currDay = TimeUtils.getTime(bean.getTime)
                            }
                        }
                    }
                    // After sorting, the first and last entries give the lowest and highest daily
                    // means.
                    resultList.sort()
                    if (resultList.size > 0) {
                        tvHighAvgTmpWeekOrMonth.text = resultList[resultList.size - 1].toString() + "℃"
                        tvHighAvgTmpTimeWeekOrMonth.text = hashMap1[resultList[resultList.size - 1]]
                        tvLowAvgTmpWeekOrMonth.text = resultList[0].toString() + "℃"
                        tvLowAvgTmpTimeWeekOrMonth.text = hashMap1[resultList[0]]
                        // The absolute extremes reuse resultList2 from above, and their times are
                        // formatted with getTimeChange instead of the day view's getHourDay.
                        tvHighTmpWeekOrMonth.text = resultList2[resultList2.size - 1].toString() + "℃"
                        tvHighTmpTimeWeekOrMonth.text = TimeUtils.getTimeChange(hashMap[resultList2[resultList2.size - 1].toString()])
                        tvLowTmpWeekOrMonth.text = resultList2[0].toString() + "℃"
                        tvLowTmpTimeWeekOrMonth.text = TimeUtils.getTimeChange(hashMap[resultList2[0].toString()])
                    }
                }
                // Month path: the same daily-mean grouping and display as the week path, over the
                // month's records.
                2 -> {
                    //月
                    var currDay = TimeUtils.getTime(recordList[0].getTime)
                    var count = 0
                    var tempAll = 0.0
                    val resultList = ArrayList<Double>()
                    val hashMap1 = HashMap<Double,String>()
                    for (bean in recordList) {
                        if (bean.currTemp1!=null){
                            //获取每天精确到日
                            val recordDayTime = TimeUtils.getTime(bean.getTime)
                            //比较是否一天
                            if (currDay == recordDayTime) {
                                tempAll += bean.currTemp1.toDouble()
                                count++
                            } else {
                                resultList.add(ArithUtil.div(tempAll, count.toDouble(),1))
                                hashMap1[ArithUtil.div(tempAll, count.toDouble(),1)] = currDay

                                count = 1
                                tempAll = bean.currTemp1.toDouble()
                                currDay = TimeUtils.getTime(bean.getTime)
                            }
                        }
                    }

                    resultList.sort()

                    if (resultList.size > 0) {
                        tvHighAvgTmpWeekOrMonth.text = resultList[resultList.size - 1].toString() + "℃"
                        tvHighAvgTmpTimeWeekOrMonth.text = hashMap1[resultList[resultList.size - 1]]
                        tvLowAvgTmpWeekOrMonth.text = resultList[0].toString() + "℃"
                        tvLowAvgTmpTimeWeekOrMonth.text = hashMap1[resultList[0]]
                        tvHighTmpWeekOrMonth.text = resultList2[resultList2.size - 1].toString() + "℃"
                        tvHighTmpTimeWeekOrMonth.text = TimeUtils.getTimeChange(hashMap[resultList2[resultList2.size - 1].toString()])
                        tvLowTmpWeekOrMonth.text = resultList2[0].toString() + "℃"
                        tvLowTmpTimeWeekOrMonth.text =TimeUtils. getTimeChange(hashMap[resultList2[0].toString()])
                    }
                }
            }
        }
    }

    /**
     * Reverses the received list in place, so the caller's list is changed too, and the bars are
     * built from the reversed order.
     */
    override fun initFanRunTime(infoList: List<FanRunTimeDayBean.ResourcesBean>, dateType: Int) {
        Collections.reverse(infoList)

        // All four lists are rebuilt from scratch, which is why edge loads request the full range
        // again.
        avgTimeList.clear()
        avgTimeXUnit.clear()
        avgTimeXUnitWeekOrMonth.clear()
        runTimeInfoList.clear()
        runTimeInfoList.addAll(infoList)

        when (dateType) {
            0 -> {
                //日
                for (bean in infoList) {
                    // A day's total is the sum of count1 to count10. For example, a total of 1200
                    // with fanNum 2 gives 600 by integer division, which divInt then scales by 60
                    // with scale 0 into whole hours.
                    val totalTime = bean.count1 + bean.count2 + bean.count3 + bean.count4 + bean.count5 + bean.count6 + bean.count7 + bean.count8 + bean.count9 + bean.count10
                    avgTimeList.add(ArithUtil.divInt(totalTime/fanNum, 60,0).toInt())
                    // Labels each day bar with its day of month, taken from characters 8 to 9 of
                    // the day string.
                    avgTimeXUnit.add(bean.dayTime.substring(8, 10))
                }

                ChartHelper.setBarChartSetXNum(
                    barChartAvgTime, avgTimeList, null, "#DDDDDD",
                    avgTimeXUnit.toTypedArray(), 1, 10f, "小时"
                )
            }
            // Week path: startDay and endDay track the calendar week, from TimeUtils, that
            // contains the current day.
            1 -> {
                //周
                var year = if (infoList.isEmpty()) "" else infoList[0].dayTime.substring(0, 4)
                var startDay = if (infoList.isEmpty()) "" else TimeUtils.getStartDayOfWeekNo(year.toInt(), TimeUtils.getWeekOfYear(infoList[0].dayTime))
                year = if (infoList.isEmpty()) "" else infoList[0].dayTime.substring(0, 4)
                var endDay = if (infoList.isEmpty()) "" else TimeUtils.getEndDayOfWeekNo(year.toInt(), TimeUtils.getWeekOfYear(infoList[0].dayTime))
                var totalTime = 0
                var hSign = false

                // When a day falls in a new week, the previous week's total is emitted only if
                // some day landed in it (hSign) and today's date string is not before that week's
                // end. The average is totalTime / fanNum / 7, then scaled by 60; for example 8400
                // / 2 / 7 = 600 gives 10 hours.
                for (bean in infoList) {
                    val weekOfYear = TimeUtils.getWeekOfYear(bean.dayTime)

                    year = bean.dayTime.substring(0, 4)
                    if (startDay != TimeUtils.getStartDayOfWeekNo(year.toInt(), weekOfYear)) {
                        if (hSign && TimeUtils.getMonthDateString(Date()).compareTo(endDay) >= 0) {
                            avgTimeList.add(ArithUtil.divInt(totalTime/fanNum/7, 60,0).toInt())
                            // The label reads "MM.dd-MM.dd". The pipe-joined pair is kept for
                            // onValueSelected to query the full week.
                            avgTimeXUnit.add(startDay.substring(5, 10).replace("-", ".") + "-" + endDay.substring(5, 10).replace("-", "."))
                            avgTimeXUnitWeekOrMonth.add("$startDay|$endDay")
                            totalTime = 0
                            hSign = false
                        }

                        year = bean.dayTime.substring(0, 4)
                        startDay = TimeUtils.getStartDayOfWeekNo(year.toInt(), weekOfYear)
                        year = bean.dayTime.substring(0, 4)
                        endDay = TimeUtils.getEndDayOfWeekNo(year.toInt(), weekOfYear)
                    }


                    // The range test compares date strings, so it relies on them sharing the same
                    // yyyy-MM-dd form.
                    if (bean.dayTime in startDay..endDay) {
                        totalTime += bean.count1 + bean.count2 + bean.count3 + bean.count4 + bean.count5 + bean.count6 + bean.count7 + bean.count8 + bean.count9 + bean.count10
                        hSign = true
                    }
                }

                ChartHelper.setBarChartSetXNum(
                    barChartAvgTime, avgTimeList, null, "#DDDDDD",
                    avgTimeXUnit.toTypedArray(), 1, 5f, "小时"
                )
            }
            // Month path: groups by the "yyyy-MM" prefix. A finished month is emitted only once
            // today is on or after its last day.
            2 -> {
                //月
                var month = if (infoList.isEmpty()) "" else infoList[0].dayTime.substring(0, 7)
                var totalTime = 0
                var hSign = false

                for (bean in infoList) {
                    if (month != bean.dayTime.substring(0, 7)) {
                        val lastDayofMonth = TimeUtils.getLastDayofMonth(month)

                        if (hSign && TimeUtils.getMonthDateString(Date()).compareTo(lastDayofMonth) >= 0) {
                            // The divisor is the month's length, read from its last day. For
                            // example, a 30-day month with total 36000 and fanNum 2 gives 36000 /
                            // 2 / 30 = 600, which is 10 hours.
                            val day = TimeUtils.getLastDayofMonth(month).substring(8, 10).toInt()

                            avgTimeList.add(ArithUtil.divInt(totalTime/fanNum/day, 60,0).toInt())
                            avgTimeXUnit.add(month)
                            avgTimeXUnitWeekOrMonth.add(month)
                            totalTime = 0
                            hSign = true
                        }

                        month = bean.dayTime.substring(0, 7)
                    }

                    if (bean.dayTime in TimeUtils.getFristDayofMonth(month)..TimeUtils.getLastDayofMonth(month)) {
                        totalTime += bean.count1 + bean.count2 + bean.count3 + bean.count4 + bean.count5 + bean.count6 + bean.count7 + bean.count8 + bean.count9 + bean.count10
                        hSign = true
                    }
                }

                ChartHelper.setBarChartSetXNum(
                    barChartAvgTime, avgTimeList, null, "#DDDDDD",
                    avgTimeXUnit.toTypedArray(), 1, 5f, "小时"
                )
            }
        }

        // Sets the placeholder text for when no week or month has qualified, or the list was
        // empty.
        if (avgTimeList.size==0){
            barChartAvgTime.setNoDataText("暂无数据")
        }

        // Only on the first draw after a tab change does the chart scroll to the newest end and
        // request a highlight there with data set 0.
        if (firstInit) {
            barChartAvgTime.moveViewToX(avgTimeXUnit.size.toFloat())
            barChartAvgTime.highlightValue(avgTimeXUnit.size.toFloat(), 0)
        }

        // Cleared here so that later edge loads keep the user's scroll position and selection.
        firstInit = false
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Builds, for the selected day, 24 hourly minute buckets per fan from the run spans. It stacks
     * them into the hour chart and finds the hours with the highest and lowest total minutes.
     */
    override fun initFunRunInfo(infoList: List<FanRunDetailsBean.ResourcesBean>) {
        // 设置数据对应的颜色
        val colors = Array(12){0}
        colors[0]=mContext.resources.getColor(R.color.colorTextRed)
        colors[1]=mContext.resources.getColor(R.color.colorBtnMain)
        colors[2]=mContext.resources.getColor(R.color.colorTextGreen)
        colors[3]=mContext.resources.getColor(R.color.colorBtnSecondary1)
        colors[4]=mContext.resources.getColor(R.color.colorBtnYellow)
        colors[5]=mContext.resources.getColor(R.color.colorBorder)
        colors[6]=Color.parseColor("#57bba1")
        colors[7]=Color.parseColor("#5a98de")
        colors[8]=Color.parseColor("#ff8300")
        colors[9]=Color.parseColor("#e6507b")
        colors[10]=Color.parseColor("#9e5af6")
        colors[11]=Color.parseColor("#3dd4f2")

        val colorList = ArrayList<Int>()
        val textList= ArrayList<String>()
        val labelList = ArrayList<FanLabelBean>()
        // Chart colours and names follow fan order 1..fanNum. The labels list normal fans, then
        // variable-speed fans, then water curtains in the same colour order, so each label's
        // colour matches its stacked segment.
        if (fanNum>0){
            for(i in  1..fanNum){
                colorList.add(colors[i - 1])
                textList.add("风机$i")
            }
        }

        if (normalFan>0){
            for(i in  1..normalFan){
                labelList.add(FanLabelBean().apply {
                    this.color=colors[i - 1]
                    this.fanName="风机$i"
                })
            }
        }
        if (hzFan>0){
            for(i in  1..hzFan){
                labelList.add(FanLabelBean().apply {
                    this.color=colors[normalFan + i - 1]
                    this.fanName="变频风机$i"
                })
            }
        }
        if (waterFan>0){
            for(i in  1..waterFan){
                labelList.add(FanLabelBean().apply {
                    this.color=colors[normalFan + hzFan + i - 1]
                    this.fanName="水帘$i"
                })
            }
        }
        fanLabelAdapter!!.setNewData(labelList)

        val dataList = ArrayList<FloatArray>()

        val numList = ArrayList<List<FanRunInfoBean>>()
        if (fanNum>0){
            for (x in 1..fanNum){
                val resultList = ArrayList<FanRunInfoBean>()
                var i = 0
                // Creates exactly 24 buckets, indexes 0 to 23, each starting at 0 minutes.
                while (true) {
                    resultList.add(FanRunInfoBean().apply {
                        this.time=x.toString()
                        this.progress=0
                    })
                    if (++i > 23) break
                }
                for (bean in infoList){
                    // Run spans are matched to the fan list by their 1-based fan number.
                    if (bean.fanNum==x) {
                        // A run that started on an earlier day is clipped to 00:00, and one that
                        // ends on a later day is clipped to 23:59.
                        var start = if (TimeUtils.getTime(bean.startTime).compareTo(selectTime) < 0) {
                            "00:00"
                        } else {
                            TimeUtils.getHourDay(bean.startTime)
                        }
                        var end = if (TimeUtils.getTime(bean.endTime).compareTo(selectTime) > 0) {
                            "23:59"
                        } else {
                            TimeUtils.getHourDay(bean.endTime)
                        }
                        val hourStart = start.split(":")[0].toInt()
                        val hourEnd = end.split(":")[0].toInt()
                        val minuteStart = start.split(":")[1].toInt()
                        var minuteEnd = end.split(":")[1].toInt()
                        // 23:59 is counted as minute 60, so a run reaching the end of the day
                        // fills its last hour.
                        if (end == "23:59") {
                            minuteEnd = 60
                        }

                        // A run within one hour adds its length; for example, 08:10 to 08:40 adds
                        // 30 to bucket 8. A run across hours sets the buckets instead: 08:50 to
                        // 10:15 gives bucket 8 = 10, bucket 9 = 60 and bucket 10 = 15.
                        if (hourStart == hourEnd) {
                            resultList[hourStart].progress += minuteEnd - minuteStart
                        } else if (hourStart <= hourEnd) {
                            var i = hourStart
                            while (i <= hourEnd) {
                                when (i) {
                                    hourStart ->
                                        resultList[i].progress = 60 - minuteStart
                                    hourEnd -> {
                                        if (end == "23:59") {
                                            resultList[i].progress = 60
                                        } else {
                                            resultList[i].progress = minuteEnd
                                        }
                                    }
                                    else -> resultList[i].progress = 60
                                }
                                i++
                            }
                        }
                    }
                }
                numList.add(resultList)
            }
        }

        // hashMap maps hour labels 1 to 24 to the summed minutes of all fans, and dataList holds
        // one stacked array per hour. The loop runs i from 0 to 23, and only fan counts from 1 to
        // 12 add anything.
        val hashMap = HashMap<Int,Int>()
        var i = 0
        while (true) {
            when (fanNum) {
                1 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress
                }
                2 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress
                }
                3 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress
                }
                4 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat(),
                        numList[3][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress + numList[3][i].progress
                }
                5 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat()
                        , numList[3][i].progress.toFloat(), numList[4][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress + numList[3][i].progress + numList[4][i].progress
                }
                6 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat()
                        , numList[3][i].progress.toFloat(), numList[4][i].progress.toFloat(), numList[5][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress + numList[3][i].progress +
                        numList[4][i].progress + numList[5][i].progress
                }
                7 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat()
                        , numList[3][i].progress.toFloat(), numList[4][i].progress.toFloat(), numList[5][i].progress.toFloat(), numList[6][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress + numList[3][i].progress +
                        numList[4][i].progress + numList[5][i].progress + numList[6][i].progress
                }
                8 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat()
                        , numList[3][i].progress.toFloat(), numList[4][i].progress.toFloat(), numList[5][i].progress.toFloat(), numList[6][i].progress.toFloat()
                        , numList[7][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress + numList[3][i].progress +
                        numList[4][i].progress + numList[5][i].progress + numList[6][i].progress + numList[7][i].progress
                }
                9 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat()
                        , numList[3][i].progress.toFloat(), numList[4][i].progress.toFloat(), numList[5][i].progress.toFloat(), numList[6][i].progress.toFloat()
                        , numList[7][i].progress.toFloat(), numList[8][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress + numList[3][i].progress +
                        numList[4][i].progress + numList[5][i].progress + numList[6][i].progress + numList[7][i].progress + numList[8][i].progress
                }
                10 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat()
                        , numList[3][i].progress.toFloat(), numList[4][i].progress.toFloat(), numList[5][i].progress.toFloat(), numList[6][i].progress.toFloat()
                        , numList[7][i].progress.toFloat(), numList[8][i].progress.toFloat(), numList[9][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress + numList[3][i].progress +
                        numList[4][i].progress + numList[5][i].progress + numList[6][i].progress + numList[7][i].progress + numList[8][i].progress +
                        numList[9][i].progress
                }
                11 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat()
                        , numList[3][i].progress.toFloat(), numList[4][i].progress.toFloat(), numList[5][i].progress.toFloat(), numList[6][i].progress.toFloat()
                        , numList[7][i].progress.toFloat(), numList[8][i].progress.toFloat(), numList[9][i].progress.toFloat(), numList[10][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress + numList[3][i].progress +
                        numList[4][i].progress + numList[5][i].progress + numList[6][i].progress + numList[7][i].progress + numList[8][i].progress +
                        numList[9][i].progress + numList[10][i].progress
                }
                12 -> {
                    dataList.add(floatArrayOf(numList[0][i].progress.toFloat(), numList[1][i].progress.toFloat(), numList[2][i].progress.toFloat()
                        , numList[3][i].progress.toFloat(), numList[4][i].progress.toFloat(), numList[5][i].progress.toFloat(), numList[6][i].progress.toFloat()
                        , numList[7][i].progress.toFloat(), numList[8][i].progress.toFloat(), numList[9][i].progress.toFloat(), numList[10][i].progress.toFloat()
                        , numList[11][i].progress.toFloat()))
                    hashMap[i+1] = numList[0][i].progress + numList[1][i].progress + numList[2][i].progress + numList[3][i].progress +
                        numList[4][i].progress + numList[5][i].progress + numList[6][i].progress + numList[7][i].progress + numList[8][i].progress +
                        numList[9][i].progress + numList[10][i].progress + numList[11][i].progress

                }
            }
            if (i++ > 22) break
        }

        //长风机
        val entrys = ArrayList<Map.Entry<Int,Int>>(hashMap.entries)//将hashMap集转换成ArrayList
        //sort排序，需重写value排序规则
        Collections.sort(entrys, object : Comparator<Map.Entry<Int, Int>> {
            // Sorts descending by total minutes, so the first entry is the busiest hour and the
            // last is the quietest.
            override fun compare(o1: Map.Entry<Int, Int>, o2: Map.Entry<Int, Int>): Int {
                return o2.value.compareTo(o1.value)
            }
        })
        val longList = ArrayList<Int>()
        val shortList = ArrayList<Int>()

        // longList gathers every hour tied with the maximum and shortList every hour tied with the
        // minimum. When all 24 totals are equal, shortList holds just 0 instead of hour numbers.
        // Reading entrys[0] needs the 24 hours filled, which requires fanNum between 1 and 12.
        longList.add(entrys[0].key)
        if (entrys[0].value == entrys[entrys.size-1].value){
            shortList.add(0)
            longList.add(entrys[entrys.size-1].key)
        }else{
            shortList.add(entrys[entrys.size-1].key)
        }

        if (1<entrys.size){
            for(x in 1 until entrys.size){
                if (entrys[0].value == entrys[x].value) {
                    longList.add(entrys[x].key)
                }
                if (!shortList.contains(0) && entrys[entrys.size-1].value==entrys[x].value){
                    shortList.add(entrys[x].key)
                }
            }
        }
        // Both lists are shown in ascending hour order.
        longList.sort()
        longFanTimeAdapter!!.setNewData(longList)
        shortList.sort()
        shortFanTimeAdapter!!.setNewData(shortList)

        barChartWorkTime.setDrawValueAboveBar(false)

        // The labels 1 to 24 match the hashMap keys, which are the bucket index plus one.
        val labelX = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24")
        // Stacks the per-fan minutes with one colour and name per fan; the legend is turned off
        // below because the fan label grid serves as the key.
        ChartHelper.setBarChartLayer(barChartWorkTime, dataList, labelX, "分钟", colorList.toIntArray(), textList.toTypedArray(), 15.5f)
        barChartWorkTime.legend.isEnabled = false
    }

    /**
     * Must be called before initData, which dereferences the presenter immediately.
     */
    override fun setPresenter(presenter: FanRunDetailsContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Rx streams bound with this transformer stop at the fragment's onPause.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
