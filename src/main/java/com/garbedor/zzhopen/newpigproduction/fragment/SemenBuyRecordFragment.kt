/*
 * Shows a paged list of semen purchase records that the presenter fetches, with filters for ear
 * number, breed variety and a start and end date. Every fetch goes through getRecord, which reads
 * the current filter widgets and mPageNow, and the presenter hands results back through
 * initRecordList or initEarId. Typing an ear number asks the presenter for matching numbers, which
 * fill a bottom popup; picking one fills the field and fetches page 1. initListener dereferences
 * lvEarNum and mAdapter, which are created in initData, so initData must run first.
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
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.SemenBuyRecordBean
import com.garbedor.zzhopen.newpigproduction.adapter.SemenBuyRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.SemenBuyRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.SemenBuyRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_semen_buy_record.*

/**
 * A simple [Fragment] subclass.
 * Use the [SemenBuyRecordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class SemenBuyRecordFragment : BaseFragment(), SemenBuyRecordContract.View {

    companion object {
        fun newInstance() = SemenBuyRecordFragment()
    }

    // Null until setPresenter runs, so the null check in setUserVisibleHint keeps it from fetching
    // before initData has set things up.
    private var mPresenter: SemenBuyRecordContract.Presenter? = null

    private var mUser:User?=null
    // Page requested by the next getRecord; 1 means the result replaces the list instead of being
    // appended.
    var mPageNow = 1
    // Size of the last page received, which load-more compares with the page size of 50 to decide
    // whether more pages exist.
    private var mCurItemCount = 0
    private var mAdapter: SemenBuyRecordAdapter? = null

    private var mVarietyList: List<String> = Constants.BreedingPigVariety
    // Empty means no variety filter; it is sent as an empty "breed" value.
    private var mSelectVariety = ""
    private var mVarietyAdapter: HouseTypeAdapter? = null

    private var bottomPopup: BottomPopupOption? = null
    private var lvEarNum: ListView? = null
    private var bottomPopAdapter: EarNumAdapter? = null
    // One-shot flag: false makes the watcher skip the next text change, which is the one caused by
    // picking a popup item, and then re-arms it.
    private var isShowPop = true
    // Shared in place with bottomPopAdapter, so initEarId mutates it instead of replacing it.
    private val mEarIdList = ArrayList<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_semen_buy_record, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // If the fragment becomes visible before initData, nothing is fetched here; initData
        // checks userVisibleHint itself.
        if (userVisibleHint && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initListener() {
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!isShowPop) {
                    isShowPop = true
                } else {
                    if (s!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(
                            mutableMapOf<String, String>().apply {
                                this["pigfarmId"] = mUser!!.pigframId
                                this["pigType"] = "1"
                                this["earNum"] = s.toString()
                            }
                        )
                    } else {
                        // Clearing the field hides the suggestions instead of searching with an
                        // empty string.
                        bottomPopup!!.dismiss()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        lvEarNum!!.setOnItemClickListener { _, _, i, _ ->
            isShowPop = false
            // Setting the text fires afterTextChanged, which isShowPop = false above turns into a
            // no-op.
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[i])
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
            TimeDialogUtils().showSingleDayDialog(
                mContext,
                startNow = false,
                endNow = true,
                mOnSelectSingleTime = object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvStartTime.text = time
                        mPageNow = 1
                        getRecord()
                    }
                })
        }
        tvEndTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(
                mContext, startNow = false,
                endNow = true,
                mOnSelectSingleTime = object : TimeDialogUtils.OnSelectSingleTime {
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
        tvReset.setOnClickListener {
            // Position -1 clears the grid highlight; reset only clears the filters, and no fetch
            // happens until tvSubmit.
            mVarietyAdapter!!.setChoicePosition(-1)
            mVarietyAdapter!!.notifyDataSetChanged()
            mSelectVariety = ""

            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }
        gvPigVariety.setOnItemClickListener { _, _, i, _ ->
            mVarietyAdapter!!.setChoicePosition(i)
            mVarietyAdapter!!.notifyDataSetChanged()
            mSelectVariety = mVarietyList[i]
        }
        mAdapter!!.setOnLoadMoreListener({
            // A page shorter than 50 is taken as the last one. For example, 37 items ends loading,
            // while exactly 50 asks for the next page even if it turns out empty; that empty page
            // then sets the count to 0 and ends loading on the next attempt.
            if (mCurItemCount < "50".toInt()) {
                //数据全部加载完毕
                mAdapter!!.loadMoreEnd(true)
                mAdapter!!.removeAllFooterView()
                mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
            } else {
                //成功获取更多数据
                mPageNow += 1
                getRecord()
            }
        }, rvRecord)
        srLayout.setOnRefreshListener {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initData() {
        SemenBuyRecordPresenter(mContext, this)

        mUser = UserRepository.getInstance(mContext).loadUserInfo()

        mPresenter!!.initData(mUser!!.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = SemenBuyRecordAdapter(R.layout.item_semen_buy_record)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Stops load-more from firing when the first page does not fill the screen.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        // Triggers load-more when one item remains before the end of the list.
        mAdapter!!.setPreLoadNumber(1)

        bottomPopup = BottomPopupOption(mContext)
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter

        mVarietyAdapter = HouseTypeAdapter(mContext, mVarietyList)
        gvPigVariety.adapter = mVarietyAdapter

        // Covers the case where the fragment was already visible before setUserVisibleHint could
        // fetch.
        if (userVisibleHint) {
            getRecord()
        }
    }

    /**
     * 获取记录
     */
    fun getRecord() {
        mPresenter!!.getRecord(
            mutableMapOf<String, String>().apply {
                this["pigfarmId"] = mUser!!.pigframId
                // An empty ear-number field is sent as an empty filter, not omitted.
                this["buyEarNum"] = etEarId.text.toString()
                this["breed"] = mSelectVariety //品种
                this["supplier"] = "" //供应商
                // The placeholder text means no date was picked, so an empty string is sent.
                this["startProductTime"] = if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString()
                this["endProductTime"] = if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString()
                this["pageNow"] = mPageNow.toString()
                // Must stay in step with the 50 in the load-more check, or the end of the list is
                // detected wrongly.
                this["pageSize"] = "50"
            }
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

    override fun initRecordList(dataList: List<SemenBuyRecordBean.Resource>) {
        mCurItemCount = dataList.size
        //获取数据
        if (mPageNow == 1) {  //刷新
            // Page 1 replaces the data and drops any end-of-list footer added by an earlier
            // load-more.
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        //设置空布局
        if (mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.setEmptyView(View.inflate(mContext, R.layout.layout_nodatalist, null))
        }
        //刷新完成
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)

        bottomPopAdapter!!.notifyDataSetChanged()

        // Called after each ear-number search result, so the popup reappears even when the list is
        // empty.
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun setPresenter(presenter: SemenBuyRecordContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests bound with this transformer are disposed when the fragment pauses, so replies
        // that arrive after a pause never reach this view.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
