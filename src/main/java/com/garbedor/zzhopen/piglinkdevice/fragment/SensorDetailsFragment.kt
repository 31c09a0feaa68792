/*
 * Shows a device's recorded temperature, humidity and CO readings for a chosen day range as three
 * line charts, with a row of current values per sensor under each chart. initData fills in the
 * start and end date labels, initialises the presenter, requests records and sets up the CO chart.
 * The presenter then calls initFanRecord, which splits each record into per-sensor point lists,
 * sets up the temperature and humidity charts, and hands all the lists to the chart helpers.
 * Tapping a chart point reads that same index from every sensor list, updates the value labels and
 * highlights that x on every line. The device type string from the launching intent decides how
 * many sensors each chart and row set uses.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRecordBean
import com.garbedor.zzhopen.piglinkdevice.contract.SensorDetailsContract
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.utils.Utils
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper
import kotlinx.android.synthetic.main.fragment_sensor_details.*
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * View side of SensorDetailsContract. setPresenter must run before initData, because initData and
 * getFanRecord dereference the presenter with !!.
 */
class SensorDetailsFragment : BaseFragment(), SensorDetailsContract.View {

    companion object {
        /**
         * Takes no arguments, because the device id and type are read from the host activity's
         * intent in onCreate rather than from fragment arguments.
         */
        fun newInstance(): SensorDetailsFragment {
            return SensorDetailsFragment()
        }
    }

    /**
     * Stays null until setPresenter is called.
     */
    private var mPresenter: SensorDetailsContract.Presenter? = null
    /**
     * Wall-clock time in ms of the last resume. onPause pairs it with the pause time to report how
     * long the screen was visible.
     */
    private var mStartTimeL: Long = 0
    /**
     * One chart helper per chart. They are assigned in initData and dereferenced by initFanRecord
     * and the selection listeners, so a record result must not be delivered before initData has
     * assigned them.
     */
    private lateinit var mCharHelperTemp: MyNewChartHelper
    private lateinit var mCharHelperHum: MyNewChartHelper
    private lateinit var mCharHelperCo: MyNewChartHelper
    /**
     * X-axis maps, each passed together with its chart to the same helper on every clearChart,
     * setLineChart and handleData call. The helper manages their contents.
     */
    private lateinit var xTempMap: MutableMap<Int, String>
    private lateinit var xHumMap: MutableMap<Int, String>
    private lateinit var xCoMap: MutableMap<Int, String>
    /**
     * Device id sent with every record request. It is taken from the intent extra "id".
     */
    private var hwDeviceId: String = ""
    /**
     * Selects the layout everywhere. "1" charts five temperature and humidity lines and four CO
     * lines. "2" charts three temperature and humidity lines and one CO line. Any other value
     * charts sensor 1 plus the fifth (external) list for temperature and humidity, and one CO
     * line.
     */
    private var mHwType: String = "0"//类型：0(原)||1(新)单显
    /**
     * Per-sensor point lists, rebuilt on each non-empty result. Entry i holds "xValue" (the
     * converted time of record i) and "yValue" (that record's reading string), so all fourteen
     * lists have the same length as the result.
     */
    private val mSensor1TempList = ArrayList<Map<String, String>>()//点的值
    private val mSensor2TempList = ArrayList<Map<String, String>>()//点的值
    private val mSensor3TempList = ArrayList<Map<String, String>>()//点的值
    private val mSensor4TempList = ArrayList<Map<String, String>>()//点的值
    private val mSensor5TempList = ArrayList<Map<String, String>>()//点的值
    private val mSensor1HumList = ArrayList<Map<String, String>>()//点的值
    private val mSensor2HumList = ArrayList<Map<String, String>>()//点的值
    private val mSensor3HumList = ArrayList<Map<String, String>>()//点的值
    private val mSensor4HumList = ArrayList<Map<String, String>>()//点的值
    private val mSensor5HumList = ArrayList<Map<String, String>>()//点的值
    private val mSensor1CoList = ArrayList<Map<String, String>>()//点的值
    private val mSensor2CoList = ArrayList<Map<String, String>>()//点的值
    private val mSensor3CoList = ArrayList<Map<String, String>>()//点的值
    private val mSensor4CoList = ArrayList<Map<String, String>>()//点的值
    /**
     * Copy of the latest result. The temperature listener checks whether it is empty, because an
     * empty result leaves the point lists holding the previous points.
     */
    private val mRecordList = ArrayList<FanRecordBean.ResourcesBean>()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout supplies the charts, date labels and sensor rows used through the
        // synthetic view accessors.
        return inflater.inflate(R.layout.fragment_sensor_details, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required: !! throws if the host activity's intent lacks "id" or "type".
        hwDeviceId = requireActivity().intent.getStringExtra("id")!!
        mHwType = requireActivity().intent.getStringExtra("type")!!//0原单显，1新单显
    }

    override fun onResume() {
        super.onResume()
        // Reset on every resume, so each resume–pause span is reported on its own.
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Fixed event name, passed unchanged to AppUeAssist along with the visible interval.
        val ueName = "1B057"
        val ie = AppUeAssist()
        // Reports the span from the last resume to now.
        ie.appUeAssist(requireActivity(), ueName, mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        //开始时间
        tvStartTime.setOnClickListener {
            // A picked start day is written into tvStartTime before refetching. getFanRecord reads
            // the range back from both labels, so the label must be updated first.
            TimeDialogUtils().showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    getFanRecord()
                }
            })
        }

        //结束时间
        tvEndTime.setOnClickListener {
            // Mirrors the start picker for the end label, with the same set-then-fetch order.
            TimeDialogUtils().showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    getFanRecord()
                }
            })
        }

        /**
         * 温度
         */
        lineChartTemp.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // e.x is used as an index into the point lists. For example, tapping the point at x =
            // 3.0 shows record 3 (the fourth) for each sensor. The third Highlight argument is a
            // dataset index, which follows the order the lists were passed to handleData.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Does nothing after an empty result, since the point lists then still hold the
                // previous result's points.
                if (mRecordList.isNotEmpty()) {
                    // Collects one highlight per line at the tapped x, so every sensor's line is
                    // marked, not only the tapped one.
                    val highlight = ArrayList<Highlight>()
                    if (mHwType == "1") {//新单显
                        //1号传感器
                        try {
                            // The label text comes from the helper's dataLists and the highlight y
                            // from this fragment's own list, both at the same index. If any step
                            // throws (a null e, an index out of range, or a value toFloat can't
                            // parse), the catch sets the label to "-℃" and this line gets no
                            // highlight.
                            tvSensorTemp1.text = (((mCharHelperTemp.dataLists[0] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                            highlight.add(Highlight(e.x, mSensor1TempList[e.x.toInt()]["yValue"]!!.toFloat(), 0))
                        } catch (e: Exception) {
                            tvSensorTemp1.text = "-℃"
                        }

                        //2号传感器
                        try {
                            // Dataset 1 is mSensor2TempList, the second list given to handleData
                            // for type "1".
                            tvSensorTemp2.text = (((mCharHelperTemp.dataLists[1] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                            highlight.add(Highlight(e.x, mSensor2TempList[e.x.toInt()]["yValue"]!!.toFloat(), 1))
                        } catch (e: Exception) {
                            tvSensorTemp2.text = "-℃"
                        }

                        //3号传感器
                        try {
                            // Dataset 2, the third sensor.
                            tvSensorTemp3.text = (((mCharHelperTemp.dataLists[2] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                            highlight.add(Highlight(e.x, mSensor3TempList[e.x.toInt()]["yValue"]!!.toFloat(), 2))
                        } catch (e: Exception) {
                            tvSensorTemp3.text = "-℃"
                        }

                        //4号传感器
                        try {
                            // Dataset 3, the fourth sensor.
                            tvSensorTemp4.text = (((mCharHelperTemp.dataLists[3] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                            highlight.add(Highlight(e.x, mSensor4TempList[e.x.toInt()]["yValue"]!!.toFloat(), 3))
                        } catch (e: Exception) {
                            tvSensorTemp4.text = "-℃"
                        }

                        //外接传感器
                        try {
                            // The external sensor is dataset 4 for type "1" because it was the
                            // fifth list passed to handleData. The emptiness check passes whenever
                            // records exist, since initFanRecord adds one point per record to this
                            // list for every type.
                            if (mSensor5TempList.isNotEmpty()) {
                                tvSensorTempOut.text = (((mCharHelperTemp.dataLists[4] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                                highlight.add(Highlight(e.x, mSensor5TempList[e.x.toInt()]["yValue"]!!.toFloat(), 4))
                            }
                        } catch (e: Exception) {
                            tvSensorTempOut.text = "-℃"
                        }

                    } else if (mHwType == "2") {//电池供电
                        //1号传感器
                        try {
                            // Type "2" charts only three lines, so only datasets 0–2 are read and
                            // the other labels keep their text.
                            tvSensorTemp1.text = (((mCharHelperTemp.dataLists[0] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                            highlight.add(Highlight(e.x, mSensor1TempList[e.x.toInt()]["yValue"]!!.toFloat(), 0))
                        } catch (e: Exception) {
                            tvSensorTemp1.text = "-℃"
                        }

                        //2号传感器
                        try {
                            tvSensorTemp2.text = (((mCharHelperTemp.dataLists[1] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                            highlight.add(Highlight(e.x, mSensor2TempList[e.x.toInt()]["yValue"]!!.toFloat(), 1))
                        } catch (e: Exception) {
                            tvSensorTemp2.text = "-℃"
                        }

                        //3号传感器
                        try {
                            tvSensorTemp3.text = (((mCharHelperTemp.dataLists[2] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                            highlight.add(Highlight(e.x, mSensor3TempList[e.x.toInt()]["yValue"]!!.toFloat(), 2))
                        } catch (e: Exception) {
                            tvSensorTemp3.text = "-℃"
                        }
                    } else {//旧单显
                        //1号传感器
                        tvSensorTemp1.text = (((mCharHelperTemp.dataLists[0] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                        highlight.add(Highlight(e.x, mSensor1TempList[e.x.toInt()]["yValue"]!!.toFloat(), 0))

                        //外接传感器
                        try {
                            if (mSensor5TempList.isNotEmpty()) {
                                // Dataset 1, because mSensor5TempList was the second list handed
                                // to handleData for these types. e is already smart-cast to
                                // non-null by the e!! above.
                                tvSensorTempOut.text = (((mCharHelperTemp.dataLists[1] as List<*>)[e.x.toInt()] as Map<*, *>)["yValue"] as String?) + "℃"
                                highlight.add(Highlight(e.x, mSensor5TempList[e.x.toInt()]["yValue"]!!.toFloat(), 1))
                            }
                        } catch (e: Exception) {
                            tvSensorTempOut.text = "-℃"
                        }
                    }
                    // Replaces any previous highlight set with the collected one.
                    // notifyDataSetChanged and invalidate then redraw the chart.
                    lineChartTemp.highlightValues(highlight.toTypedArray())
                    lineChartTemp.notifyDataSetChanged()
                    lineChartTemp.invalidate()
                }
            }

            // Deselecting leaves the labels and highlights as they were.
            override fun onNothingSelected() {
            }
        })

        /**
         * 湿度
         */
        lineChartHum.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // Follows the temperature listener's scheme with "%" labels, but has no record-list
            // check, so it reads whatever the humidity point lists currently hold.
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val highlight = ArrayList<Highlight>()
                if (mHwType == "1") {//新单显
                    //1号传感器
                    try {
                        // On any read or parse failure the label becomes "-%" and this line is not
                        // highlighted.
                        tvSensorHum1.text = (((mCharHelperHum.dataLists[0] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                        highlight.add(Highlight(e.x, mSensor1HumList[e.x.toInt()]["yValue"]!!.toFloat(), 0))
                    } catch (e: Exception) {
                        tvSensorHum1.text = "-%"
                    }

                    //2号传感器
                    try {
                        tvSensorHum2.text = (((mCharHelperHum.dataLists[1] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                        highlight.add(Highlight(e.x, mSensor2HumList[e.x.toInt()]["yValue"]!!.toFloat(), 1))
                    } catch (e: Exception) {
                        tvSensorHum2.text = "-%"
                    }

                    //3号传感器
                    try {
                        tvSensorHum3.text = (((mCharHelperHum.dataLists[2] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                        highlight.add(Highlight(e.x, mSensor3HumList[e.x.toInt()]["yValue"]!!.toFloat(), 2))
                    } catch (e: Exception) {
                        tvSensorHum3.text = "-%"
                    }

                    //4号传感器
                    try {
                        tvSensorHum4.text = (((mCharHelperHum.dataLists[3] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                        highlight.add(Highlight(e.x, mSensor4HumList[e.x.toInt()]["yValue"]!!.toFloat(), 3))
                    } catch (e: Exception) {
                        tvSensorHum4.text = "-%"
                    }

                    //外接传感器
                    try {
                        // External humidity is dataset 4 for type "1", the fifth list passed to
                        // handleData.
                        if (mSensor5HumList.isNotEmpty()) {
                            tvSensorHumOut.text = (((mCharHelperHum.dataLists[4] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                            highlight.add(Highlight(e.x, mSensor5HumList[e.x.toInt()]["yValue"]!!.toFloat(), 4))
                        }
                    } catch (e: Exception) {
                        tvSensorHumOut.text = "-%"
                    }
                } else if (mHwType == "2") {//电池供电
                    //1号传感器
                    try {
                        // Type "2" reads datasets 0–2 only.
                        tvSensorHum1.text = (((mCharHelperHum.dataLists[0] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                        highlight.add(Highlight(e.x, mSensor1HumList[e.x.toInt()]["yValue"]!!.toFloat(), 0))
                    } catch (e: Exception) {
                        tvSensorHum1.text = "-%"
                    }

                    //2号传感器
                    try {
                        tvSensorHum2.text = (((mCharHelperHum.dataLists[1] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                        highlight.add(Highlight(e.x, mSensor2HumList[e.x.toInt()]["yValue"]!!.toFloat(), 1))
                    } catch (e: Exception) {
                        tvSensorHum2.text = "-%"
                    }

                    //3号传感器
                    try {
                        tvSensorHum3.text = (((mCharHelperHum.dataLists[2] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                        highlight.add(Highlight(e.x, mSensor3HumList[e.x.toInt()]["yValue"]!!.toFloat(), 2))
                    } catch (e: Exception) {
                        tvSensorHum3.text = "-%"
                    }
                } else {//旧单显
                    //1号传感器
                    tvSensorHum1.text = (((mCharHelperHum.dataLists[0] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                    highlight.add(Highlight(e.x, mSensor1HumList[e.x.toInt()]["yValue"]!!.toFloat(), 0))

                    //外接传感器
                    try {
                        if (mSensor5HumList.isNotEmpty()) {
                            // Dataset 1, matching mSensor5HumList as the second list passed to
                            // handleData.
                            tvSensorHumOut.text = (((mCharHelperHum.dataLists[1] as List<*>)[e.x.toInt()] as Map<*, *>)["yValue"] as String?) + "%"
                            highlight.add(Highlight(e.x, mSensor5HumList[e.x.toInt()]["yValue"]!!.toFloat(), 1))
                        }
                    } catch (e: Exception) {
                        tvSensorHumOut.text = "-%"
                    }
                }
                lineChartHum.highlightValues(highlight.toTypedArray())
                lineChartHum.notifyDataSetChanged()
                lineChartHum.invalidate()
            }

            override fun onNothingSelected() {
            }
        })

        /**
         * co
         */
        lineChartCo.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            // CO uses four datasets for type "1" and one dataset for every other type, matching
            // the lists handed to handleData. Failed reads fall back to "-ppm".
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                val highlight = ArrayList<Highlight>()
                if (mHwType == "1") {//新单显
                    //1号传感器
                    try {
                        tvSensorCo1.text = (((mCharHelperCo.dataLists[0] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "ppm"
                        highlight.add(Highlight(e.x, mSensor1CoList[e.x.toInt()]["yValue"]!!.toFloat(), 0))
                    } catch (e: Exception) {
                        tvSensorCo1.text = "-ppm"
                    }

                    //2号传感器
                    try {
                        tvSensorCo2.text = (((mCharHelperCo.dataLists[1] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "ppm"
                        highlight.add(Highlight(e.x, mSensor2CoList[e.x.toInt()]["yValue"]!!.toFloat(), 1))
                    } catch (e: Exception) {
                        tvSensorCo2.text = "-ppm"
                    }

                    //3号传感器
                    try {
                        tvSensorCo3.text = (((mCharHelperCo.dataLists[2] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "ppm"
                        highlight.add(Highlight(e.x, mSensor3CoList[e.x.toInt()]["yValue"]!!.toFloat(), 2))
                    } catch (e: Exception) {
                        tvSensorCo3.text = "-ppm"
                    }

                    //4号传感器
                    try {
                        tvSensorCo4.text = (((mCharHelperCo.dataLists[3] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "ppm"
                        highlight.add(Highlight(e.x, mSensor4CoList[e.x.toInt()]["yValue"]!!.toFloat(), 3))
                    } catch (e: Exception) {
                        tvSensorCo4.text = "-ppm"
                    }
                } else {//旧单显
                    //1号传感器
                    tvSensorCo1.text = (((mCharHelperCo.dataLists[0] as List<*>)[e!!.x.toInt()] as Map<*, *>)["yValue"] as String?) + "ppm"
                    highlight.add(Highlight(e.x, mSensor1CoList[e.x.toInt()]["yValue"]!!.toFloat(), 0))
                }
                lineChartCo.highlightValues(highlight.toTypedArray())
                lineChartCo.notifyDataSetChanged()
                lineChartCo.invalidate()
            }

            override fun onNothingSelected() {
            }
        })
    }

    /**
     * Fills in the date labels, initialises the presenter with the stored user's login token and
     * farm id, requests records and configures the CO chart. The CO chart is configured only here,
     * while the temperature and humidity charts are reconfigured in initFanRecord on every
     * non-empty result.
     */
    override fun initData() {
        // Both labels must hold a day string before getFanRecord runs, because it appends clock
        // times to them.
        tvStartTime.text = TimeUtils.getYMDBeforeDays(0)
        tvEndTime.text = TimeUtils.getMonthDateString(Date())

        val user = UserRepository.getInstance(mContext).loadUserInfo()
        val loginToken = user.loginToken
        val pigframId = user.pigframId
        // Presenter initialisation comes before the first record request below.
        mPresenter!!.initData(loginToken, pigframId)

        // The request starts before the helpers and maps below are assigned, and initFanRecord
        // dereferences them, so the result has to arrive after initData returns.
        getFanRecord()

        // Each chart gets its own helper and x map, and initFanRecord passes the same pair back to
        // that helper.
        mCharHelperTemp = MyNewChartHelper()
        xTempMap = HashMap()
        mCharHelperHum = MyNewChartHelper()
        xHumMap = HashMap()
        mCharHelperCo = MyNewChartHelper()
        xCoMap = HashMap()


        // Sets the CO line count: four for type "1", one otherwise, matching the number of CO
        // lists passed to handleData in initFanRecord.
        if (mHwType == "1") {//新单显
            mCharHelperCo.setShowCount(4)

        } else {//旧单显
            mCharHelperCo.setShowCount(1)
        }
        // Same axis settings the temperature and humidity helpers receive in initFanRecord.
        mCharHelperCo.setReplaceXValue(false)
        mCharHelperCo.setLabelRotationAngle(-20)
        // Keys are legend labels. LinkedHashMap keeps insertion order, so the labels line up with
        // the CO lists in the order they are passed to handleData.
        val colorMap = LinkedHashMap<String, Int>()
        if (mHwType == "1") {//新单显
            colorMap["1号传感器"] = Color.parseColor("#87d5fc")
            colorMap["2号传感器"] = Color.parseColor("#19cb9b")
            colorMap["3号传感器"] = Color.parseColor("#f8ac00")
            colorMap["4号传感器"] = Color.parseColor("#656cfd")
        } else {//旧单显
            colorMap["1号传感器"] = Color.parseColor("#87d5fc")
        }

        // Same keys as colorMap, each mapped to 1.75f and handed to setWidth.
        val weightMap = LinkedHashMap<String, Float>()
        if (mHwType == "1") {//新单显
            weightMap["1号传感器"] = 1.75f
            weightMap["2号传感器"] = 1.75f
            weightMap["3号传感器"] = 1.75f
            weightMap["4号传感器"] = 1.75f
        } else {//旧单显
            weightMap["1号传感器"] = 1.75f
        }
        mCharHelperCo.setWidth(weightMap)

        //设置左y轴
        mCharHelperCo.showY = true
        mCharHelperCo.setUnit("ppm")
        // Binds the CO chart, its x map and its colours to the helper, done once here.
        mCharHelperCo.setLineChart(mContext, lineChartCo, xCoMap, colorMap)
        // Only exactly "0" hides rows 2–4 up front. Type "2" keeps them, and initFanRecord later
        // decides which rows become visible.
        if (mHwType == "0") {//原单显
            llSensorTemp2.visibility = View.GONE
            llSensorTemp3.visibility = View.GONE
            llSensorTemp4.visibility = View.GONE
            llSensorHum2.visibility = View.GONE
            llSensorHum3.visibility = View.GONE
            llSensorHum4.visibility = View.GONE
            llSensorCo2.visibility = View.GONE
            llSensorCo3.visibility = View.GONE
            llSensorCo4.visibility = View.GONE
        }


    }

    /**
     * Requests records covering whole days. A start label D1 and end label D2 become "D1 00:00:00"
     * to "D2 23:59:59", so picking the same day for both covers that entire day.
     */
    fun getFanRecord() {
        val hwDeviceId = hwDeviceId//设备ID
        val gmtStart = "${tvStartTime.text} " + "00:00:00"
        val gmtEnd = "${tvEndTime.text} " + "23:59:59"

        mPresenter!!.getFanRecord(hwDeviceId, gmtStart, gmtEnd)
    }


    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun setPresenter(presenter: SensorDetailsContract.Presenter?) {
        // Must happen before initData, which uses the presenter through !!.
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams that compose this transformer end at the pause event, so their results are
        // not delivered after the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {

    }

    /**
     * Called with each fetch result. An empty result clears all three charts and hides every row.
     * Otherwise the point lists are rebuilt, the temperature and humidity charts are configured,
     * all three helpers are fed, and the visible rows show each sensor's latest value.
     */
    override fun initFanRecord(recordList: List<FanRecordBean.ResourcesBean>) {
        // The list is replaced, not appended to, so the temperature listener's emptiness check
        // reflects only this result.
        mRecordList.clear()
        mRecordList.addAll(recordList)

        // The empty branch leaves the point lists untouched and only clears the charts and hides
        // the rows.
        if (recordList.isEmpty()) {
            mCharHelperTemp.clearChart(lineChartTemp, xTempMap)
            mCharHelperHum.clearChart(lineChartHum, xHumMap)
            mCharHelperCo.clearChart(lineChartCo, xCoMap)
            llSensorTemp1.visibility = View.GONE
            llSensorTemp2.visibility = View.GONE
            llSensorTemp3.visibility = View.GONE
            llSensorTemp4.visibility = View.GONE
            llSensorTempOut.visibility = View.GONE
            llSensorHum1.visibility = View.GONE
            llSensorHum2.visibility = View.GONE
            llSensorHum3.visibility = View.GONE
            llSensorHum4.visibility = View.GONE
            llSensorHumOut.visibility = View.GONE
            llSensorCo1.visibility = View.GONE
            llSensorCo2.visibility = View.GONE
            llSensorCo3.visibility = View.GONE
            llSensorCo4.visibility = View.GONE
        } else {
            // All lists are cleared together, so each ends with exactly recordList.size entries
            // and the indexes stay aligned across sensors.
            mSensor1TempList.clear()
            mSensor2TempList.clear()
            mSensor3TempList.clear()
            mSensor4TempList.clear()
            mSensor5TempList.clear()
            mSensor1HumList.clear()
            mSensor2HumList.clear()
            mSensor3HumList.clear()
            mSensor4HumList.clear()
            mSensor5HumList.clear()
            mSensor1CoList.clear()
            mSensor2CoList.clear()
            mSensor3CoList.clear()
            mSensor4CoList.clear()
            // Each record adds one point to each of the fourteen lists, all with the same x label.
            // For example, three records give three points per sensor at positions 0, 1 and 2.
            for (item in recordList) {
                val map1 = HashMap<String, String>()
                val map2 = HashMap<String, String>()
                val map3 = HashMap<String, String>()
                val map4 = HashMap<String, String>()
                val map5 = HashMap<String, String>()
                // The record time is converted by TimeUtils.getTimeChange for every map, so point
                // i of every list carries the same x label.
                map1["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map1["yValue"] = item.getCurrTemp1()
                map2["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map2["yValue"] = item.getCurrTemp2()
                map3["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map3["yValue"] = item.getCurrTemp3()
                map4["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map4["yValue"] = item.getCurrTemp4()
                mSensor1TempList.add(map1)
                mSensor2TempList.add(map2)
                mSensor3TempList.add(map3)
                mSensor4TempList.add(map4)
                // The fifth temperature reading is collected for every type, including type "2",
                // which never charts it.
                map5["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map5["yValue"] = item.getCurrTemp5()
                mSensor5TempList.add(map5)

                val map1Hum = HashMap<String, String>()
                val map2Hum = HashMap<String, String>()
                val map3Hum = HashMap<String, String>()
                val map4Hum = HashMap<String, String>()
                val map5Hum = HashMap<String, String>()
                map1Hum["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map1Hum["yValue"] = item.getCurrHum1()
                map2Hum["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map2Hum["yValue"] = item.getCurrHum2()
                map3Hum["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map3Hum["yValue"] = item.getCurrHum3()
                map4Hum["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map4Hum["yValue"] = item.getCurrHum4()
                mSensor1HumList.add(map1Hum)
                mSensor2HumList.add(map2Hum)
                mSensor3HumList.add(map3Hum)
                mSensor4HumList.add(map4Hum)
                map5Hum["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map5Hum["yValue"] = item.getCurrHum5()
                mSensor5HumList.add(map5Hum)

                // Each record holds four CO readings, so there is no fifth CO list.
                val map1Co = HashMap<String, String>()
                val map2Co = HashMap<String, String>()
                val map3Co = HashMap<String, String>()
                val map4Co = HashMap<String, String>()
                map1Co["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map1Co["yValue"] = item.getCurrCo21()
                map2Co["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map2Co["yValue"] = item.getCurrCo22()
                map3Co["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map3Co["yValue"] = item.getCurrCo23()
                map4Co["xValue"] = TimeUtils.getTimeChange(item.getGetTime())
                map4Co["yValue"] = item.getCurrCo24()
                mSensor1CoList.add(map1Co)
                mSensor2CoList.add(map2Co)
                mSensor3CoList.add(map3Co)
                mSensor4CoList.add(map4Co)
            }

            // Built per result. Key order must follow the order of the lists passed to handleData
            // below. For example, other types use "1号传感器" then "5号传感器", matching mSensor1TempList
            // then mSensor5TempList.
            val colorMap = LinkedHashMap<String, Int>()

            val weightMap = LinkedHashMap<String, Float>()

            // Same axis settings as the CO helper in initData.
            mCharHelperTemp.setReplaceXValue(false)
            mCharHelperTemp.setLabelRotationAngle(-20)
            if (mHwType == "1") {//新单显
                colorMap["1号传感器"] = Color.parseColor("#87d5fc")
                colorMap["2号传感器"] = Color.parseColor("#19cb9b")
                colorMap["3号传感器"] = Color.parseColor("#f8ac00")
                colorMap["4号传感器"] = Color.parseColor("#656cfd")
                colorMap["5号传感器"] = Color.parseColor("#3A59EF")
            } else if (mHwType == "2") {//电池供电
                colorMap["1号传感器"] = Color.parseColor("#87d5fc")
                colorMap["2号传感器"] = Color.parseColor("#19cb9b")
                colorMap["3号传感器"] = Color.parseColor("#f8ac00")
            } else {//旧单显
                colorMap["1号传感器"] = Color.parseColor("#87d5fc")
                colorMap["5号传感器"] = Color.parseColor("#3A59EF")
            }
            if (mHwType == "1") {//新单显
                weightMap["1号传感器"] = 1.75f
                weightMap["2号传感器"] = 1.75f
                weightMap["3号传感器"] = 1.75f
                weightMap["4号传感器"] = 1.75f
                weightMap["5号传感器"] = 1.75f
            } else if (mHwType == "2") {//电池供电
                weightMap["1号传感器"] = 1.75f
                weightMap["2号传感器"] = 1.75f
                weightMap["3号传感器"] = 1.75f
            } else {//旧单显
                weightMap["1号传感器"] = 1.75f
                weightMap["5号传感器"] = 1.75f
            }

            // Line count per type is 5, 3 or 2, equal to the number of lists passed to handleData
            // for that type.
            if (mHwType == "1") {//新单显
                mCharHelperTemp.setShowCount(5)
            } else if (mHwType == "2") {//电池供电
                mCharHelperTemp.setShowCount(3)
            } else {//旧单显
                mCharHelperTemp.setShowCount(2)
            }
            mCharHelperTemp.setWidth(weightMap)

            //设置左y轴
            mCharHelperTemp.showY = true
            mCharHelperTemp.setUnit("℃")
            // Bound on every non-empty result, unlike the CO chart, which is bound once in
            // initData.
            mCharHelperTemp.setLineChart(mContext, lineChartTemp, xTempMap, colorMap)


            // Humidity uses the same line counts as temperature.
            if (mHwType == "1") {//新单显
                mCharHelperHum.setShowCount(5)
            } else if (mHwType == "2") {//电池供电
                mCharHelperHum.setShowCount(3)
            } else {//旧单显
                mCharHelperHum.setShowCount(2)
            }

            mCharHelperHum.setReplaceXValue(false)
            mCharHelperHum.setLabelRotationAngle(-20)
            // Separate humidity maps with the same keys and colours as temperature, so sensors
            // keep one colour across both charts.
            val colorMapHum = LinkedHashMap<String, Int>()
            if (mHwType == "1") {//新单显
                colorMapHum["1号传感器"] = Color.parseColor("#87d5fc")
                colorMapHum["2号传感器"] = Color.parseColor("#19cb9b")
                colorMapHum["3号传感器"] = Color.parseColor("#f8ac00")
                colorMapHum["4号传感器"] = Color.parseColor("#656cfd")
                colorMapHum["5号传感器"] = Color.parseColor("#3A59EF")
            } else if (mHwType == "2") {//电池供电
                colorMapHum["1号传感器"] = Color.parseColor("#87d5fc")
                colorMapHum["2号传感器"] = Color.parseColor("#19cb9b")
                colorMapHum["3号传感器"] = Color.parseColor("#f8ac00")
            } else {//旧单显
                colorMapHum["1号传感器"] = Color.parseColor("#87d5fc")
                colorMapHum["5号传感器"] = Color.parseColor("#3A59EF")
            }

            val weightMapHum = LinkedHashMap<String, Float>()
            if (mHwType == "1") {//新单显
                weightMapHum["1号传感器"] = 1.75f
                weightMapHum["2号传感器"] = 1.75f
                weightMapHum["3号传感器"] = 1.75f
                weightMapHum["4号传感器"] = 1.75f
                weightMapHum["5号传感器"] = 1.75f
            } else if (mHwType == "2") {//电池供电
                weightMapHum["1号传感器"] = 1.75f
                weightMapHum["2号传感器"] = 1.75f
                weightMapHum["3号传感器"] = 1.75f
            } else {//旧单显
                weightMapHum["1号传感器"] = 1.75f
                weightMapHum["5号传感器"] = 1.75f
            }

            mCharHelperHum.setWidth(weightMapHum)

            //设置左y轴
            mCharHelperHum.showY = true
            mCharHelperHum.setUnit("%")
            mCharHelperHum.setLineChart(mContext, lineChartHum, xHumMap, colorMapHum)

            // The list order here fixes the dataset indexes the selection listeners use. For type
            // "1" temperature, indexes 0–3 are sensors 1–4 and index 4 is mSensor5TempList.
            if (mHwType == "1") {//新单显
                mCharHelperTemp.handleData(lineChartTemp, xTempMap, *arrayOf(mSensor1TempList, mSensor2TempList, mSensor3TempList, mSensor4TempList, mSensor5TempList))
                mCharHelperHum.handleData(lineChartHum, xHumMap, *arrayOf(mSensor1HumList, mSensor2HumList, mSensor3HumList, mSensor4HumList, mSensor5HumList))
                mCharHelperCo.handleData(lineChartCo, xCoMap, *arrayOf(mSensor1CoList, mSensor2CoList, mSensor3CoList, mSensor4CoList))
            } else if (mHwType == "2") {//电池供电
                mCharHelperTemp.handleData(lineChartTemp, xTempMap, *arrayOf(mSensor1TempList, mSensor2TempList, mSensor3TempList))
                mCharHelperHum.handleData(lineChartHum, xHumMap, *arrayOf(mSensor1HumList, mSensor2HumList, mSensor3HumList))
                // Types other than "1" chart only the first CO list. The other three CO lists are
                // filled but not passed on.
                mCharHelperCo.handleData(lineChartCo, xCoMap, mSensor1CoList)
            } else {//旧单显
                mCharHelperTemp.handleData(lineChartTemp, xTempMap, *arrayOf(mSensor1TempList, mSensor5TempList))
                mCharHelperHum.handleData(lineChartHum, xHumMap, *arrayOf(mSensor1HumList, mSensor5HumList))
                mCharHelperCo.handleData(lineChartCo, xCoMap, mSensor1CoList)
            }

            //展示
            if (mHwType == "1") {//新单显
                // Each shown row displays its sensor's last point. Index size - 1 is valid because
                // this branch runs only for a non-empty result, so every list has at least one
                // entry.
                llSensorTemp1.visibility = View.VISIBLE
                // Utils().getString receives the raw yValue, and the unit suffix is appended to
                // its result.
                tvSensorTemp1.text = Utils().getString(mSensor1TempList[mSensor1TempList.size - 1]["yValue"]) + "℃"
                llSensorTemp2.visibility = View.VISIBLE
                tvSensorTemp2.text = Utils().getString(mSensor2TempList[mSensor2TempList.size - 1]["yValue"]) + "℃"
                llSensorTemp3.visibility = View.VISIBLE
                tvSensorTemp3.text = Utils().getString(mSensor3TempList[mSensor3TempList.size - 1]["yValue"]) + "℃"
                llSensorTemp4.visibility = View.VISIBLE
                tvSensorTemp4.text = Utils().getString(mSensor4TempList[mSensor4TempList.size - 1]["yValue"]) + "℃"
                llSensorTempOut.visibility = View.VISIBLE
                tvSensorTempOut.text = Utils().getString(mSensor5TempList[mSensor5TempList.size - 1]["yValue"]) + "℃"
                llSensorHum1.visibility = View.VISIBLE
                tvSensorHum1.text = Utils().getString(mSensor1HumList[mSensor1HumList.size - 1]["yValue"]) + "%"
                llSensorHum2.visibility = View.VISIBLE
                tvSensorHum2.text = Utils().getString(mSensor2HumList[mSensor2HumList.size - 1]["yValue"]) + "%"
                llSensorHum3.visibility = View.VISIBLE
                tvSensorHum3.text = Utils().getString(mSensor3HumList[mSensor3HumList.size - 1]["yValue"]) + "%"
                llSensorHum4.visibility = View.VISIBLE
                tvSensorHum4.text = Utils().getString(mSensor4HumList[mSensor4HumList.size - 1]["yValue"]) + "%"
                llSensorHumOut.visibility = View.VISIBLE
                tvSensorHumOut.text = Utils().getString(mSensor5HumList[mSensor5HumList.size - 1]["yValue"]) + "%"
                llSensorCo1.visibility = View.VISIBLE
                tvSensorCo1.text = Utils().getString(mSensor1CoList[mSensor1CoList.size - 1]["yValue"]) + "ppm"
                llSensorCo2.visibility = View.VISIBLE
                tvSensorCo2.text = Utils().getString(mSensor2CoList[mSensor2CoList.size - 1]["yValue"]) + "ppm"
                llSensorCo3.visibility = View.VISIBLE
                tvSensorCo3.text = Utils().getString(mSensor3CoList[mSensor3CoList.size - 1]["yValue"]) + "ppm"
                llSensorCo4.visibility = View.VISIBLE
                tvSensorCo4.text = Utils().getString(mSensor4CoList[mSensor4CoList.size - 1]["yValue"]) + "ppm"
            } else if (mHwType == "2") {//电池供电
                llSensorTemp1.visibility = View.VISIBLE
                tvSensorTemp1.text = Utils().getString(mSensor1TempList[mSensor1TempList.size - 1]["yValue"]) + "℃"
                llSensorTemp2.visibility = View.VISIBLE
                tvSensorTemp2.text = Utils().getString(mSensor2TempList[mSensor2TempList.size - 1]["yValue"]) + "℃"
                llSensorTemp3.visibility = View.VISIBLE
                tvSensorTemp3.text = Utils().getString(mSensor3TempList[mSensor3TempList.size - 1]["yValue"]) + "℃"
                llSensorHum1.visibility = View.VISIBLE
                tvSensorHum1.text = Utils().getString(mSensor1HumList[mSensor1HumList.size - 1]["yValue"]) + "%"
                llSensorHum2.visibility = View.VISIBLE
                tvSensorHum2.text = Utils().getString(mSensor2HumList[mSensor2HumList.size - 1]["yValue"]) + "%"
                llSensorHum3.visibility = View.VISIBLE
                tvSensorHum3.text = Utils().getString(mSensor3HumList[mSensor3HumList.size - 1]["yValue"]) + "%"
                llSensorCo1.visibility = View.VISIBLE
                tvSensorCo1.text = Utils().getString(mSensor1CoList[mSensor1CoList.size - 1]["yValue"]) + "ppm"
            } else {//旧单显
                llSensorTemp1.visibility = View.VISIBLE
                tvSensorTemp1.text = Utils().getString(mSensor1TempList[mSensor1TempList.size - 1]["yValue"]) + "℃"
                llSensorTempOut.visibility = View.VISIBLE
                tvSensorTempOut.text = Utils().getString(mSensor5TempList[mSensor5TempList.size - 1]["yValue"]) + "℃"
                llSensorHum1.visibility = View.VISIBLE
                tvSensorHum1.text = Utils().getString(mSensor1HumList[mSensor1HumList.size - 1]["yValue"]) + "%"
                llSensorHumOut.visibility = View.VISIBLE
                tvSensorHumOut.text = Utils().getString(mSensor5HumList[mSensor5HumList.size - 1]["yValue"]) + "%"
                llSensorCo1.visibility = View.VISIBLE
                tvSensorCo1.text = Utils().getString(mSensor1CoList[mSensor1CoList.size - 1]["yValue"]) + "ppm"
            }
        }
    }
}
