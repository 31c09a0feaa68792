/*
 * Shows a paged list of pig group-transfer records, with a side drawer to filter by outgoing pen,
 * incoming pen, transfer type and a start and end date. initData sets up the presenter and
 * adapters and asks for the pen list; the presenter then calls back into initPigPenList and
 * initRecordList. A filter submit, date pick, pull-to-refresh or the page becoming visible resets
 * mPageNow to 1 before calling getRecord, which builds the request from the current selections.
 * Load-more raises the page number instead. Both pen grids read the same name list.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.CommodityTransferRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.CommodityTransferRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.CommodityTransferRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_commodity_transfer_record.*

/**
 * 商品转群记录
 */
class CommodityTransferRecordFragment : BaseFragment(), CommodityTransferRecordContract.View {

    companion object {
        fun newInstance() = CommodityTransferRecordFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_commodity_transfer_record, container, false)
    }

    private var mPresenter: CommodityTransferRecordContract.Presenter? = null
    private var mUser: User? = null
    private var mAdapter: CommodityTransferRecordAdapter? = null
    private var mPigPenAdapter: HouseTypeAdapter? = null//转出舍
    private var mPigPenInAdapter: HouseTypeAdapter? = null//转入舍
    private var mStatusAdapter: HouseTypeAdapter? = null
    // One-based page number sent as pageNow; initRecordList reads it to choose between replacing
    // the list and appending to it.
    private var mPageNow = 1
    // Size of the last page received; the load-more listener compares it with the page size of 50
    // to decide whether more pages can exist.
    private var mCurItemCount = 0
    // Pens currently offered in both pen grids, kept index-aligned with mPigPenNameList so a grid
    // position maps straight to a pigpenId.
    private val mPigPenList = ArrayList<PigHouseListBean.ListBean>()
    private val mPigPenNameList = ArrayList<String>()
    // Every pen from the last response, with types 2 to 5 first; the "show all" buttons copy this
    // into the visible lists.
    private val mAllPigPenList = ArrayList<PigHouseListBean.ListBean>()
    private val mAllPigPenNameList = ArrayList<String>()
    // Positions here map to turnType codes: position 0 sends "1" and position 4 sends "5" (see
    // gvPigStatus).
    private val mStatusList =
        arrayListOf("仔猪转群", "仔猪转保育", "保育转群", "保育转育肥", "育肥转群")
    // Selected filter values; an empty string is sent when nothing is selected or after tvReset.
    private var mSelectPigPenId = ""
    private var mSelectPigPenInId = ""
    private var mSelectStatus = ""

    // The mPresenter null check skips calls made before initData has run, and initData fetches on
    // its own if the page is already visible.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initListener() {
        // Both "show all" buttons refill the same shared mPigPenList, so the pen set changes in
        // both grids, although each button notifies only its own adapter.
        tvAllOut.setOnClickListener {
            showToast("转出舍已全部显示")
            mPigPenList.clear()
            mPigPenNameList.clear()
            mPigPenList.addAll(mAllPigPenList)
            mPigPenNameList.addAll(mAllPigPenNameList)
            mPigPenAdapter!!.notifyDataSetChanged()
        }
        tvAllIn.setOnClickListener {
            showToast("转入舍已全部显示")
            mPigPenList.clear()
            mPigPenNameList.clear()
            mPigPenList.addAll(mAllPigPenList)
            mPigPenNameList.addAll(mAllPigPenNameList)
            mPigPenInAdapter!!.notifyDataSetChanged()
        }
        tvStartTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    mPageNow = 1
                    getRecord()
                }

            })
        }
        tvEndTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    mPageNow = 1
                    getRecord()
                }

            })
        }

        // Filter changes in the drawer only record selections; nothing is requested until
        // tvSubmit.
        tvFiltrate.setOnClickListener { drawerLayout.openDrawer(GravityCompat.END) }
        // Choice position -1 clears the highlight; the list is not reloaded until the user
        // submits.
        tvReset.setOnClickListener {
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""
            mPigPenInAdapter!!.setChoicePosition(-1)
            mPigPenInAdapter!!.notifyDataSetChanged()
            mSelectPigPenInId = ""
            mStatusAdapter!!.setChoicePosition(-1)
            mStatusAdapter!!.notifyDataSetChanged()
            mSelectStatus = ""
        }
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }
        // Position indexes mPigPenList, which matches mPigPenNameList, the list shown by this
        // adapter.
        gvPigHouse.setOnItemClickListener { _, _, position, _ ->
            mPigPenAdapter!!.setChoicePosition(position)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = mPigPenList[position].pigpenId
        }
        // The incoming grid is also built on mPigPenNameList, so its positions index mPigPenList
        // as well.
        gvPigHouseIn.setOnItemClickListener { _, _, position, _ ->
            mPigPenInAdapter!!.setChoicePosition(position)
            mPigPenInAdapter!!.notifyDataSetChanged()
            mSelectPigPenInId = mPigPenList[position].pigpenId
        }
        gvPigStatus.setOnItemClickListener { _, _, position, _ ->
            mStatusAdapter!!.setChoicePosition(position)
            mStatusAdapter!!.notifyDataSetChanged()
            // Turns a zero-based grid position into a one-based code, for example the third type
            // (position 2) is sent as "3".
            mSelectStatus = (position + 1).toString()
        }
        mAdapter!!.setOnLoadMoreListener(
            {
                // A short page ends paging. If 37 items came back, 37 < 50, so load-more stops and
                // the footer is added; a full page of 50 means more may exist, so the next page is
                // requested.
                if (mCurItemCount < "50".toInt()) mAdapter!!.run {
                    loadMoreEnd(true)
                    addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
                } else {
                    mPageNow++
                    getRecord()
                }
            }, rvRecord
        )
        srLayout.setOnRefreshListener {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initData() {
        // The new presenter is not stored here; mPresenter is read with !! on the next lines, so
        // it must already have come back through setPresenter or those calls throw.
        CommodityTransferRecordPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = CommodityTransferRecordAdapter(R.layout.item_commodity_transfer_record).apply {
            bindToRecyclerView(rvRecord)
            // Load-more stays off when the first page does not fill the screen; preload number 1
            // starts the next load while one item is still below the visible area.
            disableLoadMoreIfNotFullPage()
            setPreLoadNumber(1)
        }

        // Both pen adapters share mPigPenNameList, so initPigPenList only has to update that one
        // list and notify both adapters.
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenNameList)
        gvPigHouse.adapter = mPigPenAdapter
        mPigPenInAdapter = HouseTypeAdapter(mContext, mPigPenNameList)
        gvPigHouseIn.adapter = mPigPenInAdapter
        mStatusAdapter = HouseTypeAdapter(mContext, mStatusList)
        gvPigStatus.adapter = mStatusAdapter

        // An empty pigpenType is sent with the pen request; the response arrives through
        // initPigPenList.
        mPresenter!!.getPigPen(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigpenType" to ""))

        // Covers the case where the page is already visible when created, since setUserVisibleHint
        // skipped it while mPresenter was null.
        if (userVisibleHint) {
            getRecord()
        }
    }

    // Builds the full request from the current state each time; the date fields send an empty
    // string while their text still shows the placeholder label.
    private fun getRecord() {
        mPresenter!!.getRecord(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "turnType" to mSelectStatus,
                "turnTypeNo" to "1|2|3|4|5",
                "pigType" to "",
                "pigpenIdOld" to mSelectPigPenId,
                "pigpenIdNew" to mSelectPigPenInId,
                "batchNumOld" to "",
                "batchNumNew" to "",
                "startTurnTime" to if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString(),
                "endTurnTime" to if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString(),
                "pageNow" to mPageNow.toString(),
                "pageSize" to "50"
            )
        )
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // On page 1 the data replaces the list and leftover footers are removed; later pages are
    // appended, and loadMoreComplete lets the next load-more fire.
    override fun initRecordList(dataList: List<StockTurnBean.Resource>) {
        mCurItemCount = dataList.size
        when (mPageNow) {
            1 -> {
                mAdapter!!.setNewData(dataList)
                mAdapter!!.removeAllFooterView()
            }
            else -> {
                mAdapter!!.addData(dataList)
                mAdapter!!.loadMoreComplete()
            }
        }
        // The empty view is set only for an empty first page; an empty later page just leaves the
        // existing rows.
        if (mPageNow == 1 && dataList.isEmpty()) mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        // After a pull-to-refresh, any "no more data" footer from an earlier pass is removed
        // before the refresh indicator stops.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    // Splits the pens: types 2, 3, 4 and 5 become the visible list, and the rest are kept only in
    // the full list. For types [1, 3, 6, 2], the grids show the 3 and 2 pens, and mAllPigPenList
    // holds 3, 2, 1, 6.
    override fun initPigPenList(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenList.clear()
        mPigPenNameList.clear()
        mAllPigPenList.clear()
        mAllPigPenNameList.clear()
        val outPigPenList = ArrayList<PigHouseListBean.ListBean>()
        val outPigPenNameList = ArrayList<String>()

        for (bean in dataList) {
            if (bean.pigpenType == 2 || bean.pigpenType == 3 || bean.pigpenType == 4 || bean.pigpenType == 5) {
                mPigPenList.add(bean)
                mPigPenNameList.add(bean.pigpenName)
            } else {
                outPigPenList.add(bean)
                outPigPenNameList.add(bean.pigpenName)
            }
        }

        // The full list keeps the preferred types first, so "show all" keeps the usual pens at the
        // top.
        mAllPigPenList.addAll(mPigPenList)
        mAllPigPenNameList.addAll(mPigPenNameList)

        mAllPigPenList.addAll(outPigPenList)
        mAllPigPenNameList.addAll(outPigPenNameList)

        mPigPenAdapter!!.notifyDataSetChanged()
        mPigPenInAdapter!!.notifyDataSetChanged()
    }

    override fun logErrorMsg(msg: String?) {
    }

    // RxLifecycle disposes streams bound with this transformer when the fragment pauses.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun setPresenter(presenter: CommodityTransferRecordContract.Presenter?) {
        mPresenter = presenter
    }
}
