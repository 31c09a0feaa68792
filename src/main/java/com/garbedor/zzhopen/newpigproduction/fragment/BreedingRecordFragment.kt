/*
 * Shows a paged list of breeding records that can be narrowed by ear number, date range, pig house
 * and physiological status. User actions in the search bar, the date pickers, the filter drawer
 * and the swipe and scroll gestures reset or advance mPageNum and call getRecord(). getRecord()
 * builds the query from the current view and filter state and hands it to the presenter. The
 * presenter answers through the View callbacks: initRecordList fills the list, initPigPen fills
 * the house grid and initEarId shows ear-number suggestions in a bottom popup. initData must run
 * before initListener, because the listeners use the adapters, the popup list and mUser that it
 * creates.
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
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingInfoBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.BreedingRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.BreedingRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.BreedingRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption

import kotlinx.android.synthetic.main.fragment_breeding_record.*

class BreedingRecordFragment : BaseFragment(), BreedingRecordContract.View {
    // Assigned only through setPresenter. Every call site dereferences it with !!, so it must be
    // set before any request is made.
    private var mPresenter: BreedingRecordContract.Presenter? = null
    private var mAdapter: BreedingRecordAdapter? = null
    private var bottomPopup: BottomPopupOption? = null
    private var lvEarNum: ListView? = null
    private var bottomPopAdapter: EarNumAdapter? = null
    private lateinit var mUser: User
    private lateinit var mPigPenAdapter: HouseTypeAdapter
    private lateinit var mStatusAdapter: HouseTypeAdapter
    // Size of the most recently received page. The load-more listener reads it to decide whether
    // another page can exist.
    private var mCurItemCount: Int = 0
    // One-based page number sent as pageNow. Each new query resets it to 1, and only load-more
    // increments it.
    var mPageNum = 1
    private val mPigPenList = arrayListOf<String>()
    // Parallel to mPigPenList by index, so a grid position chosen from the names maps to the id at
    // the same position.
    private val mPigPenIdList = arrayListOf<String>()
    // The selected entry is sent verbatim as frontStatus.
    private val mStatusList = arrayListOf("后备", "断奶", "流产", "返情", "空怀")
    /**
     * 选择的猪舍
     */
    private var mSelectPigPenId = ""
    /**
     * 选择的生理状态
     */
    private var mSelectStatus = ""
    /**
     * 耳号集合
     */
    private val mEarIdList = arrayListOf<String>()
    // When false, the next text change is skipped once and the flag is set back to true. This
    // stops a suggestion picked from the popup from triggering a new search and reopening the
    // popup.
    private var isShowPop = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_breeding_record, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads from page 1 each time the fragment becomes visible. The null check skips calls
        // that come before initData has run.
        if (userVisibleHint && mPresenter != null) {
            mPageNum = 1
            getRecord()
        }
    }

    override fun initData() {
        // The next line dereferences mPresenter with !!, so it must be non-null once this
        // constructor returns.
        BreedingRecordPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false

        mAdapter = BreedingRecordAdapter(R.layout.item_breeding_record)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // With a load-more preload number of 1, the scroll listener fires when one item from the
        // end remains. Load-more is disabled while the first page does not fill the screen.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)

        bottomPopup = BottomPopupOption(mContext)
        // The suggestion list lives inside the popup's content view, so it is looked up there
        // rather than in this fragment's layout.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter

        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter
        mStatusAdapter = HouseTypeAdapter(mContext, mStatusList)
        gvPigStatus.adapter = mStatusAdapter

        //获取猪舍列表
        mPresenter!!.getPigPenList(mutableMapOf("pigfarmId" to mUser.pigframId,
                "pigpenType" to "0|1|2|5|6|7|8"))

        // The first load happens here only if the fragment is already visible. Otherwise
        // setUserVisibleHint triggers it later.
        if (userVisibleHint) {
            getRecord()
        }
    }

    override fun initListener() {
        /**
         * 耳号模糊搜索
         */
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (isShowPop) {
                    // Non-empty text triggers a fuzzy ear-number search, and the results come back
                    // through initEarId. Clearing the field only hides the popup and does not
                    // reload the records.
                    if (s!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(mutableMapOf("pigfarmId" to mUser.pigframId,
                                "pigType" to "0",
                                "earNum" to s.toString()))
                    } else {
                        bottomPopup!!.dismiss()
                    }
                } else {
                    isShowPop = true
                }
            }
        })

        lvEarNum!!.setOnItemClickListener { _, _, position, _ ->
            isShowPop = false
            // Sets the chosen ear number into the field and moves the cursor to its end. isShowPop
            // was just cleared, so the resulting text change does not search again.
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
            etEarId.setSelection(etEarId.text.length)
            bottomPopup!!.dismiss()
            mPageNum = 1
            getRecord()
        }

        /**
         * 通过耳号进行搜索
         */
        ivSearch.setOnClickListener {
            mPageNum = 1
            getRecord()
        }

        /**
         * 选择开始、结束时间
         */
        tvStartTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext, false,
                    true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    mPageNum = 1
                    getRecord()
                }

            })
        }

        tvEndTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext, false,
                    true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    mPageNum = 1
                    getRecord()
                }
            })
        }

        /**
         * 筛选条件
         */
        tvFiltrate.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.END)
        }

        /**
         * 重置
         */
        tvReset.setOnClickListener {
            // Clears only the drawer's pig-house and status selections and restores the date
            // placeholders. The ear-number field is kept, and nothing reloads until Submit is
            // pressed.
            mPigPenAdapter.setChoicePosition(-1)
            mPigPenAdapter.notifyDataSetChanged()
            mSelectPigPenId = ""
            mStatusAdapter.setChoicePosition(-1)
            mStatusAdapter.notifyDataSetChanged()
            mSelectStatus = ""
            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }

        /**
         * 提交筛选
         */
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNum = 1
            getRecord()
        }

        /**
         * 选择猪舍
         */
        gvPigHouse.setOnItemClickListener { _, _, position, _ ->
            mPigPenAdapter.setChoicePosition(position)
            mPigPenAdapter.notifyDataSetChanged()
            // Uses the position to read from the id list, relying on initPigPen having filled both
            // lists in the same order.
            mSelectPigPenId = mPigPenIdList[position]
        }

        /**
         * 选择生理状态
         */
        gvPigStatus.setOnItemClickListener { _, _, position, _ ->
            mStatusAdapter.setChoicePosition(position)
            mStatusAdapter.notifyDataSetChanged()
            mSelectStatus = mStatusList[position]
        }

        /**
         * 下拉刷新
         */
        srLayout.setOnRefreshListener {
            mPageNum = 1
            getRecord()
        }

        /**
         * 上拉加载
         */
        mAdapter!!.setOnLoadMoreListener({
            // A page shorter than the page size of 50 is taken as the last page. For example, a
            // page of 37 records ends loading and shows the end footer, while a page of exactly 50
            // requests page mPageNum + 1.
            if (mCurItemCount < Integer.parseInt("50")) {
                mAdapter!!.loadMoreEnd(true)
                mAdapter!!.removeAllFooterView()
                mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
            } else {
                mPageNum++
                getRecord()
            }
        }, rvRecord)
    }

    /**
     * 获取配种记录数据
     */
    fun getRecord() {
        // Date fields that still show their placeholder text are sent as empty strings. Unselected
        // house and status are sent as empty strings, and pageSize must stay equal to the 50 used
        // by the load-more check.
        mPresenter!!.getRecord(mutableMapOf(
                "pigfarmId" to mUser.pigframId,
                "earNum" to etEarId.text.toString(),
                "frontStatus" to mSelectStatus,
                "boarNum" to "",
                "breedNum" to "",
                "pigpenId" to mSelectPigPenId,
                "startBreedTime" to if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString(),
                "endBreedTime" to if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString(),
                "pageNow" to mPageNum.toString(),
                "pageSize" to "50"))
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Ties the presenter's requests to this fragment's lifecycle, ending them when the
        // fragment pauses.
        return this@BreedingRecordFragment.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {
    }

    // Page 1 replaces the list and clears footers left by a previous end-of-data state. Later
    // pages are appended, and their load-more state is marked complete.
    override fun initRecordList(dataList: List<BreedingInfoBean.Resource>) {
        mCurItemCount = dataList.size
        if (mPageNum == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // The empty view is set only when the first page comes back empty. An empty later page
        // just appends nothing.
        if (mPageNum == 1 && dataList.isEmpty()) {
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        }
        // Ends a swipe-to-refresh once its data arrives, and removes any footer so a refreshed
        // list does not show an end marker.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    // Rebuilds both house lists together so that their indexes stay aligned for the grid click
    // handler.
    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        mPigPenIdList.clear()
        mPigPenList.clear()
        for (bean in dataList) {
            mPigPenIdList.add(bean.pigpenId)
            mPigPenList.add(bean.pigpenName)
        }
        mPigPenAdapter.notifyDataSetChanged()
    }

    // Replaces the suggestions and shows the popup under the ear-number field, even when the
    // returned list is empty.
    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)

    }

    override fun setPresenter(presenter: BreedingRecordContract.Presenter?) {
        mPresenter = presenter
    }

    companion object {
        /**
         * Creates the fragment with no arguments. All state is loaded in initData.
         */
        fun newInstance(): BreedingRecordFragment {
            return BreedingRecordFragment()
        }
    }

}
