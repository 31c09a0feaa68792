/*
 * Shows a paged, filterable list of birth records for the logged-in user's pig farm and serves as
 * the view half of a presenter contract. initData loads the user and builds the list, the
 * ear-number popup and the pig-pen grid. It then asks the presenter for pens and, if the page is
 * visible, for the first page of records. The presenter answers through initPigPen, initEarId and
 * initRecordList. Every filter change, refresh or visibility gain resets mPageNow to 1 before
 * calling getRecord, while load-more increments it, so initRecordList uses mPageNow to decide
 * between replacing and appending.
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.ChildBirthRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.ChildBirthRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.ChildBirthRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.ChildBirthRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_child_birth_record.*

// 分娩记录
class ChildBirthRecordFragment : BaseFragment(), ChildBirthRecordContract.View {

    // Assigned only through setPresenter, yet initData and getRecord dereference it with !!, so
    // setPresenter must have run before initData's first presenter call.
    private var mPresenter: ChildBirthRecordContract.Presenter? = null

    private var mUser: User? = null
    // 1-based page index sent as pageNow; initRecordList reads it to choose between replacing and
    // appending.
    private var mPageNow = 1

    companion object {
        fun newInstance(): ChildBirthRecordFragment {
            return ChildBirthRecordFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_child_birth_record, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // mPresenter is still null before setPresenter, so a visibility change that arrives that
        // early is skipped here and initData makes the first request itself.
        if (userVisibleHint && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initListener() {
        // 耳号变化监听
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // isShowPop is false only right after a popup item was picked; that one text
                // change skips the search and re-arms the flag, so the programmatic setText does
                // not reopen the suggestions.
                if (isShowPop) {
                    if (s!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(
                            mutableMapOf(
                                "pigfarmId" to mUser!!.pigframId,
                                "pigType" to "0",
                                "earNum" to s.toString()
                            )
                        )
                    } else {
                        // An emptied field hides the suggestion popup instead of searching with an
                        // empty ear number.
                        bottomPopup!!.dismiss()
                    }
                } else {
                    isShowPop = true
                }
            }
        })
        // 耳号选择
        lvEarNum!!.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                isShowPop = false
                // isShowPop was cleared just above, so the afterTextChanged fired by this setText
                // starts no new search.
                etEarId.setText(Editable.Factory.getInstance().newEditable(mEarIdList[position]))
                etEarId.setSelection(etEarId.text.length)
                bottomPopup!!.dismiss()
                mPageNow = 1
                getRecord()
            }
        // 搜索
        ivSearch.setOnClickListener {
            mPageNow = 1
            getRecord()
        }
        // 选择开始时间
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
                }
            )
        }
        // 选择结束时间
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
                }
            )
        }
        // 筛选按钮点击
        tvFiltrate.setOnClickListener {
            drawerLayout.openDrawer(Gravity.END)
        }
        // 重置
        tvReset.setOnClickListener {
            // Reset clears the pen highlight (-1 selects none) and restores the placeholder labels
            // that getRecord treats as no date bound; it leaves the ear number alone and fetches
            // nothing until Submit is pressed.
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""
            // The label text is the sentinel: getRecord compares against these exact strings, so
            // both places must change together.
            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }
        // 确定
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }
        // 猪舍选择
        gvPigHouse.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            mPigPenAdapter!!.setChoicePosition(position)
            mPigPenAdapter!!.notifyDataSetChanged()
            // initPigPen fills mPigPenIdList and mPigPenList in the same order, so a grid position
            // maps to the matching pen id.
            mSelectPigPenId = mPigPenIdList[position]
        }
        // Rv加载更多
        val requestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
            // Compares the size of the last page against the pageSize of 50 sent by getRecord. For
            // example, a page of 37 rows leaves mCurItemCount at 37, which ends load-more and
            // shows the end footer. A full page of 50 requests the next page, and if that page is
            // empty, the count of 0 ends it on the next trigger.
            if (mCurItemCount < Integer.parseInt("50")) {
                mAdapter!!.loadMoreEnd(true) //true is gone,false is visible
                mAdapter!!.removeAllFooterView()
                mAdapter!!.addFooterView(
                    View.inflate(
                        mContext,
                        R.layout.layout_foot_rv_chart,
                        null
                    )
                )
            } else {
                mPageNow++
                getRecord()
            }
        }
        // Uses mAdapter, which initData creates, so initListener must run after initData.
        mAdapter!!.setOnLoadMoreListener(requestLoadMoreListener, rvRecord)
        // 刷新
        srLayout.setOnRefreshListener {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initData() {
        // 初始化Presenter
        ChildBirthRecordPresenter(mContext, this)
        // 获取用户的信息
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        // The login token reaches the presenter before any list request below.
        mPresenter!!.initData(mUser!!.loginToken)
        // Rv列表
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = ChildBirthRecordAdapter(R.layout.item_child_birth_record)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // With these settings, load-more fires only when the list overflows the screen, and only
        // once scrolling reaches the last item.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1) // 滑动到最后一个Item的时候会回调onLoadMoreRequested()方法
        // 耳号选择弹框
        bottomPopup = BottomPopupOption(mContext)
        // The ear-number list lives inside the popup window's content view and is reused for every
        // search result.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
        // 猪舍选择
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter
        // 获取猪舍列表
        mPresenter!!.getPigPenList(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenType" to "0|1|2|5|6|7|8"
            )
        )
        // 获取记录列表
        if (userVisibleHint) {
            getRecord()
        }
    }

    //----------------------------------------------------------------------------------------------
    //网络请求
    //----------------------------------------------------------------------------------------------
    fun getRecord() {
        // A placeholder label becomes an empty bound. A picked day D is sent as "D 00:00:00" for
        // the start and as "D 23:59:59" for the end, so both bounds cover whole days.
        val stTime = if (tvStartTime.text.toString() == "开始日期") {
            ""
        } else {
            "${tvStartTime.text} 00:00:00"
        }
        val enTime = if (tvEndTime.text.toString() == "结束日期") {
            ""
        } else {
            "${tvEndTime.text} 23:59:59"
        }
        // pageSize must match the 50 used as the full-page threshold in the load-more listener.
        mPresenter!!.getRecord(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenId" to mSelectPigPenId,
                "earNum" to etEarId.text.toString(),
                "pigletNum" to "",
                "startBirthTime" to stTime,
                "endBirthTime" to enTime,
                "pageNow" to mPageNow.toString(),
                "pageSize" to "50"
            )
        )
    }

    //----------------------------------------------------------------------------------------------
    // View层
    //----------------------------------------------------------------------------------------------
    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    private var mCurItemCount = 0
    private var mAdapter: ChildBirthRecordAdapter? = null
    override fun initRecordList(dataList: List<ChildBirthRecordBean.Resource>) {
        // Kept so the load-more listener can tell whether the last page was full.
        mCurItemCount = dataList.size
        //填充数据
        if (mPageNow == 1) {
            // Page 1 replaces the data and drops any end footer left over from earlier load-more.
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // Only an empty first page shows the empty view; an empty later page just completes the
        // load.
        if (mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.setEmptyView(View.inflate(mContext, R.layout.layout_nodatalist, null))
        }
        //结束刷新
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    private var mPigPenAdapter: HouseTypeAdapter? = null
    private val mPigPenList = ArrayList<String>()
    private val mPigPenIdList = ArrayList<String>()
    private var mSelectPigPenId = ""
    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        // Both lists are cleared and refilled together to keep their indices aligned;
        // mSelectPigPenId keeps its old value.
        mPigPenIdList.clear()
        mPigPenList.clear()
        for (bean in dataList) {
            mPigPenIdList.add(bean.pigpenId)
            mPigPenList.add(bean.pigpenName)
        }
        mPigPenAdapter!!.notifyDataSetChanged()
    }

    private var bottomPopup: BottomPopupOption? = null
    private var bottomPopAdapter: EarNumAdapter? = null
    private var lvEarNum: ListView? = null
    private val mEarIdList = ArrayList<String>()
    private var isShowPop = true
    override fun initEarId(dataList: MutableList<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        // Every searchEarId result replaces the suggestions and shows the popup anchored below
        // etEarId.
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun setPresenter(presenter: ChildBirthRecordContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Through RxLifecycle, streams composed with this transformer complete at onPause, so
        // results of requests still running when the page pauses are not delivered.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    // Error messages are dropped; only showToastMsg reaches the user.
    override fun logErrorMsg(msg: String?) {}
}
