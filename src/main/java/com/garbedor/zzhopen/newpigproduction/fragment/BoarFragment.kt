/*
 * Shows a paged, filterable list of boar records and lets the user search by ear number, filter by
 * pig pen and breed, and open one record's detail screen. initData builds the adapters and asks
 * the presenter for the pen list and, when visible, the first page; the presenter answers through
 * initPigInfo, initPigPenSow and initEarId. Every query goes through getRecord, which reads the
 * shared state mPageNow, mSelectPigPenId, mSelectVariety and the ear-number text. Callers reset
 * mPageNow to 1 before a fresh query; initPigInfo relies on that value to replace or append the
 * data.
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
import com.garbedor.zzhopen.newpigproduction.activity.BoarPigInfoActivity
import com.garbedor.zzhopen.newpigproduction.adapter.BoarAdapter
import com.garbedor.zzhopen.newpigproduction.contract.PigInfoContract
import com.garbedor.zzhopen.newpigproduction.presenter.PigInfoPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.widget.BottomPopupOption

import kotlinx.android.synthetic.main.fragment_boar.*

class BoarFragment : BaseFragment(), PigInfoContract.View {

    // Created in initData; initListener dereferences it with !!, so initData must run first.
    private var mAdapter: BoarAdapter? = null

    private var bottomPopup: BottomPopupOption? = null
    private var lvEarNum: ListView? = null
    private var bottomPopAdapter: EarNumAdapter? = null

    // Assigned only in setPresenter; every use goes through !!.
    private var mPresenter: PigInfoContract.Presenter? = null
    // 当前账户
    private var mUser: User? = null
    // 当前页
    private var mPageNow = 1
    // 当前数据条数
    private var mCurItemCount = 0

    // Pen names and pen ids are filled together in initPigPenSow, so the same index in both lists
    // refers to the same pen.
    private val mPigPenList = ArrayList<String>()
    private val mPigPenIdList = ArrayList<String>()
    private var mPigPenAdapter: HouseTypeAdapter? = null
    // 品种
    private val mVarietyList: List<String> = Constants.BreedingPigVariety
    private var mVarietyAdapter: HouseTypeAdapter? = null

    // 猪舍位置
    private var mSelectPigPenId = ""
    // 品种
    private var mSelectVariety = ""

    // Backs the ear-number popup list. It is the same list object passed to EarNumAdapter, so it
    // is refilled in place rather than replaced.
    private val mEarIdList = ArrayList<String>()

    // Set to false just before a suggestion is written into etEarId, so the text change this
    // causes does not start another search.
    private var isShowPop = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_boar,container,false)
    }

    override fun initListener() {
        etEarId.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text starts a suggestion search whose result arrives in initEarId;
                // clearing the field hides the popup.
                if(isShowPop){
                    if (s!!.isNotEmpty()) {
                        mPresenter!!.searchEarId(mutableMapOf(
                            "pigfarmId" to mUser!!.pigframId,
                            "pigType" to "1",
                            "earNum" to s.toString()
                        ))
                    } else {
                        bottomPopup!!.dismiss()
                    }
                }else{
                    // Skips this one self-caused change and re-arms the search for the next edit.
                    isShowPop = true
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // 选择耳号后查询
        lvEarNum!!.setOnItemClickListener { _, _, position, _ ->
            isShowPop = false
            // Writing the text fires afterTextChanged, which sees isShowPop false and only resets
            // it.
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
            etEarId.setSelection(etEarId.text!!.length)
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

        //重置
        tvReset.setOnClickListener {
            // Reset clears the highlighted choices and the filter values but sends no query; the
            // new filters apply on the next submit, search or refresh.
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""

            mVarietyAdapter!!.setChoicePosition(-1)
            mVarietyAdapter!!.notifyDataSetChanged()
            mSelectVariety = ""
        }
        // 筛选提交
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }

        gvPigHouse.setOnItemClickListener { _, _, position, _ ->
            mPigPenAdapter!!.setChoicePosition(position)
            mPigPenAdapter!!.notifyDataSetChanged()
            // The grid position indexes the id list, which is aligned with the name list shown in
            // the grid.
            mSelectPigPenId = mPigPenIdList[position]
        }

        gvPigVariety.setOnItemClickListener { _, _, position, _ ->
            mVarietyAdapter!!.setChoicePosition(position)
            mVarietyAdapter!!.notifyDataSetChanged()
            mSelectVariety = mVarietyList[position]
        }

        //加载更多
        mAdapter!!.setOnLoadMoreListener({
            // A page shorter than the page size of 50 means the server has no more rows. For
            // example, 37 rows end loading and show the footer, while exactly 50 rows request page
            // mPageNow + 1.
            if (mCurItemCount < Integer.parseInt("50")) {
                mAdapter!!.loadMoreEnd(true)
                mAdapter!!.removeAllFooterView()
                mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
            } else {
                mPageNow++
                getRecord()
            }
        }, rvRecord)

        //刷新
        srLayout.setOnRefreshListener {
            mPageNow = 1
            getRecord()
        }

        // Opens the detail screen with the record's id and ear number as extras "id" and "num".
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as BreedingPigRecordBean2.Resources.Data

            val intent = Intent()
            intent.putExtra("id", bean.id)
            intent.putExtra("num", bean.earNum)
            intent.setClass(mContext, BoarPigInfoActivity::class.java)
            startActivity(intent)
        }

    }

    override fun initData() {
        // The next line dereferences mPresenter with !!, so it throws unless setPresenter has run
        // by then.
        PigInfoPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = BoarAdapter(R.layout.item_boar)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Together with a preload number of 1, load-more fires when the last item comes into view,
        // and only once the list fills the screen.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)

        //查询耳号
        bottomPopup = BottomPopupOption(mContext)
        // The ear-number ListView lives inside the popup's content view, not in this fragment's
        // layout, so it has to be looked up there.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter =
            EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter


        //猪舍位置
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter

        //品种
        mVarietyAdapter = HouseTypeAdapter(mContext, mVarietyList)
        gvPigVariety.adapter = mVarietyAdapter

        // 获取猪舍列表
        mPresenter!!.getPigPenSow(mutableMapOf(
            "pigfarmId" to mUser!!.pigframId,
            "pigType" to "1"
        ))

        // Only a fragment visible to the user loads records here.
        if (userVisibleHint)
            getRecord()
    }

    // Sends the current filters and page. Empty strings for state and parity, and for pen or breed
    // when nothing is chosen, are passed as they are.
    private fun getRecord() {
        mPresenter!!.getPigInfo(
            mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "earNum" to etEarId.text.toString(),
                "pigType" to "1",
                "state" to "",
                "pigpenId" to mSelectPigPenId,
                "parity" to "",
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

    // count is the total shown in the title, while mCurItemCount keeps only this page's size for
    // the load-more check.
    override fun initPigInfo(dataList: List<BreedingPigRecordBean2.Resources.Data>, count: Int) {
        setActivityTitle("公猪($count" + "头)")
        mCurItemCount = dataList.size
        // Page 1 replaces the list and drops the end-of-list footer; later pages append to it and
        // end the load-more state.
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // Only an empty first page shows the no-data view; an empty later page just ends loading
        // through the size check.
        if (mPageNow == 1 && dataList.isEmpty())
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
        // A finished pull-to-refresh also removes any footer and stops the refresh animation.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun initPigPenSow(dataMap: Map<String, String>) {
        // Rebuilds both lists from the map's entries, keys as pen ids and values as names, so
        // their order follows the map's iteration order.
        mPigPenIdList.clear()
        mPigPenList.clear()
        for ((key, value) in dataMap) {
            mPigPenIdList.add(key)
            mPigPenList.add(value)
        }
        mPigPenAdapter!!.notifyDataSetChanged()
    }

    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        // Each search result refills the suggestions and shows the popup under the input field.
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun setPresenter(presenter: PigInfoContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Presenter requests bound through this transformer end when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {
    }

    companion object {
        fun newInstance() = BoarFragment()
    }
}
