/*
 * Shows a line chart of door picture counts for one device over a chosen date range. onCreate
 * reads the device id from the host activity's intent and the token and farm id from
 * UserRepository. initData hands the token and farm id to the presenter, fills both date fields
 * with a default range from seven days ago to today, requests counts and sets up MyNewChartHelper.
 * Picking either date re-requests with both fields, and results come back through
 * initDoorPicCount, which builds string maps for the helper and fills the selection labels.
 * setPresenter must run before initData or any date click, since mPresenter is lateinit.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorPicCountBean
import com.garbedor.zzhopen.piglinkdevice.contract.DoorPicCountContract
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.piglinklinechart.MyLineChart
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper
import java.util.Collections

class DoorPicCountFragment : BaseFragment(), DoorPicCountContract.View {
    /**
     * Stays -1 when the intent carries no "hwDeviceId" extra, and is then sent to the presenter as
     * "-1".
     */
    var hwDeviceId = -1
    private lateinit var helper: MyNewChartHelper
    /**
     * Empty map created in initData and passed to the helper in both setLineChart and handleData;
     * this class never writes to it.
     */
    private lateinit var mXvalues: Map<Int, String>
    lateinit var mPresenter: DoorPicCountContract.Presenter
    private var loginToken = ""
    private var pigfarmId = ""
    /**
     * Set in onResume so onPause can report how long the screen was visible.
     */
    private var mStartTimeL: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_door_pic_trend, container, false)
    }

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the span from the onResume timestamp to now under a fixed code; the !! throws if
        // the fragment is already detached.
        AppUeAssist().appUeAssist(activity!!, "1B038", mStartTimeL, System.currentTimeMillis())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs an attached activity; the !! throws otherwise.
        hwDeviceId = activity!!.intent.getIntExtra("hwDeviceId", -1)
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        loginToken = user.loginToken
        pigfarmId = user.pigframId
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tvStartTime).setOnClickListener({
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    requireView().findViewById<TextView>(R.id.tvStartTime).text = time
                    // Both fields are read again so the end not just picked keeps its earlier
                    // value; a field still showing its hint falls back to 7 days ago or today.
                    mPresenter.getDoorPicCount(hwDeviceId.toString(),
                            if (requireView().findViewById<TextView>(R.id.tvStartTime).text.toString() == "开始日期") TimeUtils.getYMDBeforeDays(7) else requireView().findViewById<TextView>(R.id.tvStartTime).text.toString(),
                            if (requireView().findViewById<TextView>(R.id.tvEndTime).text.toString() == "结束日期") TimeUtils.getYMDBeforeDays(0) else requireView().findViewById<TextView>(R.id.tvEndTime).text.toString())

                }
            })
        })
        requireView().findViewById<TextView>(R.id.tvEndTime).setOnClickListener({
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    requireView().findViewById<TextView>(R.id.tvEndTime).text = time
                    mPresenter.getDoorPicCount(hwDeviceId.toString(),
                            if (requireView().findViewById<TextView>(R.id.tvStartTime).text.toString() == "开始日期") TimeUtils.getYMDBeforeDays(7) else requireView().findViewById<TextView>(R.id.tvStartTime).text.toString(),
                            if (requireView().findViewById<TextView>(R.id.tvEndTime).text.toString() == "结束日期") TimeUtils.getYMDBeforeDays(0) else requireView().findViewById<TextView>(R.id.tvEndTime).text.toString())

                }
            })
        })
        requireView().findViewById<MyLineChart>(R.id.lineChartDoorPic).setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {
            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The entry's x is used as an index into the first series, so x must equal the
                // point's position in dataList; the !! throws if no entry is passed.
                val xValue = helper.dataLists[0][e!!.x.toInt()]["xValue"]
                val yValue = helper.dataLists[0][e.x.toInt()]["yValue"]
                requireView().findViewById<TextView>(R.id.tvSelectTime).text = "$xValue:"
                requireView().findViewById<TextView>(R.id.tvSelectValue).text = "${yValue}人(车)/次"
            }
        })
    }

    override fun initData() {
        mPresenter.initData(loginToken, pigfarmId)
        // Filling both fields first means the hint fallbacks below never apply on this first
        // request.
        requireView().findViewById<TextView>(R.id.tvStartTime).text = TimeUtils.getYMDBeforeDays(7)
        requireView().findViewById<TextView>(R.id.tvEndTime).text = TimeUtils.getYMDBeforeDays(0)
        // Fall back to the default range while the date fields still show their hint texts
        mPresenter.getDoorPicCount(hwDeviceId.toString(),
                if (requireView().findViewById<TextView>(R.id.tvStartTime).text.toString() == "开始日期") TimeUtils.getYMDBeforeDays(7) else requireView().findViewById<TextView>(R.id.tvStartTime).text.toString(),
                if (requireView().findViewById<TextView>(R.id.tvEndTime).text.toString() == "结束日期") TimeUtils.getYMDBeforeDays(0) else requireView().findViewById<TextView>(R.id.tvEndTime).text.toString())

        helper = MyNewChartHelper()
        val colorMap = LinkedHashMap<String, Int>()
        colorMap["picCount"] = mContext.resources.getColor(R.color.colorBtnMain)
        mXvalues = HashMap()
        // One series, matching the single "picCount" color key.
        helper.showCount = 1
        helper.isShowY = true
        helper.isDrawCircles = true
        helper.setLineChart(mContext, requireView().findViewById(R.id.lineChartDoorPic), mXvalues, colorMap)

    }


    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initDoorPicCount(beanList: List<DoorPicCountBean.ResourceBean>) {
        // An empty result clears the chart and shows the no-data text, while the selection labels
        // keep whatever they showed before.
        if (beanList.isEmpty()) {
            val lineChartDoorPic = requireView().findViewById<MyLineChart>(R.id.lineChartDoorPic)
            lineChartDoorPic.setNoDataText("暂无数据")
            lineChartDoorPic.clear()
            lineChartDoorPic.invalidate()
            return
        }
        // Reverses the presenter's list in place, so the chart draws the beans in the opposite
        // order from how they arrived.
        Collections.reverse(beanList)
        val dataList = ArrayList<Map<String, String>>()
        // Each bean becomes one map of string values keyed "xValue" and "yValue", the same keys
        // the value-selected listener reads back.
        for (resourceBean in beanList) {
            val map1 = HashMap<String, String>()
            map1["xValue"] = resourceBean.countTime
            map1["yValue"] = resourceBean.countNum.toString()
            dataList.add(map1)
        }
        helper.handleData(requireView().findViewById(R.id.lineChartDoorPic), mXvalues, dataList)
        // The labels default to the last point after reversal, which is the first bean received;
        // for beans [A, B, C] the list becomes [C, B, A] and the labels show A.
        requireView().findViewById<TextView>(R.id.tvSelectTime).text = "${dataList[dataList.size - 1]["xValue"]}:"
        requireView().findViewById<TextView>(R.id.tvSelectValue).text = "${dataList[dataList.size - 1]["yValue"]}人(车)/次"

    }

    override fun setPresenter(presenter: DoorPicCountContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams using this transformer end on the next pause, so a response that arrives
        // after onPause is not delivered to this view.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    /**
     * Error messages from the presenter are dropped.
     */
    override fun logErrorMsg(msg: String) {
    }

    companion object {
        /**
         * Returns a fragment with no arguments; the device id comes from the host activity's
         * intent in onCreate.
         */
        fun newInstance(): DoorPicCountFragment {
            return DoorPicCountFragment()
        }
    }
}
