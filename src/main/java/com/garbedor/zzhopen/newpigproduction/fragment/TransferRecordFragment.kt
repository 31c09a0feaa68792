/*
 * Shows a paged list of pig transfer records for the user's farm. The list can be filtered by ear
 * number, start and end date, and a source and destination pen chosen in a side drawer. Each
 * filter action resets mPageNow to 1 and calls getRecord, which builds the request map for the
 * presenter. The presenter answers through initRecordList, which replaces the list on page 1 and
 * appends on later pages. initData must run first: it loads the user, builds the adapters and the
 * ear-number popup, and requests the pen list that fills both pen grids.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.TransferRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.TransferRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.TransferRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.TransferRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_transfer_record.*

class TransferRecordFragment : BaseFragment(), TransferRecordContract.View {

    private var mPresenter: TransferRecordContract.Presenter? = null
    private var mUser: User? = null
    private var mAdapter: TransferRecordAdapter? = null
    // Size of the last page returned. initRecordList sets it, and the load-more listener compares
    // it with PAGE_SIZE to decide whether another page can exist.
    private var mCurItemCount: Int = 0
    // Page to request next. Every filter change and refresh resets it to 1, and only the load-more
    // listener increases it.
    var mPageNow = 1
    // Holds pen names, while mPigPenIdList holds the ids at the same index. Both pen grids show
    // this list, so a grid position indexes mPigPenIdList directly.
    private var mPigPenList = arrayListOf<String>()
    private var mPigPenIdList = arrayListOf<String>()
    private var bottomPopAdapter: EarNumAdapter? = null
    private var bottomPopup: BottomPopupOption? = null
    private var lvEarNum: ListView? = null
    private var mPigPenAdapter: HouseTypeAdapter? = null
    private var mInPigPenAdapter: HouseTypeAdapter? = null
    private var mSelectPigPenId = ""
    private var mSelectInPigPenId = ""
    private var mEarIdList = arrayListOf<String>()//耳号搜索列表
    // Set to false just before a suggestion is written into etEarId. The text change that setText
    // causes then skips the search once and only turns this flag back to true.
    private var isShowPop = true

    companion object {
        /**
         * Kept as a string because it goes straight into the request map. The load-more check
         * converts it with toInt.
         */
        private const val PAGE_SIZE = "50"

        fun newInstance(): TransferRecordFragment {
            return TransferRecordFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transfer_record, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads page 1 each time the fragment becomes visible, but only once mPresenter exists.
        // Before that, initData checks userVisibleHint itself.
        if(userVisibleHint && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initListener() {
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if(isShowPop) {
                    // A non-empty text starts a search whose results arrive in initEarId, which
                    // opens the popup. Clearing the field closes the popup.
                    if (s!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,
                                "pigType" to "",
                                "earNum" to s.toString()
                        ))
                    } else {
                        bottomPopup!!.dismiss()
                    }
                } else {
                    isShowPop = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        //耳号搜索-popupWindow条目监听
        lvEarNum!!.setOnItemClickListener { parent, view, position, id ->
            isShowPop = false
            // This setText fires afterTextChanged again. With isShowPop false, that call only
            // resets the flag instead of searching.
            etEarId.setText(Editable.Factory.getInstance().newEditable(mEarIdList[position]))
            etEarId.setSelection(etEarId.text.length)
            bottomPopup!!.dismiss()
            mPageNow = 1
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
                    mPageNow = 1
                    getRecord()
                }
            })
        }

        tvEndTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    mPageNow = 1
                    getRecord()
                }
            })
        }

        tvFiltrate.setOnClickListener {
            drawerLayout.openDrawer(Gravity.END)
        }

        tvReset.setOnClickListener {
            // Puts both pen choices and the date labels back to their placeholders without
            // reloading. The cleared filters apply only when tvSubmit calls getRecord.
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""
            mInPigPenAdapter!!.setChoicePosition(-1)
            mInPigPenAdapter!!.notifyDataSetChanged()
            mSelectInPigPenId = ""
            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }

        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }

        gvPigHouse.setOnItemClickListener { parent, view, position, id ->
            mPigPenAdapter!!.setChoicePosition(position)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = mPigPenIdList[position]
        }

        gvInPigHouse.setOnItemClickListener { parent, view, position, id ->
            mInPigPenAdapter!!.setChoicePosition(position)
            mInPigPenAdapter!!.notifyDataSetChanged()
            // Both grids use the same name list, so the destination id also comes from
            // mPigPenIdList.
            mSelectInPigPenId = mPigPenIdList[position]
        }

        mAdapter!!.setOnLoadMoreListener({
            // A short last page means the end was reached. With 50 per page, a page of 37 items
            // ends loading and adds the footer, while exactly 50 items requests page 2.
            if (mCurItemCount < PAGE_SIZE.toInt()) {
                mAdapter!!.loadMoreEnd(true)
                mAdapter!!.removeAllFooterView()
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
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, and the
        // next line assumes that has already happened.
        TransferRecordPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = TransferRecordAdapter(R.layout.item_transfer_record)
        mAdapter!!.bindToRecyclerView(rvRecord)
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)
        bottomPopup = BottomPopupOption(mContext)
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById<ListView>(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter
        mInPigPenAdapter= HouseTypeAdapter(mContext, mPigPenList)
        gvInPigHouse.adapter = mInPigPenAdapter
        // The answer arrives in initPigPen, which fills both grids.
        mPresenter!!.getPigPenList(mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenType" to "0|1|2|5|6|7|8"
        ))
        // Covers the case where the fragment is already visible when initialised, because
        // setUserVisibleHint skips loading while mPresenter is null.
        if(userVisibleHint) {
            getRecord()
        }
    }

    fun getRecord() {
        // "开始日期" and "结束日期" are the placeholder labels that tvReset sets. Either placeholder is
        // sent as an empty string rather than as a date.
        val startTime = if(tvStartTime.text.toString() == "开始日期")  "" else tvStartTime.text.toString()
        var endTime = ""
        if(tvEndTime.text.toString() != "结束日期")  {
            endTime = tvEndTime.text.toString()
        }
        mPresenter!!.getRecord(mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "earNum" to etEarId.text.toString(),
                "pigpenIdOld" to mSelectPigPenId,
                "pigpenIdNew" to mSelectInPigPenId,
                "startTurnTime" to startTime,
                "endTurnTime" to endTime,
                "pageNow" to mPageNow.toString(),
                "pageSize" to PAGE_SIZE
        ))
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // Page 1 replaces the list and drops the end footer. Later pages are appended and finish the
    // load-more state.
    override fun initRecordList(dataList: List<TransferRecordBean.Resource>) {
        mCurItemCount = dataList.size
        if(mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // The empty view is set only when the first page comes back empty.
        if(mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        }
        // A pull-to-refresh answer also stops the refresh animation and removes any footer.
        if(srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        // The id and name lists are rebuilt in step, so index i of each describes the same pen.
        // Both adapters were built with mPigPenList and are notified after it changes.
        mPigPenIdList.clear()
        mPigPenList.clear()
        dataList.forEach {
            mPigPenIdList.add(it.pigpenId)
            mPigPenList.add(it.pigpenName)
        }
        mPigPenAdapter!!.notifyDataSetChanged()
        mInPigPenAdapter!!.notifyDataSetChanged()
    }

    override fun initEarId(dataList: List<String>) {
        // Refills mEarIdList, the list EarNumAdapter was built with, then shows the popup under
        // the ear-number field.
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun setPresenter(presenter: TransferRecordContract.Presenter?) {
        mPresenter = presenter
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams composed with this transformer end when the fragment reaches PAUSE.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

}
