/*
 * Lists pig records for the user's farm (pigType and state "0"), with an ear-number search box and
 * a side drawer that filters by pen, status, breed, parity and update-date range. initData creates
 * the presenter, adapters and ear-number popup and asks for the pen options; initListener then
 * wires views, using objects that initData assigns. Every search path sets or advances mPageNow
 * and calls getRecord, which builds the request from the current filter fields and view texts. The
 * presenter answers through initPigInfo, initPigPenSow and initEarId, which fill the record list,
 * the pen chips and the ear-number popup.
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
import com.garbedor.zzhopen.newpigproduction.adapter.EmptyAdapter
import com.garbedor.zzhopen.newpigproduction.contract.PigInfoContract
import com.garbedor.zzhopen.newpigproduction.presenter.PigInfoPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_empty.*

class EmptyFragment : BaseFragment(),PigInfoContract.View {
    // Assigned only in setPresenter; every later use dereferences it with !!.
    private var mPresenter: PigInfoContract.Presenter? = null
    private var mAdapter: EmptyAdapter? = null
    // Size of the last page returned; the load-more listener compares it with the page size of 50
    // to decide whether more pages exist.
    private var mCurItemCount: Int = 0
    private var mPageNow: Int = 1
    private var mUser: User? = null
    // Filled together by initPigPenSow, so index i of the names list and of the ids list describe
    // the same pen, matching gvPigHouse positions.
    private val mPigPenList = ArrayList<String>()
    private val mPigPenIdList = ArrayList<String>()
    private val mVarietyList: List<String> = Constants.BreedingPigVariety
    private val mParityList = arrayListOf("0", "1", "2", "3", "4", "5", "6", "7", "8+")
    private val mPigStatus = arrayListOf("断奶", "流产", "空怀", "返情", "后备")
    // An empty selection is sent as an empty string in getRecord's request map.
    private var mSelectPigPenId = ""
    private var mSelectVariety = ""
    private var mSelectParity = ""
    private var mSelectStatus = ""
    private var mPigPenAdapter: HouseTypeAdapter? = null
    private var mStatusAdapter: HouseTypeAdapter? = null
    private var mParityAdapter: HouseTypeAdapter? = null
    private var mVarietyAdapter: HouseTypeAdapter? = null
    private val mEarIdList = ArrayList<String>()
    private var bottomPopup: BottomPopupOption? = null
    private var lvEarNum: ListView? = null
    private var bottomPopAdapter: EarNumAdapter? = null
    // false while the ear number is set from the popup list, so that change does not trigger a search
    private var isShowPop: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_empty, container,false)
    }

    // mAdapter, lvEarNum and bottomPopup are assigned only in initData, so initData must have run
    // before this or the !! calls throw.
    override fun initListener() {
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isShowPop) {
                    if (s!!.isNotEmpty()) {
                        // 如果长度大于零，请求网络
                        mPresenter!!.searchEarId(mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,
                            "pigType" to "0",
                            "earNum" to s.toString()
                        ))

                    } else {
                        // Clearing the box hides the suggestion popup instead of querying with an
                        // empty ear number.
                        bottomPopup!!.dismiss()
                    }
                } else {
                    // Consumes the one skipped change caused by a popup pick and re-arms searching
                    // for later typing.
                    isShowPop = true
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // Picking a suggestion fills the box and immediately searches from page 1; isShowPop is
        // cleared first because setting the text fires afterTextChanged.
        lvEarNum!!.setOnItemClickListener { parent, view, position, id ->
            isShowPop = false
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
            // Moves the cursor to the end of the inserted ear number.
            etEarId.setSelection(etEarId.text.length)
            bottomPopup!!.dismiss()
            mPageNow = 1
            getRecord()
        }

        ivSearch.setOnClickListener {
            mPageNow = 1
            getRecord()
        }
        tvFiltrate.setOnClickListener {
            drawerLayout.openDrawer(Gravity.END)
        }
        // Clears the drawer's selections and restores the date placeholders without reloading; the
        // ear-number text is kept, and only tvSubmit or another search path fetches again.
        tvReset.setOnClickListener {
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!. notifyDataSetChanged()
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
            // getRecord compares against these exact placeholder texts to decide that no date
            // bound is set.
            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }
        gvPigHouse.setOnItemClickListener { _, _, position, _ ->
            mPigPenAdapter!!.setChoicePosition(position)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = mPigPenIdList[position]
        }
        gvPigStatus.setOnItemClickListener { _, _, position, _ ->
            mStatusAdapter!!.setChoicePosition(position)
            mStatusAdapter!!.notifyDataSetChanged()
            mSelectStatus = mPigStatus[position]
        }
        gvPigVariety.setOnItemClickListener { _, _, position, _ ->
            mVarietyAdapter!!.setChoicePosition(position)
            mVarietyAdapter!!.notifyDataSetChanged()
            mSelectVariety = mVarietyList[position]
        }
        gvParity.setOnItemClickListener { _, _, position, _ ->
            mParityAdapter!!.setChoicePosition(position)
            mParityAdapter!!.notifyDataSetChanged()
            // Sends the chip index rather than its label, so the last chip "8+" is sent as "8".
            mSelectParity = position.toString()
        }
        tvStartTime.setOnClickListener{
            val timeDialogUtils = TimeDialogUtils()
            // The chosen day replaces the label text; getRecord later appends the time of day to
            // it.
            timeDialogUtils.showSingleDayDialog(mContext,startNow = false,endNow = true ,mOnSelectSingleTime = object: TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvStartTime.text = time
                }
            })
        }
        tvEndTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext,startNow = false,endNow = true ,mOnSelectSingleTime = object: TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvEndTime.text = time
                }
            })
        }
        mAdapter!!.setOnLoadMoreListener({
            // A page shorter than 50 means the server has no more rows: e.g. 50 rows triggers page
            // 2, while 23 rows ends loading and shows the end footer.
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
        // Opens the detail screen with the tapped record's id and ear number as extras.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as BreedingPigRecordBean2.Resources.Data
            val intent = Intent()
            intent.putExtra("id",item.id)
            intent.putExtra("num",item.earNum)
            intent.setClass(mContext,SowPigInfoActivity::class.java)
            startActivity(intent)

        }
    }

    override fun initData() {
        // The next line depends on setPresenter having been called with the new presenter by now,
        // since nothing else in this class sets mPresenter.
        PigInfoPresenter(mContext,this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = EmptyAdapter(R.layout.item_empty)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)
        bottomPopup = BottomPopupOption(mContext)
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter =  EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter

        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter
        mVarietyAdapter = HouseTypeAdapter(mContext, mVarietyList)
        gvPigVariety.adapter = mVarietyAdapter
        mParityAdapter = HouseTypeAdapter(mContext, mParityList)
        gvParity.adapter = mParityAdapter
        mStatusAdapter = HouseTypeAdapter(mContext, mPigStatus)
        gvPigStatus.adapter = mStatusAdapter
        // Pen chips start empty; the answer arrives in initPigPenSow.
        mPresenter!!.getPigPenSow(mutableMapOf(
            "pigfarmId" to mUser!!.pigframId,
            "pigType" to "0"
        ))
        // Records are requested here only when userVisibleHint is true.
        if (userVisibleHint) {
            getRecord()
        }
    }

    private fun getRecord() {
        // A picked day D is sent as "D 00:00:00" for the start and "D 23:59:59" for the end, so
        // both bounds cover whole days; unset dates and filters go as empty strings, and pageSize
        // must stay equal to the 50 used by the load-more check.
        mPresenter!!.getPigInfo(mutableMapOf(
            "pigfarmId" to mUser!!.pigframId,
            "earNum" to etEarId.text.toString(),
            "pigType" to "0",
            "state" to  "0",
            "emptyType" to mSelectStatus,
            "pigpenId" to mSelectPigPenId ,
            "parity" to mSelectParity,
            "breed" to mSelectVariety,
            "updateTimeStart" to if (tvStartTime.text.toString() == "开始日期") "" else "${tvStartTime.text} 00:00:00",
            "updateTimeEnd" to if (tvEndTime.text.toString() == "结束日期") "" else "${tvEndTime.text} 23:59:59",
            "pageNow" to mPageNow.toString(),
            "pageSize" to "50"
        ))
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // The count parameter goes into the title, while mCurItemCount takes this page's size for the
    // next load-more decision.
    override fun initPigInfo(dataList: List<BreedingPigRecordBean2.Resources.Data>, count: Int) {
        setActivityTitle("空怀(${count}头)")
        mCurItemCount = dataList.size
        // Page 1 replaces the list and drops the end footer left by an earlier search; later pages
        // append and release the load-more state.
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // The empty placeholder is set only for a first page with no rows.
        if (mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        }
        // Ends a pull-to-refresh started by srLayout once its page-1 result has arrived.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    // Keys become pen ids and values pen names; the lists are vals, so they are cleared and
    // refilled in place rather than replaced.
    override fun initPigPenSow(dataMap: Map<String, String>) {
        mPigPenIdList.clear()
        mPigPenList.clear()
        for (item in dataMap) {
            mPigPenIdList.add(item.key)
            mPigPenList.add(item.value)
        }
        mPigPenAdapter!!.notifyDataSetChanged()
    }

    // Each suggestion result refills the list backing the popup and shows it under the ear-number
    // box.
    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        bottomPopup!!.showPopupWindowUnderView(etEarId,false)
    }

    override fun setPresenter(presenter: PigInfoContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
      // Streams bound with this transformer are ended when the fragment pauses.
      return   bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(msg: String) {
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }
    companion object {
        fun newInstance(): EmptyFragment {
            return EmptyFragment()
        }
    }

}
