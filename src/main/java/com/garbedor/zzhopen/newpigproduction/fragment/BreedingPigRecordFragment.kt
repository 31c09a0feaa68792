/*
 * Shows a paged list of breeding-pig records for the logged-in user's farm, with an ear-number
 * search box, a drawer of filter grids and date pickers, pull-to-refresh and load-more. initData
 * creates the presenter, loads the user, builds every adapter and requests the pig-pen list.
 * getRecord packs the search text, the filter selections and the date labels into one query map.
 * The presenter answers through initRecordList, initEarId and initPigPen. mPageNow is shared
 * state: every new search resets it to 1 and load-more increments it, which decides whether
 * results replace or extend the list.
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
import com.garbedor.zzhopen.constants.Constants
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.BreedingPigRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.BreedingPigRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.BreedingPigRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption

import kotlinx.android.synthetic.main.fragment_breeding_pig_record.*

class BreedingPigRecordFragment : BaseFragment(), BreedingPigRecordContract.View {

    companion object {
        fun newInstance() = BreedingPigRecordFragment()
    }

    // Assigned only in setPresenter, so it stays null until the presenter hands itself back.
    private var mPresenter: BreedingPigRecordContract.Presenter? = null
    private var mUser: User? = null
    // Size of the most recent page; load-more compares it with the page size of 50 to decide
    // whether another page can exist.
    private var mCurItemCount: Int = 0
    private var mAdapter: BreedingPigRecordAdapter? = null
    private var bottomPopup: BottomPopupOption? = null

    // One-based page index sent as pageNow and read by initRecordList to choose between replacing
    // and appending.
    private var mPageNow = 1

    private var mPigSexAdapter: HouseTypeAdapter? = null//性别adapter
    private var mPigPenAdapter: HouseTypeAdapter? = null//猪舍adapter
    private var mStatusAdapter: HouseTypeAdapter? = null//猪只状态adapter
    private var mVarietyAdapter: HouseTypeAdapter? = null//品种adapter
    private var mParityAdapter: HouseTypeAdapter? = null//胎次adapter

    // The chosen index, not the text, is sent as pigType, so this order fixes the codes (0 for the
    // first entry, 1 for the second).
    private val mPigSexList = arrayListOf("母猪", "公猪")//性别list
    private var mPigPenList = arrayListOf<String>()//猪舍list
    // Kept index-aligned with mPigPenList so a grid position maps directly to its pen id.
    private var mPigPenIdList = arrayListOf<String>()//猪舍id list
    // As with sex, the index of the chosen status is what gets sent as state.
    private var mStatusList = arrayListOf("空怀", "妊娠", "哺乳", "后备")//种猪状态list
    private var mVarietyList: List<String> = Constants.BreedingPigVariety//品种list
    // The index is sent as parity, so choosing "8+" at position 8 sends "8".
    private var mParityList: ArrayList<String> = arrayListOf("0", "1", "2", "3", "4", "5", "6", "7", "8+")//胎次list

    // An empty string means the filter is not applied; reset writes every selection back to empty.
    private var mSelectPigSex = ""//选中的猪只性别
    private var mSelectPigPenId = ""//选中的猪舍id
    private var mSelectStatus = ""//选中的猪只状态
    private var mSelectVariety = ""//选中的品种
    private var mSelectParity = ""//选中的胎次

    private var bottomPopAdapter: EarNumAdapter? = null
    private var mEarIdList = ArrayList<String>()
    private var lvEarNum: ListView? = null
    // Cleared when an ear number is picked from the popup so that the text change this causes
    // skips one search; the text watcher then sets it back to true.
    private var isShowPop = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_breeding_pig_record, container, false)
    }

    // Reloads page 1 each time the fragment becomes visible, but only once a presenter exists;
    // before that, initData performs the first load itself if the fragment is already visible.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initListener() {
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isShowPop) {
                    // Each non-empty edit queries matching ear numbers with a blank pigType;
                    // initEarId shows the results in the popup, and clearing the box hides it.
                    if (s!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(mutableMapOf(
                                Pair("pigfarmId", mUser!!.pigframId),
                                Pair("pigType", ""),
                                Pair("earNum", s.toString())
                        ))
                    } else {
                        bottomPopup!!.dismiss()
                    }
                } else {
                    // Consumes the one-shot suppression set by a popup pick.
                    isShowPop = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // lvEarNum and mAdapter are assigned in initData, so this setup depends on initData having
        // run first; otherwise the !! throws.
        lvEarNum!!.setOnItemClickListener { _, _, position, _ ->
            isShowPop = false
            // Setting the text fires afterTextChanged, and isShowPop is already false, so no new
            // ear search starts; the record query below runs instead.
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
            etEarId.setSelection(etEarId.text.length)
            bottomPopup!!.dismiss()
            mPageNow = 1
            getRecord()
        }

        //搜索按钮
        ivSearch.setOnClickListener {
            mPageNow = 1
            getRecord()
        }

        //筛选按钮
        tvFiltrate.setOnClickListener {
            drawerLayout.openDrawer(Gravity.END)
        }
        //重置按钮
        tvReset.setOnClickListener {
            // Each grid loses its highlight (-1) and its selection. Nothing reloads here; the
            // cleared filters take effect on the next submit or search.
            mPigSexAdapter!!.setChoicePosition(-1)
            mPigSexAdapter!!.notifyDataSetChanged()
            mSelectPigSex = ""
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""
            mStatusAdapter!!.setChoicePosition(-1)
            mStatusAdapter!!.notifyDataSetChanged()
            mSelectStatus = ""
            mVarietyAdapter!!.setChoicePosition(-1)
            mVarietyAdapter!!.notifyDataSetChanged()
            mSelectVariety = ""
            mParityAdapter!!.setChoicePosition(-1)
            mParityAdapter!!.notifyDataSetChanged()
            mSelectParity = ""
            // These placeholder labels are what getRecord checks to send empty start and end
            // times.
            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }

        //确定按钮
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }

        //性别选择
        gvPigSex.setOnItemClickListener { _, _, position, _ ->
            mPigSexAdapter!!.setChoicePosition(position)
            mPigSexAdapter!!.notifyDataSetChanged()
            // Sends the index of the chosen sex.
            mSelectPigSex = position.toString()
        }

        //猪舍选择
        gvPigHouse.setOnItemClickListener { _, _, position, _ ->
            mPigPenAdapter!!.setChoicePosition(position)
            mPigPenAdapter!!.notifyDataSetChanged()
            // Converts the grid position into the pen id from the parallel list.
            mSelectPigPenId = mPigPenIdList[position]
        }

        //猪只状态选择
        gvPigStatus.setOnItemClickListener { _, _, position, _ ->
            mStatusAdapter!!.setChoicePosition(position)
            mStatusAdapter!!.notifyDataSetChanged()
            mSelectStatus = position.toString()
        }

        //品种选择
        gvPigVariety.setOnItemClickListener { _, _, position, _ ->
            mVarietyAdapter!!.setChoicePosition(position)
            mVarietyAdapter!!.notifyDataSetChanged()
            // Unlike the other grids, the variety sends the name itself, not its index.
            mSelectVariety = mVarietyList[position]
        }

        //胎次选择
        gvParity.setOnItemClickListener { _, _, position, _ ->
            mParityAdapter!!.setChoicePosition(position)
            mParityAdapter!!.notifyDataSetChanged()
            mSelectParity = position.toString()
        }

        //选择开始时间
        tvStartTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            // The picked day is written only into the label; getRecord later appends the time of
            // day.
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                }
            })
        }
        //选择结束时间
        tvEndTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                }
            })
        }

        //recyclerview加载更多
        mAdapter!!.setOnLoadMoreListener({
            // Any page shorter than the page size of 50 means there is nothing more to load. For
            // example, 37 rows ends loading and adds the footer once, while 50 rows requests the
            // next page.
            if (mCurItemCount < Integer.parseInt("50")) {
                mAdapter!!.loadMoreEnd(true)
                if (mAdapter!!.footerLayoutCount == 0) {
                    mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
                }
            } else {
                mPageNow++
                getRecord()
            }
        }, rvRecord)

        //刷新
        srLayout.setOnRefreshListener { mPageNow = 1; getRecord() }
    }

    override fun initData() {
        // The next line uses mPresenter!!, so the constructor has to reach setPresenter on this
        // view or that call throws.
        BreedingPigRecordPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = BreedingPigRecordAdapter(R.layout.item_breeding_pig_record)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)

        //耳号PopupWindow
        bottomPopup = BottomPopupOption(mContext)
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        // The adapter holds the mEarIdList instance itself, which is why initEarId refills that
        // list in place.
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter

        //性别选择
        mPigSexAdapter = HouseTypeAdapter(mContext, mPigSexList)
        gvPigSex.adapter = mPigSexAdapter

        //猪舍选择
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        // Starts empty; initPigPen fills it once the pen list arrives.
        gvPigHouse.adapter = mPigPenAdapter

        //状态选择
        mStatusAdapter = HouseTypeAdapter(mContext, mStatusList)
        gvPigStatus.adapter = mStatusAdapter

        //品种选择
        mVarietyAdapter = HouseTypeAdapter(mContext, mVarietyList)
        gvPigVariety.adapter = mVarietyAdapter

        //胎次选择
        mParityAdapter = HouseTypeAdapter(mContext, mParityList)
        gvParity.adapter = mParityAdapter

        //获取猪舍数据
        mPresenter!!.getPigPenList(mutableMapOf(
                Pair("pigfarmId", mUser!!.pigframId),
                Pair("pigpenType", "0|1|2|5|6|7|8")
        ))

        // Covers the case where the fragment was already visible before setUserVisibleHint could
        // find a presenter.
        if (userVisibleHint) {
            getRecord()
        }
    }


    /**
     * 查询种猪记录
     */
    private fun getRecord() {

        // Blank fields are sent as empty strings. A picked start label X becomes "X 00:00:00" and
        // an end label Y becomes "Y 23:59:59", so both whole days are included. The pageSize here
        // must match the 50 used by load-more.
        mPresenter!!.getRecord(mutableMapOf(
                Pair("pigfarmId", mUser!!.pigframId),
                Pair("earNum", etEarId.text.toString()),
                Pair("pigType", mSelectPigSex),
                Pair("state", mSelectStatus),
                Pair("pigpenId", mSelectPigPenId),
                Pair("parity", mSelectParity),
                Pair("breed", mSelectVariety),
                Pair("startTime", if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString() + " 00:00:00"),
                Pair("endTime", if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString() + " 23:59:59"),
                Pair("pageNow", mPageNow.toString()),
                Pair("pageSize", "50")
        ))
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initRecordList(dataList: List<BreedingPigRecordBean.Resource>) {
        // Saved for the next load-more check.
        mCurItemCount = dataList.size
        // A first page replaces the data and drops the end footer, so load-more can run again for
        // the new query.
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // The empty view applies only when the first page is empty; an empty later page just
        // leaves the list as it is.
        if (mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        }

        // Ends the pull-to-refresh animation once its reload has returned.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun setPresenter(presenter: BreedingPigRecordContract.Presenter) {
        mPresenter = presenter
    }

    override fun initEarId(dataList: List<String>) {
        // Clears and refills the list in place so the popup adapter, which shares this instance,
        // sees the new data.
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        // The popup opens for every result, even an empty one.
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        // Both lists are rebuilt together in one pass so their indices stay aligned. The grid's
        // previously chosen position and mSelectPigPenId are not reset.
        mPigPenIdList.clear()
        mPigPenList.clear()
        dataList.forEach {
            mPigPenIdList.add(it.pigpenId)
            mPigPenList.add(it.pigpenName)
        }
        mPigPenAdapter!!.notifyDataSetChanged()
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams that use this transformer are disposed when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    // Error messages from the presenter are ignored.
    override fun logErrorMsg(msg: String) {

    }
}
