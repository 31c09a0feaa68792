/*
 * Shows one feed tower's usage: a chart of the month's daily release amounts, the month's use and
 * add totals, a paged list of records for a day tapped on the chart, and a grid of child towers.
 * The fragment sends requests to FeedTowerUseAllContract.Presenter, and results come back through
 * the View callbacks below. initData must run before initListener, because the listener setup
 * dereferences the grid adapter that initData creates. The device number in hwNums, the year shown
 * in tvTime and selectTime are the state that later requests are built from.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.ChildFeedTowerBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerInfoBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerUseOrAddListBean
import com.garbedor.zzhopen.piglinkdevice.activity.ChildFeedTowerSettingActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.FeedTowerAdapter
import com.garbedor.zzhopen.piglinkdevice.adapter.FeedTowerDetailAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.FeedTowerUseAllContract
import com.garbedor.zzhopen.piglinkdevice.presenter.FeedTowerUseAllPresenter
import com.garbedor.zzhopen.utils.ArithUtil
import com.garbedor.zzhopen.utils.CountUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import com.garbedor.zzhopen.widget.piglinklinechart.MyNewChartHelper
import kotlinx.android.synthetic.main.fragment_feed_tower_use_detail.*
import java.util.Collections
import java.util.Date

class FeedTowerUseDetailFragment : BaseFragment(), FeedTowerUseAllContract.View {

    private var mPresenter: FeedTowerUseAllContract.Presenter? = null

    /**
     * Shared chart state: it is created empty in initData and the same map is passed to
     * setLineChart, handleData and clearChart.
     */
    private var xValues:Map<@JvmSuppressWildcards Int, String>? = null

    private var mChartHelper:MyNewChartHelper? = null

    /**
     * Device number from the host intent's "hwDeviceId" extra; every use, add and detail request
     * is sent with it.
     */
    private var hwNums = ""

    private var mAdapter:FeedTowerDetailAdapter? = null

    /**
     * Row count of the last detail page before filtering, which decides whether load-more may
     * request again.
     */
    private var mCurItemSize = 0

    /**
     * Day picked on the chart; it is empty until a point is selected.
     */
    private var selectTime = ""

    private var mFeedTowerAdapter:FeedTowerAdapter? = null

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams bound here end at PAUSE, which is why onResume issues its request again.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feed_tower_use_detail, container, false)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including on return from the settings screen opened from the
        // grid. It uses the "num" extra, not hwDeviceId.
        mPresenter!!.getChildFeedList(mutableMapOf("mainHwNum" to activity!!.intent.getStringExtra("num")!!))
    }

    override fun setPresenter(presenter: FeedTowerUseAllContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun initListener() {
        llTime.setOnClickListener {
            val util = TimeDialogUtils()
            util.showSingleMonthDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvTime.text = time
                    // The range runs from the first of the chosen month at midnight to 23:59:59 on
                    // its last day, as given by getLastDayofMonth.
                    mPresenter!!.getUseList(hwNums,"$time-01 00:00:00","${TimeUtils.getLastDayofMonth(time)} 23:59:59")
                }
            })
        }
        lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onNothingSelected() {

            }

            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // Chart labels have the year stripped in initUseList, so the year is taken back
                // from the first four characters of tvTime.
                val year = tvTime.text.toString().substring(0,4)
                // The entry's x value is used as an index into the first series, which yields that
                // point's stored "xValue" label.
                val time = mChartHelper!!.getDataLists()[0][e!!.x.toInt()]["xValue"]
                selectTime = "$year-${time}"
                // With both flags false, finishRefeshOrLoadMore stops no indicator for this
                // request.
                mPresenter!!.getUseOrAddList(false,false,hwNums,"$selectTime 00:00:00","$selectTime 23:59:59")
            }
        })

        //刷新加载监听
        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener{
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // mCurItemSize is the unfiltered size of the last page received. Fewer than 50
                // rows is treated as the last page, so no further request is made.
                if (mCurItemSize < "50".toInt()) {
                    showToast("无更多数据")
                    srLayout.finishLoadmore()
                } else {
                    mPresenter!!.getUseOrAddList(false,true,hwNums,"$selectTime 00:00:00","$selectTime 23:59:59")
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                mPresenter!!.getUseOrAddList(true,false,hwNums,"$selectTime 00:00:00","$selectTime 23:59:59")
            }
        })
        // mFeedTowerAdapter is only assigned in initData; here it is dereferenced with !!.
        mFeedTowerAdapter!!.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            // The bean's fields become the extras that ChildFeedTowerSettingActivity is started
            // with.
            val bean = adapter.data[position] as FeedTowerInfoBean
            intent.putExtra("id",bean.hwId)
            intent.putExtra("hwDeviceId",bean.hwNum)
            intent.putExtra("setValue",bean.value)
            intent.putExtra("name",bean.name)
            intent.setClass(mContext, ChildFeedTowerSettingActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {
        // The instance is not stored here. mPresenter is dereferenced two lines below, so
        // setPresenter must already have been called with it.
        FeedTowerUseAllPresenter(mContext,this)
        tvTime.text = TimeUtils.getYearMonthDateString(Date())
        // These intent values are only placeholders, and initUseList and initAddList overwrite
        // them once totals arrive.
        tvUse.text = activity!!.intent.getStringExtra("lowValue")
        tvAdd.text = activity!!.intent.getStringExtra("highValue")
        hwNums = activity!!.intent.getStringExtra("hwDeviceId")!!
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        val token = user.loginToken
        mPresenter!!.initData(token)
        // This first request covers the current month, matching the month written into tvTime
        // above.
        mPresenter!!.getUseList(hwNums,"${TimeUtils.getYearMonthDateString(Date())}-01 00:00:00","${TimeUtils.getLastDayofMonth(TimeUtils.getYearMonthDateString(Date()))} 23:59:59")

        mChartHelper = MyNewChartHelper()
        mChartHelper!!.setUnit("T")
        mChartHelper!!.setShowY(true)
        mChartHelper!!.setShowMarkerView(true)
        xValues = HashMap()
        // There is a single named series, and LinkedHashMap keeps the series in insertion order.
        val colorMap = LinkedHashMap<String,Int>()
        colorMap.put("放料",mContext.resources.getColor(R.color.colorBtnMain))
        mChartHelper!!.setLineChart(mContext,lineChart,xValues,colorMap)

        rvDetail.layoutManager = LinearLayoutManager(mContext)
        mAdapter = FeedTowerDetailAdapter(R.layout.item_feed_tower_detail)
        rvDetail.adapter = mAdapter

        rvChildFeed.layoutManager = GridLayoutManager(mContext,3)
        mFeedTowerAdapter = FeedTowerAdapter(R.layout.item_feed_tower)
        rvChildFeed.adapter = mFeedTowerAdapter

        // The grid stays hidden until initChildFeedList receives a non-empty list.
        rvChildFeed.visibility = View.GONE
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun initUseList(dataList: Map<String, String>) {
        // Entries are sorted by the plain string order of their keys so the chart points follow
        // key order. substring(5) then drops the first five characters, such as a leading year and
        // dash, to form the x label. Worked example: values "1500" and "2250" plot as 1.5 and
        // 2.25, and tvUse shows 3.75. Each value is divided by 1000 and rounded to 2 places.
        if (dataList != null && !dataList.isEmpty()) {
            val dataListTemplate = ArrayList<Map<String, String>>()
            var sum = 0.0
            val list: MutableList<Map.Entry<String, String>> = java.util.ArrayList(dataList.entries)
            Collections.sort(list, object : Comparator<Map.Entry<String, String>> {
                override fun compare(o1: Map.Entry<String, String>, o2: Map.Entry<String, String>): Int {
                    return o1.key.compareTo(o2.key)
                }
            })
            for ((key1,value) in list) {
                val map = HashMap <String,String>()
                val key = key1.substring(5)
                map["xValue"] = key
                val num = CountUtils.getDoubleByStr(value)
                map["yValue"] = ArithUtil.div(num,1000.0,2).toString()
                val num2= CountUtils.getDoubleByStr(value)
                sum += num2
                dataListTemplate.add(map)
            }

            tvUse.text = ArithUtil.div(sum,1000.0,2).toString()

            mChartHelper!!.handleData(lineChart,xValues,dataListTemplate)
        } else {
            // With no data the chart is cleared through the same xValues map and the use total
            // shows "-".
            mChartHelper!!.clearChart(lineChart,xValues)
            tvUse.text = "-"
        }
    }

    override fun initAddList(dataList: Map<String, String>) {
        if (dataList != null && !dataList.isEmpty()){
            var sum = 0.0
            // Add values are only totalled, never charted, so their order does not matter. For
            // example, "800" and "450" show as 1.25.
            for ((_,value) in dataList) {
                val num = CountUtils.getDoubleByStr(value)
                sum += num
            }
            tvAdd.text = ArithUtil.div(sum,1000.0,2).toString()
        } else {
            tvAdd.text = "-"
        }
    }

    override fun initUseOrAddList(dataList: List<FeedTowerUseOrAddListBean.ResourcesBean>) {
        // The size is taken before filtering, so load-more follows the server's page size. For
        // example, 50 rows returned with 30 kept still allows another page, while 49 returned does
        // not.
        mCurItemSize = dataList.size
        llDetail.visibility = View.VISIBLE
        val list = mutableListOf<FeedTowerUseOrAddListBean.ResourcesBean>()
        for (l in dataList) {
            // Only records whose dataFlag is "0011" or "0022" reach the list.
            if (l.dataFlag == "0011" || l.dataFlag == "0022") {
                list.add(l)
            }
        }
        // setNewData replaces the list, while addUseOrAddList below appends with the same filter.
        mAdapter!!.setNewData(list)
    }

    override fun addUseOrAddList(dataList: List<FeedTowerUseOrAddListBean.ResourcesBean>) {
        mCurItemSize = dataList.size
        val list = mutableListOf<FeedTowerUseOrAddListBean.ResourcesBean>()
        for (l in dataList) {
            if (l.dataFlag == "0011" || l.dataFlag == "0022") {
                list.add(l)
            }
        }
        mAdapter!!.addData(list)
    }

    override fun finishRefeshOrLoadMore(refresh: Boolean, loadMore: Boolean) {
        // If both flags are true, only the refresh indicator is stopped.
        if (refresh) {
            srLayout.finishRefresh()
        } else if (loadMore) {
            srLayout.finishLoadmore()
        }
    }

    override fun initChildFeedList(dataList: List<ChildFeedTowerBean.Resource>) {
        // An empty list changes nothing, so the grid keeps its earlier state, hidden or showing
        // previous items.
        if (dataList.isNotEmpty()) {
            rvChildFeed.visibility = View.VISIBLE
            val feedTowerList = mutableListOf<FeedTowerInfoBean>()
            for (data in dataList) {
                val bean = FeedTowerInfoBean()
                bean.hwNum = data.fenHwNum
                // Missing capacity shows "-", and a missing name falls back to the device number.
                bean.value = if (data.liaotaCapacity.isNullOrEmpty()) "-" else data.liaotaCapacity
                bean.hwId = data.id.toString()
                bean.name = if (data.hwName.isNullOrEmpty()) data.fenHwNum else data.hwName
                // Remaining weight is shown only when the reading's month-date string equals
                // today's. Any other reading time shows "0".
                if (TimeUtils.getMonthDateString(Date(data.getTime)) == TimeUtils.getMonthDateString(Date())) {
                    bean.remain = data.weightAll
                } else {
                    bean.remain = "0"
                }
                feedTowerList.add(bean)
            }
            mFeedTowerAdapter!!.setNewData(feedTowerList)
        }
    }

    companion object {
        /**
         * The factory takes no arguments, and all inputs are read from the host activity's intent.
         */
        fun newInstance(): FeedTowerUseDetailFragment = FeedTowerUseDetailFragment()
    }
}
