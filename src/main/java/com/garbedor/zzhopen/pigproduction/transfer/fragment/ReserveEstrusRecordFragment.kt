/*
 * Shows a paged list of estrus records in a pull-to-refresh layout, filtered by pen, status,
 * count, note and a date range picked from a side drawer. initData builds the presenter, requests
 * the pen list and the first page, then binds each filter grid to a HouseTypeAdapter over its
 * label list. getEstrusList turns the selected positions and the date text into query strings for
 * the presenter. Results come back through initPigHouseList, initEstrusList, addEstrusList and
 * finishRefreshOrLoadingMore. Each selection position holds -1 when nothing is chosen, and -1 is
 * sent as no filter.
 */
package com.garbedor.zzhopen.pigproduction.transfer.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.ReserveEstrusBean
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.pigproduction.transfer.adapter.ReserveEstrusRecordAdapter
import com.garbedor.zzhopen.pigproduction.transfer.contract.ReserveEstrusRecordContract
import com.garbedor.zzhopen.pigproduction.transfer.presenter.ReserveEstrusRecordPresenter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_reserve_estrus_record.*

class ReserveEstrusRecordFragment : BaseFragment(), ReserveEstrusRecordContract.View {

    // Pen names shown in gvPigpen. initPigHouseList keeps them in the same order as mPigpenList,
    // so a grid position picks the matching pen id.
    private val mPigpenNameList = ArrayList<String>()

    /**
     * 当前猪栏位置
     */
    private var mPigpenPosition: Int = -1

     /**
     * 实体类猪栏列表
     */
    private var mPigpenList: MutableList<PigHouseListBean.ListBean> = ArrayList()

    /**
     * 明显、不明显集合
     */
    private val mEstrusStatusList = arrayListOf("明显", "不明显")

    // Labels for the count filter. The chosen label text itself is sent as the query value, not
    // its index.
    private val mEstrusCountList = arrayListOf("首次", "二次", "三次", "更多")

    // Labels for the note filter, sent as text like the status and count labels.
    private val mEstrusNoteList = arrayListOf("自然发情", "药物催情", "其他")

     /**
     * 明显标记的位置
     */
    private var mStatusPosition: Int = -1

    /**
     * 次数标记的位置
     */
    private var mCountPosition: Int = -1

    /**
     * 备注标记的位置
     */
     private var mNotePosition: Int = -1

    /**
     * 切换猪栏的适配器
     */
    private var mPigpenAdapter: HouseTypeAdapter? = null

     /**
     * 切换明显不明显的适配器
     */
    private var mStatusAdapter: HouseTypeAdapter? = null

     /**
     * 切换次数的适配器
     */
    private var mCountAdapter: HouseTypeAdapter? = null

     /**
     * 切换备注的适配器
     */
    private var mNoteAdapter: HouseTypeAdapter? = null

     /**
     * 发情记录列表的适配器
     */
    private var mAdapter: ReserveEstrusRecordAdapter? = null

    /**
     * P层
     */
    private var mPresenter: ReserveEstrusRecordContract.Presenter? = null

    /**
     * 当前项数
     */
    private var mCurrentItem: Int = 0

    /**
     * 开始时间
     */
    private var mStartTimeL: Long = 0L

    companion object {
        fun newInstance(): ReserveEstrusRecordFragment{
            return ReserveEstrusRecordFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_reserve_estrus_record, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Marks when the page became visible, so onPause can report the span from this moment.
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val appUeAssist = AppUeAssist()
        // Sends the visible-time span under the code "2B015" to AppUeAssist. The !! throws if the
        // fragment is no longer attached to an activity.
        appUeAssist.appUeAssist(activity!!, "2B015", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {

        // 刷新和加载
        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener{
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // mCurrentItem holds the size of the last batch loaded, not the total. A batch
                // under 50 means the last page was short, so no further page is requested and the
                // footer is closed here.
                if (mCurrentItem < "50".toInt()) {
                    showToast("无更多数据")
                    // The footer is closed here because no request is made, so
                    // finishRefreshOrLoadingMore will not run for this gesture.
                    srLayout.finishLoadmore()
                } else {
                    // A full batch of 50 may have more rows behind it, so the next page is
                    // requested with isLoadingMore set.
                    getEstrusList(false, true)
                }
            }
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // A refresh keeps the current filters, and its result replaces the list through
                // initEstrusList.
                getEstrusList(true, false)
            }
        })

        // 选择相应的猪栏进行搜索
        gvPigpen.setOnItemClickListener { parent, view, position, id ->
            mPigpenPosition = position
            mPigpenAdapter!!.setChoicePosition(position)
            // Tapping a grid cell only records and highlights the choice. The list is not reloaded
            // until tvSub is tapped.
            mPigpenAdapter!!.notifyDataSetChanged()
        }

        // 选择相应的明显情况
        gvStatus.setOnItemClickListener { parent, view, position, id ->
            mStatusPosition = position
            mStatusAdapter!!.setChoicePosition(position)
            mStatusAdapter!!.notifyDataSetChanged()
        }

        // 选择相应的次数
        gvCount.setOnItemClickListener { parent, view, position, id ->
            mCountPosition = position
            mCountAdapter!!.setChoicePosition(position)
            mCountAdapter!!.notifyDataSetChanged()
        }

        // 选择相应的备注
        gvNote.setOnItemClickListener { parent, view, position, id ->
            mNotePosition = position
            mNoteAdapter!!.setChoicePosition(position)
            mNoteAdapter!!.notifyDataSetChanged()
        }

        // 重置
        tvReset.setOnClickListener {
            // Reset puts the four grid choices back to -1 but leaves both date fields unchanged
            // and does not reload. The cleared filters take effect on the next submit.
            mPigpenPosition = -1
            mPigpenAdapter!!.setChoicePosition(mPigpenPosition)
            mPigpenAdapter!!.notifyDataSetChanged()
            mStatusPosition = -1
            mStatusAdapter!!.setChoicePosition(mStatusPosition)
            mStatusAdapter!!.notifyDataSetChanged()
            mCountPosition = -1
            mCountAdapter!!.setChoicePosition(mCountPosition)
            mCountAdapter!!.notifyDataSetChanged()
            mNotePosition = -1
            mNoteAdapter!!.setChoicePosition(mNotePosition)
            mNoteAdapter!!.notifyDataSetChanged()
        }

        // 提交
        tvSub.setOnClickListener{
            // Submit reloads with the current filters as a plain load, neither refresh nor
            // load-more, and then closes the drawer.
            getEstrusList(false, false)
            linDrawer.closeDrawers()
        }

        // 选择条件
        lin_choice.setOnClickListener {
            linDrawer.openDrawer(Gravity.END)
        }

        // 开始时间
        tvStartTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(string: String) {
                    tvStartTime.text = string
                    // Picking a start day reloads at once, unlike the grid filters, which wait for
                    // submit.
                    getEstrusList(false, false)
                }
            })
        }

        tvEndTime.setOnClickListener {
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(string: String) {
                    tvEndTime.text = string
                    getEstrusList(false, false)
                }
            })
        }
    }

    override fun initData() {
        // The presenter instance is not stored here. mPresenter is dereferenced with !! on the
        // following lines, so it must have been set through setPresenter by this point.
        ReserveEstrusRecordPresenter(mContext, this)
        val userInfo = UserRepository.getInstance(mContext).loadUserInfo()
        val loginToken = userInfo.loginToken
        val pigframId = userInfo.pigframId
        // Gives the presenter the stored login token and farm id, before the pen list and the
        // first page of records are requested.
        mPresenter!!.initData(loginToken, pigframId)

        // 获取猪场配群
        mPresenter!!.getPigHouse("5")

        // 获取发情列表
        getEstrusList(false, false)

        // RVlist刷新获取数据
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        mAdapter = ReserveEstrusRecordAdapter(R.layout.item_reserve_estrus)
        rvRecord.adapter = mAdapter
        // The list starts in the empty state. initEstrusList switches the empty view off once a
        // non-empty page arrives.
        showNotData(true)

        // 初始化猪栏gv栏
        mPigpenAdapter = HouseTypeAdapter(mContext, mPigpenNameList)
        // mPigpenNameList is still empty at this point. initPigHouseList fills it later and then
        // notifies this adapter.
        gvPigpen.adapter = mPigpenAdapter

        // 初始化明显不明显
        mStatusAdapter = HouseTypeAdapter(mContext, mEstrusStatusList)
        gvStatus.adapter = mStatusAdapter

        // 初始化次数
        mCountAdapter = HouseTypeAdapter(mContext, mEstrusCountList)
        gvCount.adapter = mCountAdapter

        // 初始化备注
        mNoteAdapter = HouseTypeAdapter(mContext, mEstrusNoteList)
        gvNote.adapter = mNoteAdapter
    }

     /**
     * 按当前筛选条件获取发情列表
     */
    fun getEstrusList(isRefresh: Boolean, isLoadingMore: Boolean) {
        // Each unset filter becomes an empty string. The pen position indexes mPigpenList, so it
        // must still line up with the names shown in gvPigpen.
        val pigpenPosition: String = if (mPigpenPosition == -1) { "" } else { mPigpenList[mPigpenPosition].pigpenId }
        val status = if (mStatusPosition == -1) {""} else {mEstrusStatusList[mStatusPosition]}
        val count = if (mCountPosition == -1) {""} else {mEstrusCountList[mCountPosition]}
        val note = if (mNotePosition == -1) {""} else {mEstrusNoteList[mNotePosition]}
        val startTime = tvStartTime.text
        // The picker's placeholder text means no bound. Otherwise a chosen day D becomes "D
        // 00:00:00" here and "D 23:59:59" for the end, so picking the same day for both covers
        // that whole day.
        val startTimeList =
                if (startTime.toString() == "开始时间") { "" }
                else { startTime.toString() + " 00:00:00" }
        val endTime = tvEndTime.text
        val endTimeList =
                if (endTime.toString() == "结束时间") { "" }
                else{ endTime.toString() + " 23:59:59" }

        // The flags are (true, false) for pull-to-refresh, (false, true) for the next page, and
        // (false, false) for a plain reload after a filter change.
        mPresenter!!.getEstrusList(isRefresh, isLoadingMore, pigpenPosition, status, count,note,
                startTimeList, endTimeList)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initPigHouseList(dataList: MutableList<PigHouseListBean.ListBean>) {
        mPigpenList.clear()
        // mPigpenList is replaced by the incoming list, not copied into, and the names are rebuilt
        // from it in the same order.
        mPigpenList = dataList
        mPigpenNameList.clear()
        dataList.forEach{
            val pigpenName = it.pigpenName
            mPigpenNameList.add(pigpenName)
        }
        // The ?. means a callback that arrives before initData creates the adapter only skips the
        // redraw.
        mPigpenAdapter?.notifyDataSetChanged()
    }

    override fun initEstrusList(dataList: List<ReserveEstrusBean.ResourcesBean>) {
        // This batch size feeds the load-more check. For example, a first page of 50 allows
        // another request, while a page of 37 ends paging.
        mCurrentItem = dataList.size
        if (dataList.isEmpty()) {
            // An empty result shows the empty view but does not clear the rows already held by the
            // adapter.
            showNotData(true)
        } else {
            showNotData(false)
            mAdapter!!.setNewData(dataList)
        }

    }

    override fun addEstrusList(dataList: List<ReserveEstrusBean.ResourcesBean>) {
        // The count is overwritten with this page's size only, which is the value the load-more
        // check compares with 50.
        mCurrentItem = dataList.size
        mAdapter!!.addData(dataList)
    }

    override fun finishRefreshOrLoadingMore(isRefresh: Boolean, isLoadingMore: Boolean) {
        // Refresh is checked first. With both flags false, as on a plain reload, neither indicator
        // is finished.
        if (isRefresh) {
            srLayout.finishRefresh()
        } else if (isLoadingMore) {
            srLayout.finishLoadmore()
        }
    }

    override fun setPresenter(presenter: ReserveEstrusRecordContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams bound with this transformer end when the fragment reaches PAUSE, so requests
        // still pending when the screen is left are dropped.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }
}
