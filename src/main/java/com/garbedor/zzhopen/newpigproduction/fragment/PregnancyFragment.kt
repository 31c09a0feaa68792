/*
 * Shows sow records for the pregnancy list page by page, with an ear-number search box, a filter
 * drawer and pull-to-refresh. Filter choices are kept in the mSelect fields and in the date view
 * texts, and getRecord reads them all when it builds each query. Results come back through the
 * presenter callbacks: initPigInfo fills the list, initPigPenSow fills the pen filter, and
 * initEarId fills the suggestion popup. initListener dereferences the adapters, popup and list
 * view that initData creates, so initData has to run first.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.content.Intent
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
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean2
import com.garbedor.zzhopen.newpigproduction.activity.SowPigInfoActivity
import com.garbedor.zzhopen.newpigproduction.adapter.PregnancyAdapter
import com.garbedor.zzhopen.newpigproduction.contract.PigInfoContract
import com.garbedor.zzhopen.newpigproduction.presenter.PigInfoPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_pregnancy.*

class PregnancyFragment : BaseFragment(), PigInfoContract.View {
    // Assigned only in setPresenter; initData dereferences it right after constructing
    // PigInfoPresenter.
    private var mPresenter: PigInfoContract.Presenter? = null
    private var mUser: User? = null
    private var mAdapter: PregnancyAdapter? = null
    // Page index starting at 1; every new query resets it to 1, and only load-more increments it.
    private var mPageNow = 1
    // Size of the last page received, compared with the page size of 50 to decide whether another
    // page exists.
    private var mCurItemCount = 0 //当前页条目数

    private var bottomPopup: BottomPopupOption? = null //底部弹窗
    private var lvEarNum: ListView? = null
    private var bottomPopAdapter: EarNumAdapter? = null //根据猪号查询的适配器

    // Filled together with mPigPenIdList in initPigPenSow, so the same index gives a pen's name
    // and its id.
    private var mPigPenList: ArrayList<String> = ArrayList() //猪舍Str
    private var mPigPenIdList: ArrayList<String> = ArrayList() //猪舍ID
    private var mPigPenAdapter: HouseTypeAdapter? = null //猪舍适配器

    private var mVarietyList: List<String> = Constants.BreedingPigVariety //品种
    private var mVarietyAdapter: HouseTypeAdapter? = null //品种适配器

    // The parity filter sends the tapped position, not the label, so "8+" is sent as "8".
    private var mParityList: ArrayList<String> = arrayListOf("0", "1", "2", "3", "4", "5", "6", "7", "8+")
    private var mParityAdapter: HouseTypeAdapter? = null //胎次

    // An empty string means "no filter", and getRecord sends it unchanged.
    private var mSelectPigPenId = ""
    private var mSelectVariety = ""
    private var mSelectParity = ""
    // This list is shared with bottomPopAdapter, so it is cleared and refilled in place and never
    // replaced.
    private var mEarIdList: ArrayList<String> = ArrayList()

    // Set to false for one text change after a suggestion is picked, so that filling the box from
    // code does not start another search.
    private var isShowPop = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pregnancy, container, false)
    }

    override fun initListener() {
        etEarId.addTextChangedListener(object : TextWatcher {
            // Non-empty text asks for matching ear numbers, and initEarId then opens the popup;
            // clearing the box closes the popup instead.
            override fun afterTextChanged(s: Editable?) {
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
                        bottomPopup!!.dismiss()
                    }
                } else {
                    // Uses up the one skipped change and turns search-as-you-type back on.
                    isShowPop = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        lvEarNum!!.setOnItemClickListener { _, _, position, _ ->
            isShowPop = false
            // Setting the text fires afterTextChanged once while isShowPop is false.
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
            etEarId.setSelection(etEarId.text.length)
            bottomPopup!!.dismiss()
            // Starting again at page 1 makes initPigInfo replace the list rather than append to
            // it.
            mPageNow = 1
            getRecord()
        }
        ivSearch.setOnClickListener {
            mPageNow = 1
            getRecord()
        }
        tvFiltrate.setOnClickListener { drawerLayout.openDrawer(Gravity.END) }
        tvReset.setOnClickListener {
            // A choice position of -1 removes the highlight.
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!.notifyDataSetChanged() //猪舍
            mSelectPigPenId = ""
            mVarietyAdapter!!.setChoicePosition(-1)
            mVarietyAdapter!!.notifyDataSetChanged() //品种
            mSelectVariety = ""
            mParityAdapter!!.setChoicePosition(-1)
            mParityAdapter!!.notifyDataSetChanged() //胎次
            mSelectParity = ""
            // getRecord compares against these exact placeholder texts to mean "no date", so the
            // two places must match.
            tvStartTime.text = "开始日期" //开始日期
            tvEndTime.text = "结束日期" //结束日期
        }
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }
        gvPigHouse.setOnItemClickListener { _, _, position, _ ->
            mPigPenAdapter!!.setChoicePosition(position)
            mPigPenAdapter!!.notifyDataSetChanged()
            // Uses the tapped grid position as an index into the id list, which lines up with the
            // names shown.
            mSelectPigPenId = mPigPenIdList[position]
        }
        gvPigVariety.setOnItemClickListener { _, _, position, _ ->
            mVarietyAdapter!!.setChoicePosition(position)
            mVarietyAdapter!!.notifyDataSetChanged()
            mSelectVariety = mVarietyList[position]
        }
        gvParity.setOnItemClickListener { _, _, position, _ ->
            mParityAdapter!!.setChoicePosition(position)
            mParityAdapter!!.notifyDataSetChanged()
            // For example, tapping "3" at position 3 sends "3", and tapping "8+" at position 8
            // sends "8".
            mSelectParity = position.toString()
        }
        tvStartTime.setOnClickListener {
            // The picked day is stored only as the view text, and getRecord adds the time of day
            // to it.
            var mTimeDialogUtils = TimeDialogUtils()
            mTimeDialogUtils.showSingleDayDialog(
                mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvStartTime.text = time
                    }
                }
            )
        }
        tvEndTime.setOnClickListener {
            var mTimeDialogUtils = TimeDialogUtils()
            mTimeDialogUtils.showSingleDayDialog(
                mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvEndTime.text = time
                    }
                }
            )
        }
        mAdapter!!.setOnLoadMoreListener({
            // A short page means the last page. For example, 37 items ends load-more and shows the
            // footer, while a full page of 50 asks for the next page.
            if (mCurItemCount < "50".toInt()) {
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
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val itemData = adapter.data[position] as BreedingPigRecordBean2.Resources.Data
            val bundle = Intent();
            bundle.putExtra("id", itemData.id)
            bundle.putExtra("num", itemData.earNum)
            bundle.setClass(mContext, SowPigInfoActivity::class.java);
            startActivity(bundle);
        }
    }

    override fun initData() {
        // The instance is not kept here; mPresenter is filled only when the presenter calls
        // setPresenter.
        PigInfoPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        val loginToken = mUser!!.loginToken
        mPresenter!!.initData(loginToken!!)
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false //禁止RecycleView内嵌的嵌套滑动功能
        mAdapter = PregnancyAdapter(R.layout.item_pregnancy)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Load-more stays off until the first page fills the screen, and it then triggers when one
        // item is left below.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1) //距最底部还有1个item时自动加载
        bottomPopup = BottomPopupOption(mContext)
        // The suggestion list lives inside the popup's content view.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter

        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter //猪舍
        mVarietyAdapter = HouseTypeAdapter(mContext, mVarietyList)
        gvPigVariety.adapter = mVarietyAdapter //品种
        mParityAdapter = HouseTypeAdapter(mContext, mParityList)
        gvParity.adapter = mParityAdapter //胎次
        // The pen names and ids arrive later in initPigPenSow.
        mPresenter!!.getPigPenSow(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigType" to "0"))
        // Records are fetched at once only when the fragment is visible to the user.
        if (userVisibleHint) getRecord()
    }

    // Builds the query from the current filter state. pigType "0" and state "1" are fixed, and
    // every page asks for 50 rows.
    private fun getRecord() {
        mPresenter!!.getPigInfo(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "earNum" to etEarId.text.toString(),
                "pigType" to "0",
                "state" to "1",
                "pigpenId" to mSelectPigPenId, //猪舍
                "parity" to mSelectParity, //胎次
                "breed" to mSelectVariety, //品种
                "updateTimeStart" to if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString() + " 00:00:00",
                "updateTimeEnd" to if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString() + " 23:59:59",
                "pageNow" to mPageNow.toString(),
                "pageSize" to "50"
            )
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance(): PregnancyFragment = PregnancyFragment()
    }

    // Errors passed here are ignored.
    override fun logErrorMsg(msg: String) {

    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // Puts the total count in the activity title. Page 1 replaces the list, and later pages are
    // appended and end the load-more spinner.
    override fun initPigInfo(
        dataList: List<BreedingPigRecordBean2.Resources.Data>,
        count: Int
    ) {
        setActivityTitle("妊娠($count" + "头)")
        mCurItemCount = dataList.size
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // The empty view is set only when the first page comes back empty.
        if (mPageNow == 1 && dataList.isEmpty())
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        // Ends a pull-to-refresh started by srLayout and drops the end-of-list footer.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    // Each key is a pen id and its value is the pen name; both lists are rebuilt in one loop so
    // their indexes match.
    override fun initPigPenSow(dataMap: Map<String, String>) {
        mPigPenIdList.clear()
        mPigPenList.clear()
        for ((key, value) in dataMap) {
            mPigPenIdList.add(key)
            mPigPenList.add(value)
        }
        mPigPenAdapter!!.notifyDataSetChanged()
    }

    // Refills the shared list and shows the popup under the search box each time results arrive,
    // even when the list is empty.
    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun setPresenter(presenter: PigInfoContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests tied to this transformer stop when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

}
