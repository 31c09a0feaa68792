/*
 * Shows the probe temperatures of one drying device over a time range taken from the hosting
 * activity's intent. setPresenter must run before initData, which reads the device id, record id
 * and range, passes the user's token and farm id to the presenter, asks for readings and sets up
 * the average chart and both lists. The presenter answers through initTemp, which builds a
 * per-record average line, high/low labels, a per-probe detail grid and per-probe series.
 * Pull-to-refresh and probe renaming reuse the fields initData fills; after a rename,
 * initSetNameSuccess asks for the data again.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.DryingTempInfoBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.DryingTempDetailBean
import com.garbedor.zzhopen.piglinkdevice.adapter.DryingTempAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.DryingTempDetailAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.DryingTempContract
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper
import kotlinx.android.synthetic.main.fragment_drying_temp.*
import java.text.DecimalFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

class DryingTempFragment : BaseFragment(), DryingTempContract.View {

    private var mPresenter: DryingTempContract.Presenter? = null

    private var dryingTempAdapter: DryingTempAdapter? = null

    private var mChartHelper: MyNewChartHelper? = null

    /**
     * Starts as an empty map in initData and is given to the chart helper both when the chart is
     * set up and when data is drawn.
     */
    private var xAvg: Map<Int, String>? = null

    /**
     * Range bounds in milliseconds from the intent; 0 means no bound was given, and today's date
     * string is sent instead.
     */
    private var startTime = 0L

    private var endTime = 0L

    /**
     * Fallback target temperature, replaced by the first record's setTemp when that is non-null;
     * it sets the limit line and the reached/not-reached test.
     */
    private var setTemp = "65"

    /**
     * Time the fragment last resumed, paired with the pause time when usage is reported.
     */
    private var mStartTimeL: Long = 0L

    private var recordId = 0

    private var hwNum = ""

    /**
     * Nine vehicle position labels offered in the probe naming dialog.
     */
    private val nameList = arrayListOf("车头", "车尾", "左侧", "右侧", "驾驶室", "车底", "车厢上", "车厢中", "车厢下")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_drying_temp, container, false)
    }

    override fun onResume() {
        super.onResume()
        //埋点 用户在某个界面持续使用的时间
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        //埋点 用户在某个界面持续使用的时间
        val assist = AppUeAssist()
        // Reports the span from the last onResume to now under a fixed page key.
        assist.appUeAssist(requireActivity(), "1B012", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        // A null or 0 bound is sent as today's date string, as initData does; the refresh
        // indicator is closed right after the request starts, not when data arrives.
        srLayout.setOnRefreshListener {
            val start = if (startTime == 0L) TimeUtils.getSpecificDateString(Date()) else TimeUtils.getdateTime(startTime)
            val end = if (endTime == 0L) TimeUtils.getSpecificDateString(Date()) else TimeUtils.getdateTime(endTime)
            mPresenter!!.getTemp(recordId, hwNum, start, end)
            srLayout.finishRefresh()
        }
    }

    override fun initData() {
        // The !! throws if the activity was started without a device id.
        hwNum = requireActivity().intent.getStringExtra("hwDeviceId")!!
        startTime = requireActivity().intent.getLongExtra("startDate", 0L)
        endTime = requireActivity().intent.getLongExtra("endDate", 0L)
        recordId = requireActivity().intent.getIntExtra("id", 0)
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // Must come before getTemp so the presenter holds the credentials for the request.
        mPresenter!!.initData(user.loginToken, user.pigframId)
        val start = if (startTime == 0L) TimeUtils.getSpecificDateString(Date()) else TimeUtils.getdateTime(startTime)
        val end = if (endTime == 0L) TimeUtils.getSpecificDateString(Date()) else TimeUtils.getdateTime(endTime)
        mPresenter!!.getTemp(recordId, hwNum, start, end)
        mChartHelper = MyNewChartHelper()
        xAvg = HashMap()
        mChartHelper!!.setUnit("℃")
        val mapWidth1: LinkedHashMap<String, Float> = LinkedHashMap()
        // The series key here must match the key used in the colour map below.
        mapWidth1["平均温度"] = 1.75f
        mChartHelper!!.setWidth(mapWidth1)
        mChartHelper!!.setShowY(true)
        mChartHelper!!.setShowMarkerView(true)
        mChartHelper!!.setReplaceXValue(false)
        mChartHelper!!.setRange(false)
        val mapColor1: LinkedHashMap<String, Int> = LinkedHashMap()
        mapColor1["平均温度"] = mContext.resources.getColor(R.color.colorBtnMain)
        mChartHelper!!.setLineChart(mContext, lineChartAvg, xAvg, mapColor1)
        rvTemp.layoutManager = LinearLayoutManager(mContext)
        rvTempDetail.layoutManager = GridLayoutManager(mContext, 2)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Runs only when the temperature response code is "0"; names are optional, and without them
     * nameMap stays empty, so probe names come out null.
     */
    override fun initTemp(data: DryingTempInfoBean) {
        if (TextUtils.equals(data.dryingTempBean.code, "0")) {
            val nameMap: HashMap<Int, String> = HashMap()
            if (TextUtils.equals(data.dryingNameBean.code, "0")) {
                for (bean in data.dryingNameBean.resources) {
                    // Probe numbers start at 1, so probe i in a temps string is looked up as i +
                    // 1.
                    nameMap[bean.tempNum] = bean.tempName
                }
            }
            val dataList = data.dryingTempBean.resources
            if (dataList.isEmpty()) {
                lineChartAvg.setNoDataText("暂无数据")
                lineChartAvg.invalidate()
                tvHigh.text = "-"
                tvLow.text = "-"
            } else {
                // Reversed in place, so from here on index 0 is the record the durations are
                // measured from and the last index is the one whose readings fill the detail grid.
                dataList.reverse()
                val map: HashMap<Float, Int> = HashMap()
                if (dataList[0].setTemp != null) {
                    setTemp = dataList[0].setTemp
                }
                // A single limit line at the target temperature, for example 65 when no record
                // gives one.
                map[setTemp.toFloat()] = Color.parseColor("#87d5fc")
                mChartHelper!!.setLimitLines(map)
                val tList = ArrayList<Float>()
                val avgList = ArrayList<Map<String, String>>()
                val timePassList = ArrayList<Long>()
                val timeStrList = ArrayList<String>()
                // The probe count is the number of "|"-separated fields in the first record; each
                // later record is indexed with this count.
                for (i in 0..dataList[0].temps.split("|").size - 1 step 1) {
                    timePassList.add(0L)
                }
                for (bean in dataList) {
                    var sum = 0f
                    var count = 0
                    val templist = bean.temps.split("|")
                    for (i in 0..templist.size - 1 step 1) {
                        // Keeps the time of the first record in which probe i is at or above the
                        // target; 0 means not yet reached.
                        if (timePassList[i] == 0L && templist[i].toFloat() >= setTemp.toFloat()) {
                            timePassList[i] = bean.getTime
                        }
                    }
                    for (t in templist) {
                        // Readings that parse to NaN are left out of the sum, the count and the
                        // min/max list.
                        if (!t.toFloat().isNaN()){
                            tList.add(t.toFloat())
                            sum += t.toFloat()
                            count++
                        }
                    }
                    val avg: HashMap<String, String> = HashMap()
                    avg["xValue"] = TimeUtils.getHourDay(bean.getTime)
                    val df = DecimalFormat("#0.0")
                    // Max(count, 1) stops a division by zero when every reading in a record is
                    // NaN; the average is then 0.0.
                    avg["yValue"] = df.format(sum / Math.max(count, 1))
                    avgList.add(avg)
                }
                tList.sort()
                // Every reading was NaN, so the chart and labels are shown as having no data.
                if (tList.isEmpty()) {
                    lineChartAvg.setNoDataText("暂无数据")
                    lineChartAvg.invalidate()
                    tvHigh.text = "-"
                    tvLow.text = "-"
                    return
                }
                tvHigh.text = tList[tList.size - 1].toString()
                tvLow.text = tList[0].toString()
                val detailList = ArrayList<DryingTempDetailBean>()
                //各测点从首条记录起到达设定温度所用的分钟数，未达到记为"0"
                for (bean in timePassList) {
                    if (bean == 0L) {
                        timeStrList.add("0")
                    } else {
                        // Minutes from the first record to the record where the probe reached the
                        // target, e.g. 1,800,000 ms later gives "30".
                        timeStrList.add(((bean - dataList[0].getTime) / 1000 / 60).toString())
                    }
                }
                //最后一条记录带有已烘干时间时按其计算，否则按记录时间推算
                if (dataList[dataList.size - 1].passTime != null) {
                    // passTime holds one value per probe, divided by 60 below, e.g. "5400" becomes
                    // "90"; "0" shows the probe as not reached.
                    val passTimeStrList = dataList[dataList.size - 1].passTime.split("|")
                    val tempNewList = dataList[dataList.size - 1].temps.split("|")
                    val maxTime = Math.abs((dataList[0].getTime - dataList[dataList.size - 1].getTime) / 1000 / 60)
                    for ((index, item) in passTimeStrList.withIndex()) {
                        if (item == "0") {
                            // Each detail row holds the probe name, the probe's last reading, the
                            // target, the duration and the minutes taken to reach the target.
                            detailList.add(DryingTempDetailBean(nameMap[index + 1], tempNewList[index], setTemp, "0", "-"))
                        } else {
                            detailList.add(DryingTempDetailBean(nameMap[index + 1], tempNewList[index], setTemp, (item.toInt() / 60).toString(), timeStrList[index].toInt().toString()))
                        }
                    }
                }
                // Without passTime, the held duration is the whole span minus the minutes taken to
                // reach the target, e.g. a 120-minute span reached at 30 gives 90.
                if (dataList[dataList.size - 1].passTime == null) {
                    val maxTime = Math.abs((dataList[0].getTime - dataList[dataList.size - 1].getTime) / 1000 / 60)
                    val tempNewList = dataList[dataList.size - 1].temps.split("|")
                    for ((index, item) in timeStrList.withIndex()) {
                        if (item == "0") {
                            detailList.add(DryingTempDetailBean(nameMap[index + 1], tempNewList[index], setTemp, "0", "-"))
                        } else {
                            detailList.add(DryingTempDetailBean(nameMap[index + 1], tempNewList[index], setTemp, Math.abs(maxTime - item.toInt()).toString(), item))
                        }
                    }
                }
                val detailAdapter = DryingTempDetailAdapter(R.layout.item_drying_temp_detail)
                rvTempDetail.adapter = detailAdapter
                detailAdapter.setNewData(detailList)
                // Below 65 the top is fixed at 85; otherwise it is 20 above the highest reading,
                // truncated, e.g. 70.4 gives 90.
                mChartHelper!!.setAxisMax(if (tList[tList.size - 1] < 65f) 85f else (tList[tList.size - 1] + 20).toInt().toFloat())
                // Above 65 the bottom is fixed at 45; otherwise it is 20 below the lowest reading,
                // truncated, e.g. 30.7 gives 10.
                mChartHelper!!.setAxisMin(if (tList[0] > 65f) 45f else (tList[0] - 20).toInt().toFloat())
                mChartHelper!!.handleData(lineChartAvg, xAvg, avgList)
                // The adapter gets the overall high, low, target and probe names, so every probe
                // row is drawn against the same limits.
                dryingTempAdapter = DryingTempAdapter(R.layout.item_drying_temp, tList[tList.size - 1], tList[0], setTemp, nameMap)
                rvTemp.adapter = dryingTempAdapter
                // The adapter is rebuilt on each response, so the click listener has to be
                // attached again.
                initTempListener()
                val cellTempList = ArrayList<List<Map<String, String>>>()
                // Turns the records into one series per probe: each point is a record's time and
                // that probe's reading.
                for (i in 0..dataList[0].temps.split("|").size - 1 step 1) {
                    val oneCellTempList = ArrayList<Map<String, String>>()
                    for (bean in dataList) {
                        val cellTemp: HashMap<String, String> = HashMap()
                        cellTemp["xValue"] = TimeUtils.getDHM(bean.getTime)
                        cellTemp["yValue"] = bean.temps.split("|")[i]
                        oneCellTempList.add(cellTemp)
                    }
                    cellTempList.add(oneCellTempList)

                }
                dryingTempAdapter!!.setNewData(cellTempList)
            }
        } else {
            showToast(data.dryingTempBean.desc)
        }
    }

    /**
     * Called after a probe rename succeeds; the range is rebuilt the same way as in initData so
     * the new name comes back with fresh data.
     */
    override fun initSetNameSuccess() {
        val start = if (startTime == 0L) TimeUtils.getSpecificDateString(Date()) else TimeUtils.getdateTime(startTime)
        val end = if (endTime == 0L) TimeUtils.getSpecificDateString(Date()) else TimeUtils.getdateTime(endTime)
        mPresenter!!.getTemp(recordId, hwNum, start, end)
    }

    private fun initTempListener() {
        // Adapter position p is probe number p + 1, matching the nameMap keys, and the chosen
        // label is saved for the current record.
        dryingTempAdapter!!.setOnItemChildClickListener { _, _, position ->
            DialogUtils.showDryingName(mContext, position + 1, nameList) {
                mPresenter!!.setDryingName(recordId.toString(), (position + 1).toString(), it)
            }
        }
    }


    override fun setPresenter(presenter: DryingTempContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Presenter streams bound to this transformer end when the fragment pauses, so no results
        // arrive while it is paused.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

    companion object {
        fun newInstance(): DryingTempFragment {
            return DryingTempFragment()
        }


    }
}
