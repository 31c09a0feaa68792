/*
 * Shows the logged-in user's weaning records for their pig farm, filtered by ear number, source
 * pen, destination pen and date range, and paged 50 rows at a time. Every filter change or refresh
 * resets mPageNow to 1 and calls getRecord, which builds the query from the current widget text
 * and the selected pen ids. The presenter answers through initRecordList, initPigPen and
 * initEarId, which refill the lists behind the adapters. initListener uses mAdapter, lvEarNum and
 * the pen adapters, all created in initData, so initData has to run first.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.WeaningRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.WeaningRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.WeaningRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.WeaningRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_weaning_record.*
import java.util.ArrayList
import kotlin.collections.mutableMapOf

class WeaningRecordFragment : BaseFragment(), WeaningRecordContract.View {
    private var mAdapter: WeaningRecordAdapter? = null
    /**
     * Size of the last page received, which the load-more listener compares against the page size.
     */
    private var mCurItemCount = 0
    /**
     * One-based page number sent as pageNow; 1 means the list is replaced rather than appended to.
     */
    var mPageNow = 1
    private var mUser: User? = null
    private var mPresenter: WeaningRecordContract.Presenter? = null
    private var mPigPenAdapter: HouseTypeAdapter? = null
    private var mInPigPenAdapter: HouseTypeAdapter? = null
    private val mPigPenList = ArrayList<String>()
    private val mPigPenIdList = ArrayList<String>()
    /**
     * An empty string means no source-pen filter; getRecord sends it as is.
     */
    private var mSelectPigPenId = ""
    private var mSelectInPigPenId = ""
    private var mEarIdList = ArrayList<String>()
    private var bottomPopup: BottomPopupOption? = null
    private var lvEarNum: ListView? = null
    /**
     * Set to false just before the ear field is filled from a chosen suggestion, so that the text
     * change this causes skips the search once and sets the flag back to true.
     */
    private var isShowPop: Boolean = true
    private var bottomPopAdapter: EarNumAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_weaning_record, container, false)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can be called before initData has created the presenter, so the null check skips
        // the fetch until then.
        if (userVisibleHint && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initListener() {
        etEarId.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                if(isShowPop){
                    // Each non-empty edit sends a suggestion search, and the popup opens in
                    // initEarId when results come back. Clearing the field closes the popup
                    // instead.
                    if(s!!.isNotEmpty()){
                        mPresenter!!.searchEarId(mutableMapOf(
                                Pair("pigfarmId",mUser!!.pigframId),
                                Pair("pigType", "0"),
                                Pair("earNum",s.toString())
                        ))
                    }else{
                        bottomPopup!!.dismiss()
                    }
                }else{
                    isShowPop = true
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Picking a suggestion writes it into the field without starting a new search, then loads
        // page 1 filtered by that ear number.
        lvEarNum!!.setOnItemClickListener { _, _, i, _ ->
            isShowPop=false
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[i])
            etEarId.setSelection(etEarId.text.length)
            bottomPopup!!.dismiss()
            mPageNow=1
            getRecord()

        }
        ivSearch.setOnClickListener {
            mPageNow = 1
            getRecord()
        }
        tvStartTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    mPageNow=1
                    getRecord()
                }
            })
        }
        tvEndTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    mPageNow=1
                    getRecord()
                }
            })
        }
        tvFiltrate.setOnClickListener {
            drawerLayout.openDrawer(Gravity.END)
        }
        tvReset.setOnClickListener {
            // A position of -1 together with an empty id clears both pen choices. Reset does not
            // fetch anything: the filters take effect only when the submit button is pressed.
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""
            mInPigPenAdapter!!.setChoicePosition(-1)
            mInPigPenAdapter!!.notifyDataSetChanged()
            mSelectInPigPenId = ""

            // These placeholder labels must match the strings that getRecord compares against, or
            // a reset date would be sent as a real date.
            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }

        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }
        gvPigHouse.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            mPigPenAdapter!!.setChoicePosition(i)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = mPigPenIdList[i]
        }
        gvInPigHouse.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            mInPigPenAdapter!!.setChoicePosition(i)
            mInPigPenAdapter!!.notifyDataSetChanged()
            // Both grids are backed by the same mPigPenList, so position i maps to the same id in
            // mPigPenIdList for either grid.
            mSelectInPigPenId = mPigPenIdList[i]
        }
        mAdapter!!.setOnLoadMoreListener({
            // A page shorter than the page size means there is nothing more to load
            if (mCurItemCount < "50".toInt()) {
                mAdapter!!.loadMoreEnd(true)
                mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
            } else {
                mPageNow++
                getRecord()
            }
        }, rvRecord)
        srLayout.setOnRefreshListener {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initData() {
        // The presenter is not kept here. The !! on the next line needs mPresenter to be set by
        // then, and in this class only setPresenter sets it.
        WeaningRecordPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = WeaningRecordAdapter(R.layout.item_weaning_record)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Together with the preload count of 1, the next page is requested when the last row comes
        // into view, and not at all when the first page does not fill the screen.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)
        bottomPopup = BottomPopupOption(mContext)
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter
        mInPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvInPigHouse.adapter = mInPigPenAdapter
        gvInPigHouse.isNestedScrollingEnabled
        // The pipe-separated pigpenType value is passed unchanged. The result reaches initPigPen,
        // which fills both pen grids.
        mPresenter!!.getPigPenList(mutableMapOf(
                Pair("pigfarmId", mUser!!.pigframId),
                Pair("pigpenType", "0|1|2|5|6|7|8")
        ))
        if (userVisibleHint) {
            getRecord()
        }
    }

    /**
     * Reads the ear text, the two pen ids and the two date labels from the UI each time, so a call
     * always uses the current filters. A date label that still shows its placeholder is sent as an
     * empty string.
     */
    fun getRecord() {
        mPresenter!!.getRecord(mutableMapOf(
                Pair("pigfarmId", mUser!!.pigframId),
                Pair("earNum", etEarId.text.toString()),
                Pair("pigpenIdOld", mSelectPigPenId),
                Pair("pigpenIdNew", mSelectInPigPenId),
                Pair("startTime", if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString()),
                Pair("endTime", if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString()),
                Pair("pageNow", mPageNow.toString()),
                Pair("pageSize", "50")
        ))
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initRecordList(dataList: List<WeaningRecordBean.Resource>) {
        // Stored before the page check so that the next load-more call sees the size of this page.
        mCurItemCount = dataList.size
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            // Clears an end-of-list footer that a previous round of paging left behind.
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // The empty view is used only when the first page is empty. An empty later page just ends
        // paging through the load-more listener.
        if (mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.setEmptyView(View.inflate(mContext, R.layout.layout_nodatalist, null))
        }
        // Stops the pull-to-refresh indicator once data has arrived for a refresh started by the
        // user.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        // Both lists are rebuilt in the same order, so index i gives both the name and the id of
        // one pen.
        mPigPenIdList.clear()
        mPigPenList.clear()
        dataList.forEach {
            mPigPenIdList.add(it.pigpenId)
            mPigPenList.add(it.pigpenName)
        }
        // Both adapters display mPigPenList, so each one needs to be notified.
        mPigPenAdapter!!.notifyDataSetChanged()
        mInPigPenAdapter!!.notifyDataSetChanged()
    }

    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        // Opens the popup under the ear field every time a suggestion result arrives, even if it
        // is already showing.
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }


    override fun setPresenter(presenter: WeaningRecordContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams bound with this transformer end when the fragment reaches PAUSE, so results that
        // arrive after pausing do not reach these callbacks.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    companion object {
        fun newInstance(): WeaningRecordFragment {
            return WeaningRecordFragment()
        }
    }
}
