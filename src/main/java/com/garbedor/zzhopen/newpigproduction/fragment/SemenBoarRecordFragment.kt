/*
 * Shows a paged list of semen-collection boar records that can be filtered by pen, ear number and
 * a collection date range, and delegates all data loading to a presenter that reports back through
 * the initRecordList, initPigPen and initEarId callbacks. Every filter change resets mPageNow to 1
 * and calls getRecord, which builds the request from the current widget state, while load-more
 * increments the page and appends. initData must run before any listener fires, because listeners
 * and getRecord dereference the presenter, user, adapters and popup it creates. Typing in the
 * ear-number field asks the presenter for matching ear numbers and shows them in a popup list
 * below the field.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.SemenBoarRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.SemenBoarRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.SemenBoarRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.SemenBoarRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption

import kotlinx.android.synthetic.main.fragment_semen_boar_record.*

/**
 * Description:采精公猪记录
 */
class SemenBoarRecordFragment : BaseFragment(), SemenBoarRecordContract.View {
    // Assigned only through setPresenter, so initData relies on the presenter's constructor having
    // called setPresenter before mPresenter is used.
    private var mPresenter: SemenBoarRecordContract.Presenter? = null
    private var mAdapter: SemenBoarRecordAdapter? = null
    private var mUser: User? = null
    // Size of the most recently received page only, not the whole list; load-more compares it with
    // the page size of 50 to decide whether another page can exist.
    private var mCurItemCount = 0
    var mPageNow = 1
    private var mPigPenAdapter: HouseTypeAdapter? = null
    private val mPigPenList = ArrayList<String>()//圈舍列表名字
    private val mPigPenIdList = ArrayList<String>()//圈舍列表id
    // Empty string means no pen filter and is sent as-is in the pigpenId field.
    private var mSelectPigPenId = ""
    private var bottomPopAdapter: EarNumAdapter? = null
    private var bottomPopup: BottomPopupOption? = null
    private var lvEarNum: ListView? = null
    private val mEarIdList = ArrayList<String>()
    // Set to false just before a popup item is written into the ear-number field, so the resulting
    // text change does not trigger another search.
    private var isShowPop = true
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_semen_boar_record, container, false)
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The presenter is null until initData has run, so becoming visible before initialization
        // does nothing and initData makes the first request itself.
        if (userVisibleHint && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initListener() {
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // When the flag is false, this change came from picking a popup item: no search
                // runs, and the flag is reset so the next typed change searches again.
                if (isShowPop) {
                    // Clearing the field hides the popup instead of searching with an empty ear
                    // number.
                    if (s!!.isNotEmpty()) { //如果是空就不再请求
                        mPresenter!!.searchEarId(
                            mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,
                                "pigType" to "1",
                                "earNum" to s.toString()
                            )
                        )
                    } else {
                        bottomPopup!!.dismiss()
                    }
                } else {
                    isShowPop = true

                }
            }
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // Picking a suggestion copies it into the field, moves the cursor to the end and
        // immediately reloads page 1 filtered by that ear number.
        lvEarNum!!.setOnItemClickListener { _, _, i, _ ->
            isShowPop = false
            etEarId.setText(
                Editable.Factory.getInstance()
                    .newEditable(mEarIdList[i])
            )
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
            val dialogUtils = TimeDialogUtils()
            dialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    mPageNow = 1
                    getRecord()
                }

            })
        }
        tvEndTime.setOnClickListener {
            val dialogUtils = TimeDialogUtils()
            dialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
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
        // Clears the pen choice and restores the placeholder date labels that getRecord translates
        // to empty strings, but sends no request; the list reloads only when tvSubmit is tapped.
        // The ear-number text is left unchanged.
        tvReset.setOnClickListener {
            mPigPenAdapter!!.choicePosition = -1
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""
            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }
        // choicePosition highlights the tapped cell; the id comes from mPigPenIdList at the same
        // index, which initPigPen keeps aligned with the name list.
        gvPigHouse.setOnItemClickListener { parent, view, position, id ->
            //选中圈舍状态改变
            mPigPenAdapter!!.choicePosition = position
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = mPigPenIdList[position]
        }
        mAdapter!!.setOnLoadMoreListener({
            // A page with fewer than 50 items means the last page was reached, so loading stops
            // and a footer is shown. For example, 50 items request page 2, while 37 items end the
            // list.
            if (mCurItemCount < Integer.parseInt("50")) {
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
        // The instance is not kept here; it becomes reachable only through setPresenter.
        SemenBoarRecordPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        // 初始化列表
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = SemenBoarRecordAdapter(R.layout.item_semen_boar_record)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Stops load-more from firing when the first page does not fill the screen.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)
        bottomPopup = BottomPopupOption(mContext)
        // The ear-number ListView lives inside the popup's content view, so it is looked up there
        // rather than in the fragment layout.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById<View>(R.id.lv_earnum) as ListView
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter
        //获取公猪圈
        mPresenter!!.getPigPenList(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigpenType" to "6"))

        // Covers the case where the fragment was already visible before setUserVisibleHint could
        // load, since mPresenter was still null then.
        if (userVisibleHint) {
            getRecord()
        }
    }

    // Placeholder date labels are sent as empty strings, so an unset date is not used as a filter;
    // the page size 50 here must match the threshold in the load-more listener.
    fun getRecord() {
        mPresenter!!.getRecord(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenId" to mSelectPigPenId,
                "earNum" to etEarId.text.toString(),
                "startSemenTime" to (if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString()),
                "endSemenTime" to (if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString()),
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

    override fun initRecordList(dataList: List<SemenBoarRecordBean.Resource>) {
        // Stored before branching so the load-more listener can judge whether this page was full.
        mCurItemCount = dataList!!.size
        // Page 1 replaces the list after a refresh or a filter change; later pages are appended
        // and end the current load-more.
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // The empty view is only set when the first page is empty; an empty later page just
        // appends nothing.
        if (mPageNow == 1 && dataList!!.isEmpty()) mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        // Ends the pull-to-refresh animation started by srLayout and drops any end-of-list footer
        // left from the previous list.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    // Rebuilds the name and id lists in the same order so a grid position maps to the matching pen
    // id.
    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenIdList.clear()
        mPigPenList.clear()
        for (i in dataList!!.indices) {
            mPigPenIdList.add(dataList[i].pigpenId)
            mPigPenList.add(dataList[i].pigpenName)
        }
        mPigPenAdapter!!.notifyDataSetChanged()
    }

    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        // Called for each search result, so the popup reappears under the field after every
        // keystroke that returns data.
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }
    override fun setPresenter(presenter: SemenBoarRecordContract.Presenter) {
        mPresenter = presenter
    }

    // Work bound through this transformer stops when the fragment pauses.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

    companion object {
        /**
         * Creates a fragment without arguments; all state is set up in initData.
         */
        fun newInstance() = SemenBoarRecordFragment()
    }
}
