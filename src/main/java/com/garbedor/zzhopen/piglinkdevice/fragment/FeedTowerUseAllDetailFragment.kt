/*
 * Shows one feed tower's monthly "放料" line chart, along with use and add totals for the tower
 * whose id comes in the host activity's intent. initData creates the presenter, which hands itself
 * back through setPresenter, and then requests the current month. Choosing another month in llTime
 * repeats that request for the new range. The presenter answers through initUseList, which fills
 * the chart and the use total, and initAddList, which fills the add total. Every value is divided
 * by 1000 and rounded to two decimals before it is shown.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.ChildFeedTowerBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerUseOrAddListBean
import com.garbedor.zzhopen.piglinkdevice.contract.FeedTowerUseAllContract
import com.garbedor.zzhopen.piglinkdevice.presenter.FeedTowerUseAllPresenter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper
import kotlinx.android.synthetic.main.fragment_feed_tower_use_all_detail.*

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

class FeedTowerUseAllDetailFragment : BaseFragment() ,FeedTowerUseAllContract.View{
    // X轴数据
    private var xValues: MutableMap<Int,String>? = null
    // 线性图表辅助类
    private var mChartHelper: MyNewChartHelper? = null
    /**
     * Tower id taken from the intent's "id" extra in initData. The month picker reuses it for
     * every later query.
     */
    private var hwNums :String = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed_tower_use_all_detail,container,false)
    }
    override fun initListener() {

        llTime.setOnClickListener {
            // The picked time is a year-month string. The query runs from the first day at
            // 00:00:00 to the last day given by TimeUtils.getLastDayofMonth at 23:59:59.
            TimeDialogUtils().showSingleMonthDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvTime.text = time
                    mPresenter!!.getUseList(hwNums,time+"-01 00:00:00",
                            TimeUtils.getLastDayofMonth(time)+" 23:59:59")
                }
            })
        }
    }
    private var mPresenter: FeedTowerUseAllContract.Presenter? = null
    /**
     * The presenter has to be constructed first because its constructor fills mPresenter. The
     * token is then passed before getUseList runs, and each of these calls would throw on a null
     * mPresenter.
     */
    override fun initData() {
        // the presenter registers itself through setPresenter
        FeedTowerUseAllPresenter(mContext, this)
        //获取当前月份
        val date = Date()
        val currentMonth = TimeUtils.getYearMonthDateString(date)
        tvTime.text = currentMonth
        // The intent's "lowValue" and "highValue" fill the totals until initUseList and
        // initAddList replace them. The "!!" on the "id" extra throws if that extra is missing.
        tvUse.text = activity!!.intent.getStringExtra("lowValue")
        tvAdd.text = activity!!.intent.getStringExtra("highValue")
        hwNums = activity!!.intent.getStringExtra("id")!!
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user.loginToken)
        mPresenter!!.getUseList(hwNums,TimeUtils.getYearMonthDateString(date)+"-01 00:00:00",
                TimeUtils.getLastDayofMonth(TimeUtils.getYearMonthDateString(date))+" 23:59:59")
        mChartHelper = MyNewChartHelper()
        mChartHelper!!.setUnit("T")
        mChartHelper!!.setShowY(true)//显示Y轴描述
        mChartHelper!!.setShowMarkerView(true)//点击弹框
        xValues = hashMapOf<Int, String>()
        // A single series, keyed by its legend label and mapped to its line colour.
        val yValues = linkedMapOf("放料"  to mContext.resources.getColor(R.color.colorBtnMain))
        mChartHelper!!.setLineChart(mContext, lineChart, xValues, yValues)

    }



    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initUseList(dataList: Map<String, String>) {
        if (dataList ==null ||dataList.isEmpty()) {
            mChartHelper!!.clearChart(lineChart, xValues)
            tvUse.text = "-"
        } else {
            val dataList1: MutableList<Map<String, String>> = ArrayList()
            var countNum : Double = 0.0
            for (entry in dataList) {
                val value = HashMap<String, String>()
                // Drops the first five characters of each key, so a key shaped "AAAA-BB-CC"
                // becomes the label "BB-CC". A key shorter than five characters throws.
                value["xValue"] = (entry.key.substring(5))
                // Each point is converted separately. For example, a raw "2500" is plotted as 2.5.
                value["yValue"] = ArithUtil.div(CountUtils.getDoubleByStr(entry.value), 1000.0, 2)
                        .toString()
                // The total adds the raw values and divides once. With two points of 1234, each
                // plots as 1.23, but the total is 2468 / 1000, so it can differ slightly from the
                // sum of the plotted points.
                countNum += CountUtils.getDoubleByStr(entry.value)
                dataList1.add(value)
            }
            tvUse.text = (ArithUtil.div(countNum, 1000.0, 2).toString())
            mChartHelper!!.handleData(lineChart, xValues, dataList1)
        }
    }

    /**
     * Only the add total is computed here; nothing is charted. The raw values are summed and then
     * divided by 1000 to two decimals.
     */
    override fun initAddList(dataList: Map<String, String>) {
        if (dataList ==null ||dataList.isEmpty()){
            tvAdd.text = "-"
        }else {
            var countNum : Double = 0.0
            for (entry in dataList) {
                countNum += CountUtils.getDoubleByStr(entry.value)
            }
            tvAdd.text = (ArithUtil.div(countNum, 1000.0, 2).toString())
        }
    }

    override fun setPresenter(presenter: FeedTowerUseAllContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests the presenter ties to this transformer stop when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(str: String?) {

    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun initUseOrAddList(dataList: List<FeedTowerUseOrAddListBean.ResourcesBean>) {

    }

    override fun addUseOrAddList(dataList: List<FeedTowerUseOrAddListBean.ResourcesBean>) {

    }

    override fun finishRefeshOrLoadMore(isRefresh: Boolean, isLoadingMore: Boolean) {

    }

    override fun initChildFeedList(dataList: List<ChildFeedTowerBean.Resource>) {

    }

    companion object {
        /**
         * Takes no arguments, because every input is read from the host activity's intent.
         */
        fun newInstance():FeedTowerUseAllDetailFragment{
            return FeedTowerUseAllDetailFragment()
        }
    }
}
