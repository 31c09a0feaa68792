/*
 * Shows a pig disease index as two line charts: a daily trend over a date range and an hourly
 * breakdown for one day, with the data loaded through a DiseaseTrendContract presenter. onCreate
 * reads the token, farm id and device id from the host activity's intent. initData sends the first
 * requests and builds one MyNewChartHelper per chart. The presenter answers through
 * setXunFeiRecord and setXunFeiHourRecord, which turn beans into xValue/yValue maps for the
 * helpers. Date picks and chart taps in initListener issue new requests, and a pick on the daily
 * chart refills the hourly one.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.remote.pigLink.XunFeiHourRecordBean
import com.garbedor.zzhopen.data.source.remote.pigLink.XunFeiRecordBean
import com.garbedor.zzhopen.piglinkdevice.contract.DiseaseTrendContract
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.piglinklinechart.MyLineChart
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper

import java.util.HashMap

/**
 * 猪病指数fragment
 */
class DiseaseTrendFragment : BaseFragment(), DiseaseTrendContract.View {
    /**
     * Read from the activity intent in onCreate and used only once, for the presenter's initData
     * call.
     */
    private var mLoginToken: String? = null
    private var mPigfarmId: String? = null
    /**
     * Every presenter request passes this device id, so it must be set, normally from the intent
     * in onCreate, before initData or any listener runs.
     */
    var hwDeviceId: String? = null
    /**
     * Created in initData and bound to lineChartDisease; the daily selection listener reads its
     * data list back so a tapped point can be mapped to its time and count.
     */
    private var helperDay: MyNewChartHelper? = null
    /**
     * Bound to lineChartDiseaseDay; the hourly selection listener reads consecutive entries from
     * its data list to compute the per-interval value.
     */
    private var helperHour: MyNewChartHelper? = null
    var mPresenter: DiseaseTrendContract.Presenter? = null
    /**
     * One map instance is handed to both setLineChart and handleData for the daily chart, so the
     * helper shares it between setup and each redraw.
     */
    private var mDayXvalues: MutableMap<Int, String>? = null
    private var mHourXvalues: MutableMap<Int, String>? = null
    /**
     * Set in onResume and reported with the current time in onPause, so each reported span covers
     * one resumed period.
     */
    private var mStartTimeL: Long = 0

    companion object {
        /**
         * Takes no arguments; all inputs come from the host activity's intent instead of fragment
         * arguments.
         */
        fun newInstance(): DiseaseTrendFragment {
            return DiseaseTrendFragment()
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Draws the daily chart from the presenter's records, then fills the summary texts from the
     * last point after reversal.
     */
    override fun setXunFeiRecord(beans: MutableList<XunFeiRecordBean.ResourceBean>) {
        // An empty result clears the old lines and shows the no-data text, and the summary texts
        // above the chart keep their previous values.
        if (beans.isEmpty()) {
            view!!.findViewById<MyLineChart>(R.id.lineChartDisease).setNoDataText("暂无数据")
            view!!.findViewById<MyLineChart>(R.id.lineChartDisease).clear()
            view!!.findViewById<MyLineChart>(R.id.lineChartDisease).invalidate()
        } else {
            //进行倒序
            beans.reverse()
            //数据融合
            val dataLists = mutableListOf<MutableMap<String, String>>()
            // Each record becomes a map with the formatted time as xValue and the count as a
            // string yValue, the format both helpers and the selection listeners expect.
            for (index: Int in beans.indices) {
                val data = beans[index]
                val map = HashMap<String, String>()
                //处理时间
                val time = TimeUtils.getTime(data.getTime)
                map["xValue"] = time
                map["yValue"] = data.countNum.toString()
                dataLists.add(map)
            }
            //处理图表
            helperDay!!.handleData(
                view!!.findViewById<LineChart>(R.id.lineChartDisease),
                mDayXvalues,
                dataLists
            )

            // After the in-place reverse, the last element is the one shown, and the caller's list
            // is reordered as well.
            view!!.findViewById<TextView>(R.id.tvSelectTime).text = "${dataLists[dataLists.size-1]["xValue"]}:"
            val tvSelectValue = dataLists[dataLists.size-1]["yValue"]!!
            // Colour bands: below 1000 green, above 2000 colorBtnSecondary2, and 1000 to 2000
            // inclusive yellow; for example 999 is green, 2000 is yellow, 2001 takes the other
            // colour.
            if (tvSelectValue.toInt()<1000){
                view!!.findViewById<TextView>(R.id.tvSelectValue).setTextColor(mContext.resources.getColor(R.color.colorTextGreen))
            }else if (tvSelectValue.toInt()>2000){
                view!!.findViewById<TextView>(R.id.tvSelectValue).setTextColor(mContext.resources.getColor(R.color.colorBtnSecondary2))
            }else{
                view!!.findViewById<TextView>(R.id.tvSelectValue).setTextColor(mContext.resources.getColor(R.color.colorBtnYellow))
            }
            view!!.findViewById<TextView>(R.id.tvSelectValue).text = "${tvSelectValue}次"

        }
    }

    override fun setPresenter(presenter: DiseaseTrendContract.Presenter) {
        mPresenter = presenter
    }

    /**
     * Streams composed with this transformer stop at the fragment's PAUSE event, not at destroy.
     */
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Wires both date pickers and both chart selection listeners; it reads views, so it needs the
     * inflated layout.
     */
    override fun initListener() {
        //选择起始日期
        view!!.findViewById<TextView>(R.id.tv_startTime).setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            // The picker callback writes the chosen date into the same TextView that the request
            // then reads.
            timeDialogUtils.showSingleDayDialog(
                mContext,
                startNow = false,
                endNow = true,
                mOnSelectSingleTime = object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        view!!.findViewById<TextView>(R.id.tv_startTime).text =
                            time
                        // If a date view still shows its placeholder text, the request falls back
                        // to seven days ago for the start or today for the end.
                        mPresenter!!.getXunFeiRecord(
                            hwDeviceId!!,
                            if(view!!.findViewById<TextView>(R.id.tv_startTime).text.toString()=="开始日期") TimeUtils.getYMDBeforeDays(7) else view!!.findViewById<TextView>(R.id.tv_startTime).text.toString(),
                            if(view!!.findViewById<TextView>(R.id.tv_endTime).text.toString()=="结束日期") TimeUtils.getYMDBeforeDays(0) else view!!.findViewById<TextView>(R.id.tv_endTime).text.toString()
                        )
                    }
                })
        }

        //选择结束日期
        view!!.findViewById<TextView>(R.id.tv_endTime).setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(
                mContext,
                startNow = false,
                endNow = true,
                mOnSelectSingleTime = object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        view!!.findViewById<TextView>(R.id.tv_endTime).text =
                            time
                        mPresenter!!.getXunFeiRecord(
                            hwDeviceId!!,
                            if(view!!.findViewById<TextView>(R.id.tv_startTime).text.toString()=="开始日期") TimeUtils.getYMDBeforeDays(7) else view!!.findViewById<TextView>(R.id.tv_startTime).text.toString(),
                            if(view!!.findViewById<TextView>(R.id.tv_endTime).text.toString()=="结束日期") TimeUtils.getYMDBeforeDays(0) else view!!.findViewById<TextView>(R.id.tv_endTime).text.toString()
                        )

                        // Only picking an end date also reloads the hourly chart, using that end
                        // date as the day.
                        mPresenter!!.getXunFeiHourRecord(
                            hwDeviceId!!,
                            if(view!!.findViewById<TextView>(R.id.tv_endTime).text.toString()=="结束日期") TimeUtils.getYMDBeforeDays(0) else view!!.findViewById<TextView>(R.id.tv_endTime).text.toString()
                        )
                    }
                })
        }
        view!!.findViewById<MyLineChart>(R.id.lineChartDisease).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The entry's x is used as an index into the first list returned by getDataLists,
                // so x must match the position of that point in the list passed to handleData.
                val dataLists = helperDay!!.getDataLists()
                val tvSelectTime = (dataLists[0] as MutableList<MutableMap<String, String>>)[e!!.x.toInt()]["xValue"]
                val tvSelectValue = (dataLists[0] as MutableList<MutableMap<String, String>>)[e.x.toInt()]["yValue"]

                view!!.findViewById<TextView>(R.id.tvSelectTime).text = "$tvSelectTime:"
                if (tvSelectValue!!.toInt()<1000){
                    view!!.findViewById<TextView>(R.id.tvSelectValue).setTextColor(mContext.resources.getColor(R.color.colorTextGreen))
                }else if (tvSelectValue.toInt()>2000){
                    view!!.findViewById<TextView>(R.id.tvSelectValue).setTextColor(mContext.resources.getColor(R.color.colorBtnSecondary2))
                }else{
                    view!!.findViewById<TextView>(R.id.tvSelectValue).setTextColor(mContext.resources.getColor(R.color.colorBtnYellow))
                }
                view!!.findViewById<TextView>(R.id.tvSelectValue).text = "${tvSelectValue}次"

                // Tapping a day reloads the hourly chart using that point's xValue string as the
                // day argument.
                mPresenter!!.getXunFeiHourRecord(
                    hwDeviceId!!,
                    tvSelectTime!!
                )
            }

            override fun onNothingSelected() {

            }
        })

        view!!.findViewById<MyLineChart>(R.id.lineChartDiseaseDay).setOnChartValueSelectedListener(object :
            OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val time: String
                val value: String
                // The first point has no earlier neighbour, so it shows its own time and raw
                // count. Any later point shows the range from the previous point and the
                // difference in counts.
                if(e!!.x.toInt()==0){
                    time = (helperHour!!.getDataLists()[0] as MutableList<MutableMap<String, String>>)[e.x.toInt()]["xValue"]!!
                    value = (helperHour!!.getDataLists()[0] as MutableList<MutableMap<String, String>>)[e.x.toInt()]["yValue"]!! +"次"
                }else{
                    time = (helperHour!!.getDataLists()[0] as MutableList<MutableMap<String, String>>)[e.x.toInt()-1]["xValue"]!! +"到"+
                            (helperHour!!.getDataLists()[0] as MutableList<MutableMap<String, String>>)[e.x.toInt()]["xValue"]!!
                    // Example: if point 2 has yValue 95 and point 3 has 120, tapping point 3 shows
                    // "25次".
                    value =  ((helperHour!!.getDataLists()[0] as MutableList<MutableMap<String, String>>)[e.x.toInt()]["yValue"]!!.toInt()-
                            (helperHour!!.getDataLists()[0] as MutableList<MutableMap<String, String>>)[e.x.toInt()-1]["yValue"]!!.toInt()).toString()+"次"
                }

                view!!.findViewById<TextView>(R.id.tvSelectHourTime).text = time
                view!!.findViewById<TextView>(R.id.tvSelectHourValue).text = value
            }

            override fun onNothingSelected() {

            }
        })
    }

    /**
     * Sends the first requests for the last seven days and for today, then writes the same dates
     * into the picker views and configures both chart helpers.
     */
    override fun initData() {
        mPresenter!!.initData(mLoginToken!!, mPigfarmId!!)
        mPresenter!!.getXunFeiRecord(hwDeviceId!!,TimeUtils.getYMDBeforeDays(7),TimeUtils.getYMDBeforeDays(0))
        mPresenter!!.getXunFeiHourRecord(hwDeviceId!!,TimeUtils.getYMDBeforeDays(0))
        // Putting real dates here means later picker callbacks read dates instead of the
        // placeholder texts.
        view!!.findViewById<TextView>(R.id.tv_startTime).text = TimeUtils.getYMDBeforeDays(7)
        view!!.findViewById<TextView>(R.id.tv_endTime).text = TimeUtils.getYMDBeforeDays(0)

        helperDay = MyNewChartHelper()

        val colors = mutableMapOf<String, Int>()
        // The key is passed to setLineChart with its colour; the hourly chart uses its own key
        // below.
        colors["disease"] = mContext.resources.getColor(R.color.colorBtnMain)

        mDayXvalues = HashMap()
        //日图
        helperDay!!.setShowCount(1)  //设置不同数据的间隔
        helperDay!!.setShowY(true)
        helperDay!!.setDrawCircles(true)
        helperDay!!.setLineChart(
            mContext, view!!.findViewById<LineChart>(R.id.lineChartDisease), mDayXvalues, colors
        )

        helperHour = MyNewChartHelper()

        val colors1 = mutableMapOf<String, Int>()
        colors1["diseaseHour"] = mContext.resources.getColor(R.color.colorBtnMain)

        mHourXvalues = HashMap()
        //小时图
        helperHour!!.setShowCount(1)  //设置不同数据的间隔
        helperHour!!.setShowY(true)
        helperHour!!.setDrawCircles(true)
        // Only the hourly helper gets this call, so the daily helper keeps MyNewChartHelper's
        // default for this setting.
        helperHour!!.setReplaceXValue(false)
        helperHour!!.setLineChart(
            mContext, view!!.findViewById<LineChart>(R.id.lineChartDiseaseDay), mHourXvalues, colors1
        )
    }

    /**
     * Redraws the hourly chart and fills the day and latest-interval summaries; the bean order is
     * used exactly as received, without the reverse done for daily data.
     */
    override fun setXunFeiHourRecord(beans: List<XunFeiHourRecordBean.ResourceBean>) {
        if (beans.isEmpty()) {
            view!!.findViewById<MyLineChart>(R.id.lineChartDiseaseDay).setNoDataText("暂无数据")
            view!!.findViewById<MyLineChart>(R.id.lineChartDiseaseDay).clear()
            view!!.findViewById<MyLineChart>(R.id.lineChartDiseaseDay).invalidate()
        } else {
            //清空数据
            view!!.findViewById<MyLineChart>(R.id.lineChartDiseaseDay).clear()
            view!!.findViewById<MyLineChart>(R.id.lineChartDiseaseDay).invalidate()

            //数据融合
            val dataLists = mutableListOf<MutableMap<String, String>>()
            for (index: Int in beans.indices) {
                val data = beans[index]
                val map = HashMap<String, String>()
                //处理时间
                val time = TimeUtils.getHourDay(data.getTime)
                map["xValue"] = time
                map["yValue"] = data.countNum.toString()
                dataLists.add(map)
            }
            //处理图表
            helperHour!!.handleData(
                view!!.findViewById<LineChart>(R.id.lineChartDiseaseDay),
                mHourXvalues,
                dataLists
            )

            // The day label comes from the first bean's time, while the day total shows the last
            // bean's count.
            view!!.findViewById<TextView>(R.id.tvSelectDayTime).text = TimeUtils.getTime(beans[0].getTime)
            view!!.findViewById<TextView>(R.id.tvSelectDayValue).text = "${beans[beans.size-1].countNum}次"

            // With two or more beans, the interval text matches what the hourly listener shows for
            // the last point, for example counts 95 then 120 give "25次". A single bean shows its
            // own time and count.
            if(beans.size>1){
                view!!.findViewById<TextView>(R.id.tvSelectHourTime).text = TimeUtils.getHourDay(beans[beans.size-2].getTime)+"到"+TimeUtils.getHourDay(beans[beans.size-1].getTime)
                view!!.findViewById<TextView>(R.id.tvSelectHourValue).text = "${beans[beans.size-1].countNum-beans[beans.size-2].countNum}次"
            }else{
                view!!.findViewById<TextView>(R.id.tvSelectHourTime).text = TimeUtils.getHourDay(beans[0].getTime)
                view!!.findViewById<TextView>(R.id.tvSelectHourValue).text = "${beans[0].countNum}次"
            }
        }
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These extras must be present in the activity's intent; the fragment has no other source
        // for them.
        mLoginToken = activity!!.intent.getStringExtra("loginToken")
        mPigfarmId = activity!!.intent.getStringExtra("pigfarmId")
        hwDeviceId = activity!!.intent.getStringExtra("hwDeviceId")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false lets the fragment system attach the view to the container instead of
        // inflate.
        return inflater.inflate(R.layout.fragment_disease_trend, container, false)
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the time from the last onResume to now, under the fixed key, through
        // AppUeAssist.
        AppUeAssist().appUeAssist(activity!!,"1C301",mStartTimeL,System.currentTimeMillis())
    }

}
