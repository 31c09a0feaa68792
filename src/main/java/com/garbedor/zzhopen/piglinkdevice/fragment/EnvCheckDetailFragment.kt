/*
 * Shows one sensor's temperature, humidity and gas readings as three line charts over a day range
 * picked in two date labels. initData reads the device and sensor ids from the host activity's
 * intent, sets both labels to today and calls getInfo. getInfo asks the presenter for sensor types
 * "1", "2" and "3". Results come back through initSensorData, which turns each bean into an x/y
 * string map and passes the list to that type's chart helper, or clears the chart when the list is
 * empty. Picking a new date in either label runs getInfo again.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvCheckDetailBean
import com.garbedor.zzhopen.piglinkdevice.contract.EnvCheckDetailContract
import com.garbedor.zzhopen.piglinkdevice.presenter.EnvCheckDetailPresenter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper
import kotlinx.android.synthetic.main.fragment_env_check_details.*
import java.util.Date

class EnvCheckDetailFragment : BaseFragment(), EnvCheckDetailContract.View {
    companion object {
        /**
         * Takes no arguments because the device and sensor ids are read from the host activity's
         * intent in initData, not from fragment arguments.
         */
        fun newInstance() = EnvCheckDetailFragment()
    }

    /**
     * Set only through setPresenter, which the presenter's constructor calls from initData.
     */
    private var mPresenter: EnvCheckDetailContract.Presenter? = null

    /**
     * Filled from the intent extras "hwDeviceId" and "id" in initData, then sent with every
     * request in getInfo.
     */
    private var hwNum = ""
    private var sensorNum = ""

    private var mCharHelperTemp: MyNewChartHelper? = null
    /**
     * Each chart has its own x map, handed to the helper in setLineChart and passed again on every
     * handleData or clearChart for that chart.
     */
    private var xTempMap: MutableMap<Int, String>? = null
    /**
     * Rebuilt on each non-empty type "1" response; each entry has the keys "xValue" (formatted
     * time) and "yValue" (reading string).
     */
    private val mTempList: MutableList<Map<String, String>> = mutableListOf()
    private var mCharHelperHum: MyNewChartHelper? = null
    private var xHumMap: MutableMap<Int, String>? = null
    private val mHumList: MutableList<Map<String, String>> = mutableListOf()
    private var mCharHelperCo: MyNewChartHelper? = null
    private var xCoMap: MutableMap<Int, String>? = null
    private val mCoList: MutableList<Map<String, String>> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_env_check_details, container, false)
    }

    override fun initListener() {
        // Choosing a date rewrites the label and reloads all three charts, because getInfo always
        // requests every sensor type.
        tvStartTime.setOnClickListener {
            val mTimeDialogUtils = TimeDialogUtils()
            mTimeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    getInfo()
                }
            })
        }
        tvEndTime.setOnClickListener {
            val mTimeDialogUtils = TimeDialogUtils()
            mTimeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    getInfo()
                }
            })
        }
    }

    override fun initData() {
        // The presenter registers itself through setPresenter
        EnvCheckDetailPresenter(mContext, this)
        val mUserInfo = UserRepository.getInstance(mContext).loadUserInfo()
        // Works only because the constructor call above has already stored the presenter through
        // setPresenter; otherwise mPresenter is still null and the !! throws.
        mPresenter!!.initData(mUserInfo.loginToken)
        // The !! makes the fragment throw if the host activity's intent lacks either extra.
        hwNum = activity!!.intent.getStringExtra("hwDeviceId")!!
        sensorNum = activity!!.intent.getStringExtra("id")!!
        // Both labels start at today, so the first query covers that single day from 00:00:00 to
        // 23:59:59.
        tvStartTime.text = TimeUtils.getMonthDateString(Date())
        tvEndTime.text = TimeUtils.getMonthDateString(Date())
        getInfo()

        // 实时温度
        mCharHelperTemp = MyNewChartHelper()
        // The helper keeps this map instance, so it must not be replaced after setLineChart; later
        // calls pass the same object back.
        xTempMap = HashMap()
        mCharHelperTemp!!.isReplaceXValue = false
        mCharHelperTemp!!.labelRotationAngle = -20
        val dataColorTemp: MutableMap<String, Int> = LinkedHashMap()
        dataColorTemp["1号传感器"] = Color.parseColor("#87d5fc")
        val widthTemp: MutableMap<String, Float> = LinkedHashMap()
        // Line width and colour are keyed by the same series name, so both maps describe one
        // series.
        widthTemp["1号传感器"] = 1.75f
        mCharHelperTemp!!.width = widthTemp
        mCharHelperTemp!!.isShowY = true
        mCharHelperTemp!!.unit = "℃"
        mCharHelperTemp!!.isShowMarkerView = true
        mCharHelperTemp!!.setLineChart(mContext, lineChartTemp, xTempMap, dataColorTemp)

        // 实时湿度
        mCharHelperHum = MyNewChartHelper()
        xHumMap = HashMap()
        mCharHelperHum!!.isReplaceXValue = false
        mCharHelperHum!!.labelRotationAngle = -20
        val dataColorHum: MutableMap<String, Int> = LinkedHashMap()
        dataColorHum["1号传感器"] = Color.parseColor("#87d5fc")
        val widthHum: MutableMap<String, Float> = LinkedHashMap()
        widthHum["1号传感器"] = 1.75f
        mCharHelperHum!!.width = widthHum
        mCharHelperHum!!.isShowY = true
        mCharHelperHum!!.unit = "%"
        mCharHelperHum!!.isShowMarkerView = true
        mCharHelperHum!!.setLineChart(mContext, lineChartHum, xHumMap, dataColorHum)

        // 危险气体
        mCharHelperCo = MyNewChartHelper()
        xCoMap = HashMap()
        mCharHelperCo!!.isReplaceXValue = false
        mCharHelperCo!!.labelRotationAngle = -20
        val dataColorCo: MutableMap<String, Int> = LinkedHashMap()
        dataColorCo["1号传感器"] = Color.parseColor("#87d5fc")
        val widthCo: MutableMap<String, Float> = LinkedHashMap()
        widthCo["1号传感器"] = 1.75f
        mCharHelperCo!!.width = widthCo
        mCharHelperCo!!.isShowY = true
        mCharHelperCo!!.unit = "ppm"
        mCharHelperCo!!.isShowMarkerView = true
        mCharHelperCo!!.setLineChart(mContext, lineChartCo, xCoMap, dataColorCo)
    }

    /**
     * Label text is used as-is: a start label X becomes "X 00:00:00" and an end label Y becomes "Y
     * 23:59:59", so the whole end day is included. The three requests differ only in the type
     * code, and each answer reaches initSensorData tagged with that code.
     */
    fun getInfo() {
        // 温度
        mPresenter!!.getSensorData(hwNum, sensorNum, "1", "${tvStartTime.text} 00:00:00", "${tvEndTime.text} 23:59:59")
        // 湿度
        mPresenter!!.getSensorData(hwNum, sensorNum, "2", "${tvStartTime.text} 00:00:00", "${tvEndTime.text} 23:59:59")
        // 危险气体
        mPresenter!!.getSensorData(hwNum, sensorNum, "3", "${tvStartTime.text} 00:00:00", "${tvEndTime.text} 23:59:59")
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initSensorData(dataList: MutableList<EnvCheckDetailBean.ResourcesBean>, sensorType: String) {
        // An empty result for a sensor type clears only the chart for that type. A non-empty
        // result with a type other than "1", "2" or "3" is ignored.
        if (dataList.isEmpty()) {
            when (sensorType) {
                "1" -> mCharHelperTemp!!.clearChart(lineChartTemp, xTempMap)
                "2" -> mCharHelperHum!!.clearChart(lineChartHum, xHumMap)
                "3" -> mCharHelperCo!!.clearChart(lineChartCo, xCoMap)
            }
        } else {
            // Reverses the received list in place, so the last element received becomes the first
            // point plotted; the caller's list is changed too.
            dataList.reverse()
            when (sensorType) {
                "1" -> {
                    // Clearing first makes each response replace the earlier series instead of
                    // adding to it.
                    mTempList.clear()
                    for (bean in dataList) {
                        val xMap: MutableMap<String, String> = HashMap()
                        // The x label comes from the bean's getTime through TimeUtils.getMDHM; the
                        // y value is passed on as the raw string envVal.
                        xMap["xValue"] = TimeUtils.getMDHM(bean.getTime)
                        xMap["yValue"] = bean.envVal
                        mTempList.add(xMap)
                    }
                    // The helper gets the shared x map and the freshly built list, so the chart
                    // shows only this response's points.
                    mCharHelperTemp!!.handleData(lineChartTemp, xTempMap, mTempList)
                }
                "2" -> {
                    mHumList.clear()
                    for (bean in dataList) {
                        val xMap: MutableMap<String, String> = HashMap()
                        xMap["xValue"] = TimeUtils.getMDHM(bean.getTime)
                        xMap["yValue"] = bean.envVal
                        mHumList.add(xMap)
                    }
                    mCharHelperHum!!.handleData(lineChartHum, xHumMap, mHumList)
                }
                "3"-> {
                    mCoList.clear()
                    for (bean in dataList) {
                        val xMap: MutableMap<String, String> = HashMap()
                        xMap["xValue"] = TimeUtils.getMDHM(bean.getTime)
                        xMap["yValue"] = bean.envVal
                        mCoList.add(xMap)
                    }
                    mCharHelperCo!!.handleData(lineChartCo, xCoMap, mCoList)
                }
            }
        }
    }

    override fun setPresenter(presenter: EnvCheckDetailContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams built with this transformer are disposed when the fragment pauses, so
        // responses that arrive after a pause never reach the view methods.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    /**
     * Messages from the presenter are shown to the user as a toast through BaseFragment.
     */
    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {
    }
}
