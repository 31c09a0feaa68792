/*
 * Shows a paged list of sale turn records for the user's pig farm, with optional start and end
 * dates, pen and pig-type filters chosen in an end-side drawer. initData sets up the presenter,
 * lists and adapters, then asks for pens and, if the page is visible, for records. Every query
 * goes through getRecord, which builds the request from the date labels, the selected filters and
 * mPageNow. The presenter answers through initRecordList and initPigPenList, which fill the shared
 * lists bound to the adapters. Date picks, drawer submit, pull-to-refresh and becoming visible all
 * restart at page 1, while load-more advances the page.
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
import com.garbedor.zzhopen.newpigproduction.adapter.SaleRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.SaleRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.SaleRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_sale_record.*

class SaleRecordFragment : BaseFragment(), SaleRecordContract.View {

    companion object {
        fun newInstance(): SaleRecordFragment = SaleRecordFragment()
    }

    // Page number sent to the server; 1 means the list is replaced, higher values append.
    var mPageNow = 1

    // Size of the most recently received page, used by load-more to tell whether another page may
    // exist.
    private var mCurItemCount: Int = 0

    private lateinit var mUser: User
    private lateinit var mPresenter: SaleRecordContract.Presenter
    private lateinit var mAdapter: SaleRecordAdapter

    // Kept in step with mPigPenNameList by index, so a grid position in gvPigHouse picks the
    // matching pen id.
    private val mPigPenList: MutableList<PigHouseListBean.ListBean> = arrayListOf()
    private val mPigPenNameList: ArrayList<String> = arrayListOf()
    // Every pen from the last pen response, used by the show-all action to restore pens hidden by
    // the type filter.
    private val mAllPigPenList: MutableList<PigHouseListBean.ListBean> = arrayListOf()
    private val mAllPigPenNameList: ArrayList<String> = arrayListOf()
    private val mPigTypeList: ArrayList<String> = arrayListOf("仔猪", "保育猪", "育肥猪")
    private lateinit var mPigPenAdapter: HouseTypeAdapter
    private lateinit var mPigTypeAdapter: HouseTypeAdapter
    // Empty strings mean no filter and are sent as such in the record query.
    private var mSelectPigPenId = ""
    private var mSelectPigType = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_sale_record, container, false)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            // mPresenter is only assigned in setPresenter, so this skips the reload when
            // visibility changes before that has happened.
            if (::mPresenter.isInitialized) {
                mPageNow = 1
                getRecord()
            }
        }
    }

    override fun initListener() {
        tvAll.setOnClickListener {
            showToast("栋舍已全部显示")
            // Refills the displayed lists in place, since mPigPenAdapter holds a reference to
            // mPigPenNameList. The current pen selection and mSelectPigPenId are left unchanged.
            mPigPenList.clear()
            mPigPenNameList.clear()
            mPigPenList.addAll(mAllPigPenList)
            mPigPenNameList.addAll(mAllPigPenNameList)
            mPigPenAdapter.notifyDataSetChanged()
        }

        tvStartTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(
                mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvStartTime.text = time
                        mPageNow = 1
                        getRecord()
                    }
                })
        }

        tvEndTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(
                mContext, false, true,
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

        //重置
        tvReset.setOnClickListener {
            // Only clears the selections; no query is made until the submit button reloads.
            mPigPenAdapter.setChoicePosition(-1)
            mPigPenAdapter.notifyDataSetChanged()
            mSelectPigPenId = ""

            mPigTypeAdapter.setChoicePosition(-1)
            mPigTypeAdapter.notifyDataSetChanged()
            mSelectPigType = ""
        }

        //确定
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }

        gvPigHouse.setOnItemClickListener { parent, view, position, id ->
            mPigPenAdapter.setChoicePosition(position)
            mPigPenAdapter.notifyDataSetChanged()
            // position indexes mPigPenList, which is valid because the adapter shows
            // mPigPenNameList built in the same order.
            mSelectPigPenId = mPigPenList[position].pigpenId
        }

        gvPigType.setOnItemClickListener { parent, view, position, id ->
            mPigTypeAdapter.setChoicePosition(position)
            mPigTypeAdapter.notifyDataSetChanged()
            // Maps the shown label to the code sent as pigType; a label outside these three would
            // leave the previous value.
            when (mPigTypeList[position]) {
                "仔猪" -> {
                    mSelectPigType = "5"
                }
                "保育猪" -> {
                    mSelectPigType = "6"
                }
                "育肥猪" -> {
                    mSelectPigType = "2"
                }
            }
        }

        val listener = BaseQuickAdapter.RequestLoadMoreListener {
            // The threshold equals the pageSize of 50 sent in getRecord. For example, a page of 30
            // items ends loading and adds the footer, while a full page of 50 moves to the next
            // page.
            if (mCurItemCount < Integer.parseInt("50")) {
                mAdapter.loadMoreEnd(true)
                val footerView = View.inflate(mContext, R.layout.layout_foot_rv_chart, null)
                mAdapter.addFooterView(footerView)
            } else {
                mPageNow++
                getRecord()
            }
        }

        mAdapter.setOnLoadMoreListener(listener, rvRecord)

        srLayout.setOnRefreshListener { refreshLayout ->
            mPageNow = 1
            getRecord()
        }
    }


    override fun initData() {
        // The instance is not kept here; mPresenter is read two lines later, so it must already be
        // set through setPresenter or the lateinit access throws.
        SaleRecordPresenter(mContext, this)

        mUser = UserRepository.getInstance(mContext).loadUserInfo()

        val loginToken = mUser.loginToken

        mPresenter.initData(loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = SaleRecordAdapter(R.layout.item_sale_record)
        mAdapter.bindToRecyclerView(rvRecord)
        // With the preload number of 1, load-more fires when the last item comes near, and stays
        // off while the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setPreLoadNumber(1)

        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenNameList)
        gvPigHouse.adapter = mPigPenAdapter

        mPigTypeAdapter = HouseTypeAdapter(mContext, mPigTypeList)
        gvPigType.adapter = mPigTypeAdapter

        mPresenter.getPigPen(mutableMapOf("pigfarmId" to mUser.pigframId, "pigpenType" to "")) //获取猪圈

        if (userVisibleHint) {
                getRecord()
        }
    }

    fun getRecord() {
        // The label still holding its placeholder text means no date was chosen, so an empty
        // string is sent instead.
        val start = if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString()
        val end = if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString()
        mPresenter.getRecord(
            mutableMapOf(
                "pigfarmId" to mUser.pigframId, "turnType" to "20",
                "pigType" to mSelectPigType, "pigpenIdOld" to "", "pigpenIdNew" to mSelectPigPenId,
                "batchNumOld" to "", "batchNumNew" to "",
                "startTurnTime" to start, "endTurnTime" to end, "pageNow" to "$mPageNow", "pageSize" to "50"
            )
        ) //获取销售统计
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun logErrorMsg(msg: String) {
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun initRecordList(dataList: List<StockTurnBean.Resource>) {
        mCurItemCount = dataList.size
        // Page 1 replaces the list and clears any end-of-list footer from an earlier pass; later
        // pages append and close the pending load-more.
        if (mPageNow == 1) {
            mAdapter.setNewData(dataList)
            mAdapter.removeAllFooterView()
        } else {
            mAdapter.addData(dataList)
            mAdapter.loadMoreComplete()
        }
        // The empty view is set only for an empty first page; an empty later page just appends
        // nothing.
        if (mPageNow == 1 && dataList.isEmpty()) {
            val emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
            mAdapter.emptyView = emptyView
        }
        // A pull-to-refresh also resets to page 1, so any footer is removed and the refresh
        // indicator is stopped here.
        if (srLayout.isRefreshing) {
            mAdapter.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun initPigPenList(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()

        mAllPigPenList.clear()
        mAllPigPenNameList.clear()

        // Collects pens whose type is not 2 to 5; these appear only after the show-all action.
        val typeSix = arrayListOf<PigHouseListBean.ListBean>()
        val typeSixCotent = arrayListOf<String>()

        for (i in dataList) {
            if (i.pigpenType == 2 || i.pigpenType == 3 || i.pigpenType == 4 || i.pigpenType == 5) {
                mPigPenList.add(i)
                mPigPenNameList.add(i.pigpenName)
            } else {
                typeSix.add(i)
                typeSixCotent.add(i.pigpenName)
            }
        }

        // The full list keeps the types 2 to 5 first, then the rest, so the restored grid lists
        // them in that order.
        mAllPigPenList.addAll(mPigPenList)
        mAllPigPenNameList.addAll(mPigPenNameList)

        mAllPigPenList.addAll(typeSix)
        mAllPigPenNameList.addAll(typeSixCotent)

        mPigPenAdapter.notifyDataSetChanged()
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests tied to this transformer are disposed when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun setPresenter(presenter: SaleRecordContract.Presenter) {
        mPresenter = presenter
    }
}
