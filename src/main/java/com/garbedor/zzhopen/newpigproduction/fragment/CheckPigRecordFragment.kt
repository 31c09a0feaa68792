/*
 * Shows a paged list of stock-check records, filtered by a date range and by pen, pig type and
 * check type chosen in a side drawer. initData creates the presenter, loads the user and the pen
 * list, and wires the adapters. The presenter answers through initRecordList and initPigPenList.
 * getRecord builds every request from shared state: mPageNow, the two date labels and the three
 * mSelect fields. Every filter change, refresh or return to view resets mPageNow to 1 before
 * calling getRecord, and only load-more advances it.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.CheckPigRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.CheckPigRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.CheckPigRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_check_pig_record.*

class CheckPigRecordFragment : BaseFragment(), CheckPigRecordContract.View {

    /**
     * @see CheckPigRecordPresenter
     */
    private var mPresenter: CheckPigRecordContract.Presenter? = null
    // Assigned in initData; initListener reads it when registering the load-more listener, so
    // initData must have run before initListener.
    private lateinit var mAdapter: CheckPigRecordAdapter
    private var mUser: User? = null
    // 1-based page index sent as pageNow.
    var mPageNow = 1
    // Size of the last page returned; compared with the page size of 50 to decide whether another
    // page can exist.
    private var mCurItemCount = 0//记录当前页的数据条数

    // Pens the grid shows and indexes; mPigPenNameList is its parallel name list and is the list
    // the grid adapter holds.
    private val mPigPenList = mutableListOf<PigHouseListBean.ListBean>()
    private val mPigPenNameList = ArrayList<String>()
    // Same pens as mPigPenList first, followed by all other pen types, so an index into the
    // shorter list points to the same pen here.
    private val mAllPigPenList = mutableListOf<PigHouseListBean.ListBean>()//存放所有猪舍列表
    private val mAllPigPenNameList = ArrayList<String>()
    private lateinit var mPigPenAdapter: HouseTypeAdapter
    // Positions map to request codes in the gvPigType click listener.
    private val mPigTypeList = arrayListOf("仔猪", "保育猪", "育肥猪")
    private lateinit var mPigTypeAdapter: HouseTypeAdapter
    // Positions map to request codes in the gvCheckType click listener.
    private val mCheckTypeList = arrayListOf("期初", "损益", "购入")
    private lateinit var mCheckTypeAdapter: HouseTypeAdapter

    companion object {

        fun newInstance(): CheckPigRecordFragment {
            return CheckPigRecordFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_check_pig_record, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // mPresenter is null until initData runs, and initData makes its own first load, so this
        // path only reloads later visits.
        if (userVisibleHint) {
            if (mPresenter != null) {
                mPageNow = 1
                getRecord()
            }
        }
    }

    override fun initListener() {
        tvAll.setOnClickListener {
            showToast("栋舍已全部显示")
            // Lists are refilled in place because the grid adapter keeps a reference to
            // mPigPenNameList; the selected position stays valid because the shown pens are the
            // prefix of the full list.
            mPigPenList.clear()
            mPigPenNameList.clear()
            mPigPenList.addAll(mAllPigPenList)
            mPigPenNameList.addAll(mAllPigPenNameList)
            mPigPenAdapter.notifyDataSetChanged()
        }

        tvStartTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(
                mContext,
                false,
                true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        // The chosen date replaces the placeholder label, which getRecord then
                        // sends as the lower bound.
                        tvStartTime.text = time
                        mPageNow = 1
                        getRecord()
                    }
                })
        }

        tvEndTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(
                mContext,
                false,
                true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvEndTime.text = time
                        mPageNow = 1
                        getRecord()
                    }
                })
        }

        //显示侧拉栏
        tvFiltrate.setOnClickListener { drawerLayout.openDrawer(GravityCompat.END) }

        //重置
        tvReset.setOnClickListener {
            // Reset only clears the selections; nothing is reloaded until tvSubmit is tapped.
            mPigPenAdapter.choicePosition = -1
            mPigPenAdapter.notifyDataSetChanged()
            mSelectPigPenId = ""

            mPigTypeAdapter.choicePosition = -1
            mPigTypeAdapter.notifyDataSetChanged()
            mSelectPigType = ""

            mCheckTypeAdapter.choicePosition = -1
            mCheckTypeAdapter.notifyDataSetChanged()
            mSelectCheckType = ""
        }

        //提交
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }

        //当前猪舍
        gvPigHouse.setOnItemClickListener { _, _, i, _ ->
            mPigPenAdapter.choicePosition = i
            mPigPenAdapter.notifyDataSetChanged()
            // mPigPenList and mPigPenNameList share indices, so position i in the grid is the pen
            // at i here.
            mSelectPigPenId = mPigPenList[i].pigpenId
        }

        //猪群类型
        gvPigType.setOnItemClickListener { _, _, i, _ ->
            mPigTypeAdapter.choicePosition = i
            mPigTypeAdapter.notifyDataSetChanged()
            // Example: tapping the second cell sets pigType to "6".
            when (mPigTypeList[i]) {
                "仔猪" -> mSelectPigType = "5"
                "保育猪" -> mSelectPigType = "6"
                "育肥猪" -> mSelectPigType = "2"
            }
        }

        //盘点类型
        gvCheckType.setOnItemClickListener { _, _, i, _ ->
            mCheckTypeAdapter.choicePosition = i
            mCheckTypeAdapter.notifyDataSetChanged()
            // Example: tapping the second cell sets turnTypeNo to "11".
            when (mCheckTypeList[i]) {
                "期初" -> mSelectCheckType = "10"
                "损益" -> mSelectCheckType = "11"
                "购入" -> mSelectCheckType = "12"
            }
        }

        // 加载更多
        val requestLoadMoreListener =
            BaseQuickAdapter.RequestLoadMoreListener {
                // A short page means the end: 37 items ends loading and adds the footer, while 50
                // items requests page 2. If the total is exactly 50, one extra request returns 0
                // items before loading ends.
                if (mCurItemCount < ("50").toInt()) {
                    //数据全部加载完毕
                    mAdapter.loadMoreEnd(true)
                    val notDataView = View.inflate(mContext, R.layout.layout_foot_rv_chart, null)
                    // This footer is removed again by a page-1 load or a pull refresh.
                    mAdapter.addFooterView(notDataView)
                } else {
                    //加载下一页
                    mPageNow += 1
                    getRecord()
                }
            }
        mAdapter.setOnLoadMoreListener(requestLoadMoreListener, rvRecord)

        //刷新
        srLayout.setOnRefreshListener {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initData() {
        // mPresenter is set only in setPresenter, and the next line dereferences it, so
        // constructing the presenter must result in setPresenter being called.
        CheckPigRecordPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false

        mAdapter = CheckPigRecordAdapter(R.layout.item_check_pig_record)
        mAdapter.bindToRecyclerView(rvRecord)
        // Load-more stays off while the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage()
        // Load-more fires when one item remains below the visible area.
        mAdapter.setPreLoadNumber(1)

        //栋舍
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenNameList)
        gvPigHouse.adapter = mPigPenAdapter
        //猪群类型
        mPigTypeAdapter = HouseTypeAdapter(mContext, mPigTypeList)
        gvPigType.adapter = mPigTypeAdapter
        //盘点类型
        mCheckTypeAdapter = HouseTypeAdapter(mContext, mCheckTypeList)
        gvCheckType.adapter = mCheckTypeAdapter

        //初始化栋舍列表
        mPresenter!!.getPigPen(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenType" to ""
            )
        )

        // First load when the fragment is already visible; otherwise setUserVisibleHint loads it
        // later.
        if (userVisibleHint) {
            getRecord()
        }
    }

    /**
     * 获取盘点记录
     */
    fun getRecord() {
        // The placeholder label means no start date, which is sent as an empty string.
        val startTime: String =
            if (tvStartTime.text.toString() == "开始日期") {
                ""
            } else {
                tvStartTime.text.toString()
            }
        val endTime: String =
            if (tvEndTime.text.toString() == "结束日期") {
                ""
            } else {
                tvEndTime.text.toString()
            }

        // The "50" page size must stay equal to the threshold in the load-more listener, or paging
        // ends too early or never ends.
        mPresenter!!.getRecord(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "turnType" to "",//流转类型
                "turnTypeNo" to (if (mSelectCheckType.isEmpty()) "10|11|12" else mSelectCheckType),//流转类型(多个以|分割)
                "pigType" to mSelectPigType,//猪群类型（2育肥；6保育；5仔猪）
                "pigpenIdOld" to "",//原猪圈id
                "pigpenIdNew" to mSelectPigPenId,//现猪圈id
                "batchNumOld" to "",//原批次号
                "batchNumNew" to "",//现批次号
                "startTurnTime" to startTime,//日期起
                "endTurnTime" to endTime,//日期至
                "pageNow" to mPageNow.toString(),
                "pageSize" to "50"
            )
        )
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initRecordList(dataList: List<StockTurnBean.Resource>) {
        // Stored before the list changes, so the next load-more check sees this page's size.
        mCurItemCount = dataList.size

        // Page 1 replaces the list and drops the end footer, while later pages append and close
        // the load-more state.
        if (mPageNow == 1) {
            //第一页如果不够数据，仍然显示
            mAdapter.setNewData(dataList)
            mAdapter.removeAllFooterView()
        } else {
            mAdapter.addData(dataList)
            mAdapter.loadMoreComplete()
        }

        // The empty view is shown only when the first page is empty; an empty later page just ends
        // paging.
        if (mPageNow == 1 && dataList.isEmpty()) {
            //空布局
            val noDataView = View.inflate(mContext, R.layout.layout_nodatalist, null)
            mAdapter.emptyView = noDataView
        }

        //刷新动画
        if (srLayout.isRefreshing) {
            // A pull refresh always loads page 1, so any end footer from earlier paging is stale.
            mAdapter.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun initPigPenList(
        dataList: List<PigHouseListBean.ListBean>
    ) {
        // All four lists are rebuilt from scratch so repeated responses never duplicate pens.
        mPigPenList.clear()
        mPigPenNameList.clear()
        mAllPigPenList.clear()
        mAllPigPenNameList.clear()

        val otherPigPenList = mutableListOf<PigHouseListBean.ListBean>()
        val otherPigPenNameList = mutableListOf<String>()
        dataList.forEach {
            // Pen types 2 to 5 form the default grid; all other types are only reachable through
            // tvAll.
            if (it.pigpenType == 2 || it.pigpenType == 3 ||
                it.pigpenType == 4 || it.pigpenType == 5) {
                mPigPenList.add(it)
                mPigPenNameList.add(it.pigpenName)
            } else {
                otherPigPenList.add(it)
                otherPigPenNameList.add(it.pigpenName)
            }
        }
        // Shown pens are added first and other pens after, which keeps grid positions valid after
        // tvAll swaps the lists.
        mAllPigPenList.addAll(mPigPenList)
        mAllPigPenNameList.addAll(mPigPenNameList)
        mAllPigPenList.addAll(otherPigPenList)
        mAllPigPenNameList.addAll(otherPigPenNameList)

        mPigPenAdapter.notifyDataSetChanged()
    }

    override fun setPresenter(presenter: CheckPigRecordContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams bound with this transformer complete when the fragment pauses.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }

    /**
     * 侧拉栏中选中的筛选条件
     */
    private var mSelectPigPenId = ""
    private var mSelectPigType = ""
    private var mSelectCheckType = ""
}
