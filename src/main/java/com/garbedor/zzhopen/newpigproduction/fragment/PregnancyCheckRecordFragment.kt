/*
 * Shows a paged list of pregnancy check records for the user's pig farm, filtered by ear number,
 * pig pen, check result and a date range. Every search, refresh, filter change or drawer confirm
 * sets mPageNow to 1 and calls getRecord, which builds the query from the current widget state and
 * passes it to the presenter. The presenter answers through initRecordList, initPigPen and
 * initEarId. Pages hold 50 rows, and the size of the last reply decides whether load-more asks for
 * another page. Typing an ear number asks for matching numbers and shows them in a bottom popup.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PregnancyCheckRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.PregnancyCheckRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.PregnancyCheckRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.PregnancyCheckRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_pregnancy_check_record.*

class PregnancyCheckRecordFragment : BaseFragment(), PregnancyCheckRecordContract.View {

    // Filled only through setPresenter, and dereferenced with !! everywhere, so it must be set
    // before any request is made.
    private var mPresenter: PregnancyCheckRecordContract.Presenter? = null

    private lateinit var mUser: User

    // Row count of the latest reply; fewer than 50 means the last page was reached.
    private var mCurItemCount: Int = 0

    // A 1-based page index: page 1 replaces the list, and higher pages append to it.
    var mPageNow = 1
    private lateinit var mAdapter: PregnancyCheckRecordAdapter

    companion object {
        fun newInstance(): PregnancyCheckRecordFragment{
            return PregnancyCheckRecordFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pregnancy_check_record, container, false)
    }

    // This guard skips the reload until initData has set the presenter; initData then loads the
    // data itself.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    // Rx streams bound with this transformer are cut off when the fragment pauses.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    // lvEarNum and mAdapter are lateinit fields assigned in initData, so initData must run before
    // this method or these calls throw.
    override fun initListener() {
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // isShowPop is false only right after a popup pick. That one text change skips the
                // lookup and re-arms the flag, so the popup does not reopen for the chosen value.
                if (isShowPop){
                    if (s!!.isNotEmpty()){
                        // The reply comes back in initEarId, which fills and opens the popup.
                        mPresenter!!.searchEarId(mutableMapOf("pigfarmId" to mUser.pigframId,
                            "pigType" to "0",
                            "earNum" to s.toString()))
                    }else{
                        bottomPopup.dismiss()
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
        // The flag is cleared before the text is set so afterTextChanged skips its lookup. The
        // cursor then moves to the end, and page 1 is searched with the picked number.
        lvEarNum.setOnItemClickListener { _, _, position, _ ->
            isShowPop = false
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
            etEarId.setSelection(etEarId.text.length)
            bottomPopup.dismiss()

            mPageNow = 1
            getRecord()
        }

        ivSearch.setOnClickListener {
            mPageNow = 1
            getRecord()
        }

        //开始时间
        tvStartTime.setOnClickListener {
            val timeDialog = TimeDialogUtils()
            // The label text is itself the filter value that getRecord reads, so picking a date
            // reloads page 1 at once.
            timeDialog.showSingleDayDialog(mContext, startNow = false, endNow = true,
                mOnSelectSingleTime =  object :TimeDialogUtils.OnSelectSingleTime{
                    override fun onClick(time: String) {
                        tvStartTime.text = time
                        mPageNow = 1
                        getRecord()
                    }

                })
        }

        //结束时间
        tvEndTime.setOnClickListener {
            val timeDialog = TimeDialogUtils()
            timeDialog.showSingleDayDialog(mContext, startNow = false, endNow = true,
                mOnSelectSingleTime =  object :TimeDialogUtils.OnSelectSingleTime{
                    override fun onClick(time: String) {
                        tvEndTime.text = time
                        mPageNow = 1
                        getRecord()
                    }

                })
        }

        //筛选
        tvFiltrate.setOnClickListener {
            drawerLayout.openDrawer(GravityCompat.END)
        }

        //重置
        tvReset.setOnClickListener {
            // A choice of -1 clears the highlighted cell, and the empty id means no pen filter.
            // Reset does not reload; the new state is sent only when tvSubmit is pressed.
            mPigPenAdapter.setChoicePosition(-1)
            mPigPenAdapter.notifyDataSetChanged()
            mSelectPigPenId = ""

            mStatusAdapter.setChoicePosition(-1)
            mStatusAdapter.notifyDataSetChanged()
            mSelectStatus = ""

            // Restoring the placeholder labels makes getRecord send empty start and end dates.
            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }

        //确定
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()

            mPageNow = 1
            getRecord()
        }

        //选择猪舍
        gvPigHouse.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            mPigPenAdapter.setChoicePosition(position)
            mPigPenAdapter.notifyDataSetChanged()
            // mPigPenIdList runs index for index with the shown names, so the grid position picks
            // the matching id.
            mSelectPigPenId = mPigPenIdList[position]
        }

        //选择状态
        gvPigStatus.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            mStatusAdapter.setChoicePosition(position)
            mStatusAdapter.notifyDataSetChanged()
            mSelectStatus = mStatusList[position]
        }

        //加载更多
        val requestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
            //如果少于50条数据不再请求
            if (mCurItemCount < "50".toInt()){
                // Reached when the last reply had fewer than 50 rows, for example when page 2
                // returned 12. Load-more is ended and an end footer is added instead of asking for
                // page 3.
                mAdapter.loadMoreEnd(true)
                mAdapter.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
            }else{
                // A full page of 50 may mean more rows remain, so the next page is requested and
                // appended in initRecordList.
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
        // The instance is not kept here. mPresenter is non-null on the next lines only if this
        // constructor calls setPresenter.
        PregnancyCheckRecordPresenter(mContext, this)

        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = PregnancyCheckRecordAdapter(R.layout.item_pregnancy_check_record)
        mAdapter.bindToRecyclerView(rvRecord)
        // Load-more stays off while the first page does not fill the screen. A preload number of 1
        // triggers it near the last row.
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setPreLoadNumber(1)

        //耳牌号栏
        bottomPopup = BottomPopupOption(mContext)
        // The popup's ListView shares mEarIdList with its adapter, so initEarId only refills that
        // list and notifies.
        lvEarNum = bottomPopup.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum.adapter = bottomPopAdapter

        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter

        mStatusAdapter = HouseTypeAdapter(mContext, mStatusList)
        gvPigStatus.adapter = mStatusAdapter

        // The pen list is requested once, for the listed pen types; initPigPen fills the filter
        // grid from the reply.
        mPresenter!!.getPigPenList(mutableMapOf("pigfarmId" to mUser.pigframId, "pigpenType" to "0|1|2|5|6|7|8"))

        // Covers a fragment that is already visible at setup, because setUserVisibleHint skipped
        // its load while mPresenter was null.
        if (userVisibleHint){
            getRecord()
        }
    }

    /**
     * 获取记录数据
     * */
    fun getRecord(){
        // An empty pen id or status means no filter, and a date label still showing its
        // placeholder sends an empty date. Example: with only an end date picked, startPreTime is
        // empty and endPreTime holds that date.
        mPresenter!!.getRecord(mutableMapOf("pigfarmId" to mUser.pigframId,
            "pigpenId" to mSelectPigPenId,
            "earNum" to etEarId.text.toString(),
            "checkRes" to mSelectStatus,
            "startPreTime" to if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString(),
            "endPreTime" to if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString(),
            "pageNow" to mPageNow.toString(),
            "pageSize" to "50"))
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

    override fun initRecordList(dataList: List<PregnancyCheckRecordBean.Resource>) {
        // Stored before branching so that load-more can tell whether this was a full page.
        mCurItemCount = dataList.size
        // Page 1 replaces the data and drops the end footer left by an earlier load-more. Later
        // pages append and close the pending load-more.
        if (mPageNow == 1){
            mAdapter.setNewData(dataList)
            mAdapter.removeAllFooterView()
        }else{
            mAdapter.addData(dataList)
            mAdapter.loadMoreComplete()
        }
        // Only an empty first page shows the empty view. An empty later page just counts below 50
        // and stops load-more.
        if(mPageNow == 1 && dataList.isEmpty()){
            mAdapter.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        }

        // A pull-to-refresh is finished only once its data has arrived.
        if (srLayout.isRefreshing) {
            mAdapter.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    private var mPigPenIdList = ArrayList<String>()
    private var mPigPenList = ArrayList<String>()
    private lateinit var mPigPenAdapter: HouseTypeAdapter
    private lateinit var mStatusAdapter: HouseTypeAdapter
    private var mStatusList = arrayListOf("返情", "流产", "空怀")
    private var mSelectPigPenId = ""
    private var mSelectStatus = ""
    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        // Both lists are cleared in place because the grid adapter holds these same list objects.
        mPigPenList.clear()
        mPigPenIdList.clear()
        for(item in dataList){
            mPigPenIdList.add(item.pigpenId)
            mPigPenList.add(item.pigpenName)
        }
        mPigPenAdapter.notifyDataSetChanged()
    }

    private var mEarIdList = ArrayList<String>()
    private lateinit var lvEarNum : ListView
    // Starts true, and is set false only by a popup pick to skip the one text change that pick
    // causes.
    private var isShowPop = true
    private lateinit var bottomPopup: BottomPopupOption
    private lateinit var bottomPopAdapter: EarNumAdapter
    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter.notifyDataSetChanged()

        // The popup opens below the ear field on every reply, even an empty one.
        bottomPopup.showPopupWindowUnderView(etEarId, false)
    }

    override fun setPresenter(presenter: PregnancyCheckRecordContract.Presenter?) {
        mPresenter = presenter
    }
}
