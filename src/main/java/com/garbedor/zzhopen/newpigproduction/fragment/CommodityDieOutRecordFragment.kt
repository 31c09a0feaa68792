/*
 * Shows a paged list of turn records with turnType "21" and lets the user filter them by pig pen,
 * pig type, reason and start and end date from a side drawer. initData creates the presenter,
 * which binds itself back through setPresenter, then loads the user, sets up the list and three
 * choice grids and asks for the pig pen list. The presenter passes results back into
 * initRecordList and initPigPenList. Each reload path sets mPageNow to 1 before calling getRecord,
 * and only load-more moves to a later page.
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
import com.garbedor.zzhopen.newpigproduction.adapter.CommodityDieOutRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.CommodityDieOutRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.CommodityDieOutRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_commodity_die_out_record.*

class CommodityDieOutRecordFragment : BaseFragment(), CommodityDieOutRecordContract.View {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_commodity_die_out_record, container, false)
    }

    // Before initData runs, mPresenter is still null, so this skips loading. initData then does
    // the first load itself if the fragment is already visible.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    private var mUser: User? = null
    private var mPresenter: CommodityDieOutRecordContract.Presenter? = null
    // Size of the last page received. Load-more compares it with the page size of 50 to decide
    // whether another page exists.
    private var mCurItemCount = 0
    private var mAdapter: CommodityDieOutRecordAdapter? = null
    private var mPigPenAdapter: HouseTypeAdapter? = null
    private var mPigTypeAdapter: HouseTypeAdapter? = null
    private var mReasonAdapter: HouseTypeAdapter? = null

    // 页码
    var mPageNow: Int = 1

    // The shown pen list and its name list are filled in lockstep, so a grid position picks the
    // same pen in both. The "all" lists hold every pen, with types 2–5 first.
    private val mPigPenList = mutableListOf<PigHouseListBean.ListBean>()
    private val mPigPenNameList = arrayListOf<String>()
    private val mAllPigPenList = mutableListOf<PigHouseListBean.ListBean>()
    private val mAllPigPenNameList = arrayListOf<String>()
    private val mPigTypeList = arrayListOf("仔猪", "保育猪", "育肥猪")
    private val mReasonList = arrayListOf("压死", "弱仔", "腹泻", "肺炎", "脑炎", "神经症状", "关节炎", "肢蹄病", "其他")

    // 猪舍ID
    private var mSelectPigPenId = ""
    // 猪类
    private var mSelectPigType = ""
    // 出库原因
    private var mSelectReason = ""

    override fun initListener() {
        // 全部
        tvAll.setOnClickListener {
            // Refills the same list instances the grid adapter was given, so notifying the adapter
            // shows all pens.
            showToast("栋舍已全部显示")
            mPigPenList.clear()
            mPigPenNameList.clear()
            mPigPenList.addAll(mAllPigPenList)
            mPigPenNameList.addAll(mAllPigPenNameList)
            mPigPenAdapter!!.notifyDataSetChanged()
        }
        tvStartTime.setOnClickListener {
            val timeDialogUtil = TimeDialogUtils()
            // The picked date is kept only as the TextView text, and getRecord reads it back from
            // there as the filter.
            timeDialogUtil.showSingleDayDialog(mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvStartTime.text = time
                        mPageNow = 1
                        getRecord()
                    }
                })
        }
        tvEndTime.setOnClickListener {
            val timeDialogUtil = TimeDialogUtils()
            timeDialogUtil.showSingleDayDialog(mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvEndTime.text = time
                        mPageNow = 1
                        getRecord()
                    }
                })
        }

        tvFiltrate.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.END)
        }

        // Clears the three selections and their filter values without reloading. The query runs
        // again only on submit or another reload.
        tvReset.setOnClickListener {
            // 清空所选猪舍
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""
            // 清空所选猪类
            mPigTypeAdapter!!.setChoicePosition(-1)
            mPigTypeAdapter!!.notifyDataSetChanged()
            mSelectPigType = ""
            // 清空所选出库原因
            mReasonAdapter!!.setChoicePosition(-1)
            mReasonAdapter!!.notifyDataSetChanged()
            mSelectReason = ""
        }
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()

        }
        gvPigHouse.setOnItemClickListener { _, _, position, _ ->
            mPigPenAdapter!!.setChoicePosition(position)
            mPigPenAdapter!!.notifyDataSetChanged()
            // The position indexes mPigPenList, which lines up with the names shown because both
            // lists are built together.
            mSelectPigPenId = mPigPenList[position].pigpenId
        }
        gvPigType.setOnItemClickListener { _, _, position, _ ->
            mPigTypeAdapter!!.setChoicePosition(position)
            mPigTypeAdapter!!.notifyDataSetChanged()
            // Maps the label to the code sent as pigType. For example, "保育猪" sends "6".
            when (mPigTypeList[position]) {
                "仔猪" -> mSelectPigType = "5"
                "保育猪" -> mSelectPigType = "6"
                "育肥猪" -> mSelectPigType = "2"
            }
        }
        gvReason.setOnItemClickListener { _, _, position, _ ->
            mReasonAdapter!!.setChoicePosition(position)
            mReasonAdapter!!.notifyDataSetChanged()
            // The reason label itself is sent as outResource.
            mSelectReason = mReasonList[position]
        }
        // A page shorter than 50 items means there are no more pages. For example, 37 items end
        // loading and add the footer, while 50 items request page mPageNow + 1. The 50 here must
        // match pageSize in getRecord.
        mAdapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            //加载更多
            if (mCurItemCount < "50".toInt()) {
                mAdapter!!.loadMoreEnd(true)
                mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
            } else {
                mPageNow++
                getRecord()
            }
        }, rvRecord)
        // Reloads from page 1. initRecordList ends the refresh animation when data arrives.
        srLayout.setOnRefreshListener {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initData() {
        // 构造时由 Presenter 调用 setPresenter 完成绑定
        CommodityDieOutRecordPresenter(mContext, this)
        // The presenter constructor must run before this, because mPresenter is set from its
        // setPresenter callback. Both !! here need a stored user and its login token.
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = CommodityDieOutRecordAdapter(R.layout.item_commodity_die_out_record)
        mAdapter!!.bindToRecyclerView(rvRecord)
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)

        // 初始化栋舍
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenNameList)
        // The name list handed to this adapter is the same instance that initPigPenList and tvAll
        // later clear and refill in place.
        gvPigHouse.adapter = mPigPenAdapter
        // 初始化猪类
        mPigTypeAdapter = HouseTypeAdapter(mContext, mPigTypeList)
        gvPigType.adapter = mPigTypeAdapter
        // 初始化原因
        mReasonAdapter = HouseTypeAdapter(mContext, mReasonList)
        gvReason.adapter = mReasonAdapter

        // 栋舍
        mPresenter!!.getPigPen(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenType" to ""
            )
        )

        // If the fragment is not visible yet, setUserVisibleHint triggers the first load later,
        // once mPresenter exists.
        if (userVisibleHint) {
            getRecord()
        }
    }

    // Builds the full query from the current filter state. An empty string stands for an unset
    // filter. A date TextView still showing its placeholder ("开始日期" or "结束日期") is sent as "", so
    // only picked dates filter the list.
    fun getRecord() {
        mPresenter!!.getRecord(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "turnType" to "21",
                "pigType" to mSelectPigType,// 猪类
                "pigpenIdOld" to "",// 原猪舍
                "pigpenIdNew" to mSelectPigPenId,// 新猪舍
                "batchNumOld" to "",// 原批次
                "batchNumNew" to "",// 新批次
                "outResource" to mSelectReason,// 出库原因
                "startTurnTime" to if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString(),// 开始时间
                "endTurnTime" to if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString(),// 结束时间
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

    override fun logErrorMsg(msg: String?) {
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    // Page 1 replaces the list and drops the end footer. A later page appends and reports
    // load-more complete. mCurItemCount stores this page's size for the next load-more decision.
    override fun initRecordList(dataList: List<StockTurnBean.Resource>) {
        mCurItemCount = dataList.size
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }

        // The empty view is set only when the first page comes back empty.
        if (mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        }

        // Ends a pull-to-refresh if one is in progress and removes any footer left from an earlier
        // end of list.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    // Keeps pens with pigpenType 2–5 as the shown list, and the "all" list holds those followed by
    // the rest in received order. For example, types [1, 3, 7, 2] give shown [3, 2] and all [3, 2,
    // 1, 7]. All four lists are cleared first, so a repeated call does not duplicate entries.
    override fun initPigPenList(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        mAllPigPenList.clear()
        mAllPigPenNameList.clear()
        val otherPigHouseList = mutableListOf<PigHouseListBean.ListBean>()
        val otherPigHouseNameList = arrayListOf<String>()
        for (listBean in dataList) {
            when (listBean.pigpenType) {
                2, 3, 4, 5 -> {
                    mPigPenList.add(listBean)
                    mPigPenNameList.add(listBean.pigpenName)
                }
                else -> {
                    otherPigHouseList.add(listBean)
                    otherPigHouseNameList.add(listBean.pigpenName)
                }
            }
        }
        mAllPigPenList.addAll(mPigPenList)
        mAllPigPenNameList.addAll(mPigPenNameList)
        mAllPigPenList.addAll(otherPigHouseList)
        mAllPigPenNameList.addAll(otherPigHouseNameList)
        mPigPenAdapter!!.notifyDataSetChanged()
    }

    // Called by the presenter's constructor in initData.
    override fun setPresenter(presenter: CommodityDieOutRecordContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams bound with this transformer stop when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    companion object {

        fun newInstance() = CommodityDieOutRecordFragment()
    }
}
