/*
 * Shows a paged list of pig death and cull records, with filters for ear number, pen, sex, record
 * type and a start and end date. Filter choices live in the mSelect fields and in the date and
 * ear-number views; getRecord reads all of them into one query for the presenter. The presenter
 * answers through initRecordList, initPigPen and initEarId. Every filter change sets mPageNow back
 * to 1, so the next result replaces the list; the load-more listener raises the page and appends
 * instead. initListener uses the adapters and list view that initData creates, so initData must
 * run first.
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

import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.DieOutRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.newpigproduction.adapter.DieOutRecordAdapter
import com.garbedor.zzhopen.newpigproduction.contract.DieOutRecordContract
import com.garbedor.zzhopen.newpigproduction.presenter.DieOutRecordPresenter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.EarNumAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.widget.BottomPopupOption
import kotlinx.android.synthetic.main.fragment_die_out_record.*

class DieOutRecordFragment : BaseFragment(), DieOutRecordContract.View {

    companion object {
        fun newInstance(): DieOutRecordFragment {
            return DieOutRecordFragment()
        }
    }

    // Only assigned in setPresenter, so it stays null until the presenter built in initData has
    // been handed over; setUserVisibleHint checks this before fetching.
    private var mPresenter: DieOutRecordContract.Presenter? = null
    private var mAdapter: DieOutRecordAdapter? = null
    // Size of the last page received, which the load-more listener compares against the page size
    // of 50 to decide whether more pages exist.
    private var mCurItemCount: Int = 0
    private var mUser: User? = null
    // 1-based page number sent as pageNow; 1 means the next result replaces the list rather than
    // appending.
    var mPageNow: Int = 1

    // Pen names and pen ids are kept at matching indices, so a tapped grid position gives the id
    // of the same pen.
    private val mPigPenList = arrayListOf<String>()
    private val mPigPenIdList = arrayListOf<String>()
    private val mSexList = arrayListOf("母猪", "公猪")
    private val mDieOutList = arrayListOf("死亡", "淘汰")

    private var mPigPenAdapter: HouseTypeAdapter? = null
    private var mSexAdapter: HouseTypeAdapter? = null
    private var mDieOutAdapter: HouseTypeAdapter? = null

    // An empty string means no filter for that field in the query.
    private var mSelectPigPenId: String = ""
    private var mSelectSex: String = ""
    private var mSelectDieOut: String = ""

    //监听耳号输入框和popupWordList
    private var lvEarNum: ListView? = null
    private var bottomPopup: BottomPopupOption? = null
    private var bottomPopAdapter: EarNumAdapter? = null
    private val mEarIdList = arrayListOf<String>()
    // Set to false just before the code writes the ear number itself, so that the text change it
    // causes does not start a new search.
    private var isShowPop: Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_die_out_record, container, false)
        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Skips the fetch before initData has run, when there is no presenter yet; after that,
        // each time the fragment becomes visible it reloads from the first page.
        if (userVisibleHint && mPresenter != null) {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initListener() {
        //监听输入框
        etEarId.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                //区分是否是手动输入还是自动刷新,只在手动输入时刷新pop
                if (isShowPop) {//手动输入刷新pop
                    // Starts a search only for a non-empty keyword; clearing the field hides the
                    // suggestion popup instead.
                    if (s!!.isNotEmpty()) {//关键字存在才请求
                        val map: MutableMap<String, String> = mutableMapOf()
                        map["pigfarmId"] = mUser!!.pigframId
                        map["pigType"] = ""
                        map["earNum"] = s.toString()
                        mPresenter!!.searchEarId(map)
                    } else {
                        bottomPopup!!.dismiss()
                    }
                } else {//自动刷新不操作pop
                    // Consumes the one suppressed change, so later typing searches again.
                    isShowPop = true
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // Picking a suggestion writes it into the field, which fires afterTextChanged; isShowPop
        // is cleared first so this does not open the popup again.
        lvEarNum!!.setOnItemClickListener { _, _, position, _ ->
            //弹出pop时不走textChanged
            isShowPop = false
            //刷新editText的值
            etEarId.text = Editable.Factory.getInstance().newEditable(mEarIdList[position])
            //设置光标位置
            etEarId.setSelection(etEarId.text.length)
            //隐藏pop
            bottomPopup!!.dismiss()
            //发送请求刷新列表
            mPageNow = 1
            getRecord()
        }
        ivSearch.setOnClickListener {
            mPageNow = 1
            getRecord()
        }
        //选择开始日期弹框
        tvStartTime.setOnClickListener {
            val timeDialog = TimeDialogUtils()
            timeDialog.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    mPageNow = 1
                    getRecord()
                }
            })
        }
        //选择结束日期弹框
        tvEndTime.setOnClickListener {
            val timeDialog = TimeDialogUtils()
            timeDialog.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    mPageNow = 1
                    getRecord()
                }
            })
        }
        //筛选按钮
        tvFiltrate.setOnClickListener {
            drawerLayout.openDrawer(Gravity.END)
        }
        //重置按钮
        tvReset.setOnClickListener {
            // Clears the grid highlights, the selections and the date labels but does not query;
            // the new filters apply only when the submit button is tapped.
            mPigPenAdapter!!.setChoicePosition(-1)
            mPigPenAdapter!!.notifyDataSetChanged()
            mSelectPigPenId = ""
            mSexAdapter!!.setChoicePosition(-1)
            mSexAdapter!!.notifyDataSetChanged()
            mSelectSex = ""
            mDieOutAdapter!!.setChoicePosition(-1)
            mDieOutAdapter!!.notifyDataSetChanged()
            mSelectDieOut = ""
            tvStartTime.text = "开始日期"
            tvEndTime.text = "结束日期"
        }
        //确定按钮
        tvSubmit.setOnClickListener {
            drawerLayout.closeDrawers()
            mPageNow = 1
            getRecord()
        }
        //栏舍选择
        gvPigHouse.setOnItemClickListener { _, _, position, _ ->
            mPigPenAdapter!!.setChoicePosition(position)
            mPigPenAdapter!!.notifyDataSetChanged()
            // Uses the position to look up the pen id, relying on initPigPen keeping both lists at
            // the same indices.
            mSelectPigPenId = mPigPenIdList[position]
        }
        //性别选择
        gvPigSex.setOnItemClickListener { _, _, position, _ ->
            mSexAdapter!!.setChoicePosition(position)
            mSexAdapter!!.notifyDataSetChanged()
            // Sends the grid index as text, for example "0" for the first entry and "1" for the
            // second, not the label.
            mSelectSex = position.toString()
        }
        //死淘选择
        gvDieOutType.setOnItemClickListener { _, _, position, _ ->
            mDieOutAdapter!!.setChoicePosition(position)
            mDieOutAdapter!!.notifyDataSetChanged()
            // Unlike sex, the record type is sent as the label text itself.
            mSelectDieOut = mDieOutList[position]
        }
        mAdapter!!.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // A short last page means the data has run out. For example, 12 items on page 2 ends
            // loading and adds the end footer, while a full 50 asks for page 3. This number must
            // match pageSize in getRecord.
            if (mCurItemCount < "50".toInt()) {
                mAdapter!!.loadMoreEnd(true)
                mAdapter!!.removeAllFooterView()
                mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
            } else {
                mPageNow++
                getRecord()
            }
        }, rvRecord)
    }

    override fun initData() {
        // Nothing keeps the constructed object here; mPresenter must have been set through
        // setPresenter for the next line to work.
        DieOutRecordPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)
        //初始化RecyclerView
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = DieOutRecordAdapter(R.layout.item_die_out_record)
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Stops load-more from firing when the first page does not fill the screen, and preload 1
        // starts the next page one item before the end.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)
        //-----------------------------------弹框---------------------------------------//
        bottomPopup = BottomPopupOption(mContext)
        // The suggestion list is the list view inside the popup's content, so the popup has to
        // exist before the adapter is attached.
        lvEarNum = bottomPopup!!.getmPopupWindow().contentView.findViewById(R.id.lv_earnum)
        bottomPopAdapter = EarNumAdapter(mContext, mEarIdList)
        lvEarNum!!.adapter = bottomPopAdapter
        //栏舍适配器
        mPigPenAdapter = HouseTypeAdapter(mContext, mPigPenList)
        gvPigHouse.adapter = mPigPenAdapter
        //性别适配器
        mSexAdapter = HouseTypeAdapter(mContext, mSexList)
        gvPigSex.adapter = mSexAdapter
        //死淘适配器
        mDieOutAdapter = HouseTypeAdapter(mContext, mDieOutList)
        gvDieOutType.adapter = mDieOutAdapter
        //请求栏舍列表
        mPresenter!!.getPigPenList(mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigpenType" to "0|1|2|5|6|7|8"))
        // Fetches now only if the fragment is already visible; otherwise setUserVisibleHint
        // triggers the first load.
        if (userVisibleHint) {
            getRecord()
        }
    }

    fun getRecord() {
        mPresenter!!.getRecord(mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "pigpenId" to mSelectPigPenId,
                "earNum" to etEarId.text.toString(),
                "pigType" to mSelectSex,
                "outType" to mSelectDieOut,
                "startOutTime" to if (tvStartTime.text.toString() == "开始日期") "" else tvStartTime.text.toString(),
                "endOutTime" to if (tvEndTime.text.toString() == "结束日期") "" else tvEndTime.text.toString(),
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

    override fun initRecordList(dataList: List<DieOutRecordBean.Resource>) {
        // Kept for the next load-more decision, which counts this page only, not the whole list.
        mCurItemCount = dataList.size
        // Page 1 replaces the data and removes the end footer from a previous search; later pages
        // append and release the load-more state.
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }
        // The empty view is set only when the first page has no records, not when a later page
        // comes back empty.
        if (mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.setEmptyView(View.inflate(mContext, R.layout.layout_nodatalist, null))
        }
        // If a pull-to-refresh is running, this ends it and drops any footer.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun initPigPen(dataList: List<PigHouseListBean.ListBean>) {
        // Clears both lists before filling them so repeated calls do not duplicate entries and the
        // indices stay aligned.
        mPigPenIdList.clear()
        mPigPenList.clear()
        dataList.forEach {
            mPigPenIdList.add(it.pigpenId)
            mPigPenList.add((it.pigpenName))
        }
        mPigPenAdapter!!.notifyDataSetChanged()
    }

    override fun initEarId(dataList: List<String>) {
        mEarIdList.clear()
        mEarIdList.addAll(dataList)
        bottomPopAdapter!!.notifyDataSetChanged()
        // Opens the popup under the ear-number field each time results arrive, even when the
        // result list is empty.
        bottomPopup!!.showPopupWindowUnderView(etEarId, false)
    }

    override fun logErrorMsg(msg: String) {
    }

    override fun setPresenter(presenter: DieOutRecordContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests bound to this transformer are disposed when the fragment pauses.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }
}
