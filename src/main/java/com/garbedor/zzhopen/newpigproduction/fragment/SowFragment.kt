/*
 * Shows a paged list of sow records for the user's pig farm, narrowed by an ear-number search box
 * and by pen, status, breed and parity filters in a side drawer. initData creates the presenter,
 * adapters and suggestion popup, asks for the pen list, and loads the first page if the fragment
 * is visible. initListener then wires the views, so it needs the objects initData created. Every
 * reload goes through getRecord, which reads the current filter fields and mPageNow. The presenter
 * answers through initPigInfo, initPigPenSow and initEarId, and mPageNow decides whether a page
 * replaces the list or is appended to it.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.content.Intent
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
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean2
import com.garbedor.zzhopen.newpigproduction.activity.SowPigInfoActivity
import com.garbedor.zzhopen.newpigproduction.adapter.SowAdapter
import com.garbedor.zzhopen.newpigproduction.contract.PigInfoContract
import com.garbedor.zzhopen.newpigproduction.presenter.PigInfoPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_sow.*

class SowFragment : BaseFragment(), PigInfoContract.View{

    private var mPresenter: PigInfoContract.Presenter? = null

    // Page that getRecord asks for next. A new search, a filter submit or a pull-to-refresh resets
    // it to 1; only load-more raises it.
    private var mPageNow = 1

    private var mAdapter: SowAdapter? = null
    // Row count of the latest page. The load-more listener compares it with the page size of 50 to
    // decide whether another page exists.
    private var mCurItemCount: Int = 0

    private var mUser: User? = null

    private var mPigPenAdapter: HouseTypeAdapter? = null
    private var mStatusAdapter: HouseTypeAdapter? = null
    private var mVarietyAdapter: HouseTypeAdapter? = null
    private var mParityAdapter: HouseTypeAdapter? = null

    // Kept parallel with mPigPenIdList, so the pen name at index i belongs to the id at index i.
    private val mPigPenList = ArrayList<String>()
    private val mPigPenIdList = ArrayList<String>()
    private val mStatusList = arrayListOf("空怀", "妊娠", "哺乳", "后备")
    private var mVarietyList = Constants.BreedingPigVariety
    // Display labels only. A pick sends its index, so "8+" at index 8 is sent as "8".
    private var mParityList = arrayListOf("0", "1", "2", "3", "4", "5", "6", "7", "8+")

    // Current filter choices. getRecord reads them, so they take effect only on the next request.
    private var mSelectPigPenId: String = ""
    private var mSelectStatus = ""
    private var mSelectVariety = ""
    private var mSelectParity = ""

    private var bottomPopup: BottomPopupOption?=null
    private var lvEarNum: ListView?=null
    private var bottomPopAdapter: EarNumAdapter?=null
    private var mEarIdList = ArrayList<String>()
    // Set to false for exactly one text change: the one caused by picking an ear number from the
    // popup.
    private var isShowPop = true

    companion object {
        fun newInstance(): SowFragment {
            return SowFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_sow, container, false)
    }

    // mAdapter, lvEarNum and the grid adapters are dereferenced with !! here, so initData must
    // already have run.
    override fun initListener() {
        etEarId.addTextChangedListener(object: TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Picking a suggestion writes into etEarId and fires this watcher. The flag skips
                // that single search and then re-arms itself.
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
                }else{
                    isShowPop=true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Puts the picked ear number in the box with the cursor at its end, then reloads from page
        // 1 using it.
        lvEarNum!!.setOnItemClickListener { _, _, position, _ ->
            isShowPop=false
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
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
            drawerLayout.openDrawer(GravityCompat.END)
        }
        // Sets each highlight to -1 and clears each selection. Nothing reloads until tvSubmit is
        // pressed.
        tvReset.setOnClickListener {
            mPigPenAdapter!!.choicePosition = -1
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""
            mStatusAdapter!!.choicePosition = -1
            mStatusAdapter!!.notifyDataSetChanged()
            mSelectStatus = ""
            mVarietyAdapter!!.choicePosition = -1
            mVarietyAdapter!!.notifyDataSetChanged()
            mSelectVariety = ""
            mParityAdapter!!.choicePosition = -1
            mParityAdapter!!.notifyDataSetChanged()
            mSelectParity = ""
        }
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }
        gvPigHouse.setOnItemClickListener { _, _, position, _ ->
            mPigPenAdapter!!.choicePosition = position
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = mPigPenIdList[position]
        }
        gvPigStatus.setOnItemClickListener { _, _, position, _ ->
            mStatusAdapter!!.choicePosition = position
            mStatusAdapter!!.notifyDataSetChanged()
            // Status is sent as its index, e.g. picking the third label sends "2".
            mSelectStatus = position.toString()
        }
        gvPigVariety.setOnItemClickListener { _, _, position, _ ->
            mVarietyAdapter!!.choicePosition = position
            mVarietyAdapter!!.notifyDataSetChanged()
            mSelectVariety = mVarietyList[position]
        }
        gvParity.setOnItemClickListener { _, _, position, _ ->
            mParityAdapter!!.choicePosition = position
            mParityAdapter!!.notifyDataSetChanged()
            mSelectParity = position.toString()
        }
        mAdapter!!.setOnLoadMoreListener({
            // A page shorter than 50 rows is the last one. If page 1 returns 50 rows, page 2 is
            // requested; if it returns 30, load-more ends and an end-of-list footer is shown.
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
        // Opens the detail screen with the tapped record's id and ear number.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as BreedingPigRecordBean2.Resources.Data
            val intent = Intent()
            intent.putExtra("id",bean.id)
            intent.putExtra("num",bean.earNum)
            intent.setClass(mContext, SowPigInfoActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {
        // The next line dereferences mPresenter, so this relies on setPresenter having been called
        // while the presenter was built.
        PigInfoPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = SowAdapter(R.layout.item_sow)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Load-more stays off while the first page doesn't fill the screen. Otherwise it triggers
        // when one item remains below view.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)
        // 耳标号弹框
        bottomPopup = BottomPopupOption(mContext)
        // The suggestion list lives inside the popup's content view, so it is looked up there
        // rather than in the fragment layout.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter

        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter
        mStatusAdapter = HouseTypeAdapter(mContext, mStatusList)
        gvPigStatus.adapter = mStatusAdapter
        mVarietyAdapter = HouseTypeAdapter(mContext, mVarietyList)
        gvPigVariety.adapter = mVarietyAdapter
        mParityAdapter = HouseTypeAdapter(mContext, mParityList)
        gvParity.adapter = mParityAdapter
        // Requests the pen list for the drawer; the answer arrives in initPigPenSow.
        mPresenter!!.getPigPenSow(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigType" to "0"))
        // Records load here only when the fragment is visible to the user.
        if (userVisibleHint) {
            getRecord()
        }
    }

    // Builds a request from the search box text, the four filters and mPageNow. It uses a fixed
    // pigType "0" and a page size of "50", which must match the load-more check.
    private fun getRecord() {
        mPresenter!!.getPigInfo(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "earNum" to etEarId.text.toString(),
                "pigType" to "0",
                "state" to mSelectStatus,
                "pigpenId" to mSelectPigPenId,
                "parity" to mSelectParity,
                "breed" to mSelectVariety,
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

    // count is the total shown in the title, while dataList is one page. Page 1 replaces the list
    // and drops the footer; later pages are appended and end the load-more spinner.
    override fun initPigInfo(dataList: List<BreedingPigRecordBean2.Resources.Data>, count: Int) {
        setActivityTitle("母猪($count"+"头)")
        mCurItemCount = dataList.size
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // The empty view is set only when the first page has no rows.
        if (mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        }
        // Ends a pull-to-refresh if one started this load.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    // Both lists are rebuilt in the same pass over the map, keys as ids and values as names, so
    // grid positions stay aligned with ids.
    override fun initPigPenSow(dataMap: Map<String, String>) {
        mPigPenIdList.clear()
        mPigPenList.clear()
        dataMap.forEach {
            mPigPenIdList.add(it.key)
            mPigPenList.add(it.value)
        }
        mPigPenAdapter!!.notifyDataSetChanged()
    }

    // Replaces the suggestions with the latest search result and shows the popup under the search
    // box each time.
    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        bottomPopup!!.showPopupWindowUnderView(etEarId,false)
    }

    override fun setPresenter(presenter: PigInfoContract.Presenter) {
        mPresenter = presenter
    }

    // With RxLifecycle, streams that use this transformer are ended when the fragment pauses.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }

}
