/*
 * Shows a filterable, pageable list of leave records and opens a detail screen for a tapped
 * record. On each resume it loads the stored user and hands the token and farm id to the
 * presenter. It then calls getLeaveList, which turns the current filter selections and date texts
 * into strings for the presenter. The presenter answers through initLeaveList or addLeaveList,
 * which keep mLeaveInfoList in step with the record adapter. Opening the drawer requests staff
 * data, which initUserData spreads into both person grids. initData must run before initListener,
 * which dereferences mRecordAdapter with !!.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveInfoBean
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveExamineDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveRecordDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.LeaveRecordAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveRecordContract
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_leave_record.*

class LeaveRecordFragment : BaseFragment(), LeaveRecordContract.View {

    companion object {
        fun newInstance(): LeaveRecordFragment {
            return LeaveRecordFragment()
        }
    }

    // Set only through setPresenter; every use goes through !!, so it must be set before onResume
    // runs.
    private var mPresenter: LeaveRecordContract.Presenter? = null

    // Each grid adapter pairs with a selection field below, where -1 means that criterion is not
    // filtered.
    private var mLeaveTypeAdapter: HouseTypeAdapter? = null
    private var mApplyUserAdapter: HouseTypeAdapter? = null
    private var mExamineUserAdapter: HouseTypeAdapter? = null
    private var mResultAdapter: HouseTypeAdapter? = null

    private var mRecordAdapter: LeaveRecordAdapter? = null


    //请假类型
    private val mLeaveTypeList = arrayListOf("事假", "病假", "调休", "产假", "婚假", "其他")
    // Index into mLeaveTypeList; getLeaveList sends the label text at this index, not the index
    // itself.
    private var mLeaveTypeSelectPosition = -1

    //申请人
    private var mApplySelectPosition = -1
    // Filled in the same order as mUserAllList, so a grid position here also indexes the matching
    // staff entry whose userId is sent.
    private val mApplyUserNameList = mutableListOf<String>()
    private var mExamineSelectPosition = -1
    private val mExamineUserNameList = mutableListOf<String>()

    // Source of the userId for both the applicant and the examiner filter.
    private val mUserAllList = mutableListOf<CompanyStaffBean.ListBean>()

    //审核结果
    private val mResultList = arrayListOf("待审核", "通过", "未通过")
    // The index itself is sent as the result filter; picking the second entry sends "1".
    private var mResultSelectPosition = -1

    //接口所需参数
    private var user: User? = null
    // Mirrors the record adapter's data; the click handler indexes it with the adapter position,
    // so both must always be replaced or appended together.
    private val mLeaveInfoList = mutableListOf<LeaveInfoBean.ResourcesBean>()

    //上次加载的条数，用于判断是否还有更多数据
    private var currentItemSize: Int = 0

    //埋点
    private var mStartTimeL: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_leave_record, container, false)
    }

    override fun setPresenter(presenter: LeaveRecordContract.Presenter?) {
        mPresenter = presenter
    }

    override fun initListener() {
        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // Pages are judged against 50: a last page of 23 items means nothing is left, so
                // load-more ends without a request, while a page of exactly 50 allows one more
                // request.
                if (currentItemSize < "50".toInt()) {
                    showToast("无更多数据")
                    srLayout.finishLoadmore()
                } else {
                    getLeaveList(false, true)
                }
            }

            // Refresh reuses whatever filters are currently selected, because getLeaveList reads
            // them fresh.
            override fun onRefresh(refreshlayout: RefreshLayout) {
                getLeaveList(true, false)
            }

        })

        // The picked day is stored only as the text view's text, which getLeaveList later reads
        // back as the start filter; the query reruns at once as a plain load.
        tvStartTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext, false, false, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    getLeaveList(false, false)
                }
            })
        }

        // Same as the start picker, but the text becomes the end-of-day bound.
        tvEndTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext, false, false, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    getLeaveList(false, false)
                }
            })
        }


        linDrawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerClosed(drawerView: View) {
            }

            override fun onDrawerOpened(drawerView: View) {
                // Staff data is requested again on every drawer opening; user must already have
                // been loaded by onResume.
                mPresenter!!.getUser(user!!)
            }
        })

        // Reset clears only the four grid selections, not the dates, and runs no query; the list
        // changes when tvSub is pressed.
        tvReset.setOnClickListener {
            mLeaveTypeSelectPosition = -1
            mLeaveTypeAdapter!!.setChoicePosition(mLeaveTypeSelectPosition)
            mLeaveTypeAdapter!!.notifyDataSetChanged()

            mApplySelectPosition = -1
            mApplyUserAdapter!!.setChoicePosition(mApplySelectPosition)
            mApplyUserAdapter!!.notifyDataSetChanged()

            mExamineSelectPosition = -1
            mExamineUserAdapter!!.setChoicePosition(mExamineSelectPosition)
            mExamineUserAdapter!!.notifyDataSetChanged()

            mResultSelectPosition = -1
            mResultAdapter!!.setChoicePosition(mResultSelectPosition)
            mResultAdapter!!.notifyDataSetChanged()
        }

        tvSub.setOnClickListener {
            linDrawer.closeDrawers()
            getLeaveList(false, false)
        }

        // Tapping a grid item only records and highlights the choice; no query runs until tvSub.
        gvLeaveType.setOnItemClickListener { parent, view, position, id ->
            mLeaveTypeSelectPosition = position
            mLeaveTypeAdapter!!.setChoicePosition(mLeaveTypeSelectPosition)
            mLeaveTypeAdapter!!.notifyDataSetChanged()
        }

        gvApply.setOnItemClickListener { parent, view, position, id ->
            mApplySelectPosition = position
            mApplyUserAdapter!!.setChoicePosition(mApplySelectPosition)
            mApplyUserAdapter!!.notifyDataSetChanged()
        }

        gvExamine.setOnItemClickListener { parent, view, position, id ->
            mExamineSelectPosition = position
            mExamineUserAdapter!!.setChoicePosition(mExamineSelectPosition)
            mExamineUserAdapter!!.notifyDataSetChanged()
        }

        gvResult.setOnItemClickListener { parent, view, position, id ->
            mResultSelectPosition = position
            mResultAdapter!!.setChoicePosition(mResultSelectPosition)
            mResultAdapter!!.notifyDataSetChanged()
        }

        //列表点击
        mRecordAdapter!!.setOnItemChildClickListener { adapter, view, i ->
            val intent = Intent()
            // A pending record (vacateResult 0) whose userId2 is the current user opens the
            // examine screen; every other record opens LeaveRecordDetailsActivity.
            when {
                mLeaveInfoList[i].vacateResult == 0 && user!!.userId == mLeaveInfoList[i].userId2 -> {
                    intent.setClass(mContext, LeaveExamineDetailsActivity::class.java)
                    // The whole record is passed under the key "name", so ResourcesBean must be
                    // Serializable or Parcelable for this putExtra overload.
                    intent.putExtra("name", mLeaveInfoList[i])
                    startActivity(intent)
                }
                mLeaveInfoList[i].vacateResult == 0 && user!!.userId == mLeaveInfoList[i].userId -> {
                    intent.setClass(mContext, LeaveRecordDetailsActivity::class.java)
                    intent.putExtra("name", mLeaveInfoList[i])
                    startActivity(intent)
                }
                else -> {
                    intent.setClass(mContext, LeaveRecordDetailsActivity::class.java)
                    intent.putExtra("name", mLeaveInfoList[i])
                    startActivity(intent)
                }
            }
        }

        lin_choice.setOnClickListener {
            linDrawer.openDrawer(GravityCompat.END)
        }
    }

    override fun onResume() {
        super.onResume()
        // The user is reloaded on each resume, and initData gets its token and farm id before the
        // list query is sent.
        user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        getLeaveList(false, false)

        // Start of the visible interval that onPause reports.
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val assist = AppUeAssist()
        // Reports the span from resume to pause under the event code "1B054"; activity must still
        // be attached here.
        assist.appUeAssist(activity!!, "1B054", mStartTimeL, System.currentTimeMillis())
    }

    override fun logErrorMsg(msg: String?) {
    }

    override fun initData() {
        // Each grid adapter wraps the live list, so initUserData can refill the lists and just
        // notify.
        mLeaveTypeAdapter = HouseTypeAdapter(mContext, mLeaveTypeList)
        gvLeaveType.adapter = mLeaveTypeAdapter

        mApplyUserAdapter = HouseTypeAdapter(mContext, mApplyUserNameList)
        gvApply.adapter = mApplyUserAdapter

        mExamineUserAdapter = HouseTypeAdapter(mContext, mExamineUserNameList)
        gvExamine.adapter = mExamineUserAdapter

        mResultAdapter = HouseTypeAdapter(mContext, mResultList)
        gvResult.adapter = mResultAdapter

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        mRecordAdapter = LeaveRecordAdapter(R.layout.item_car_record)
        rvRecord.adapter = mRecordAdapter

        //数据加载前默认显示无数据视图

        showNotData(true)
    }

    // Builds one string per criterion, where an empty string means that criterion is not applied.
    fun getLeaveList(isRefresh: Boolean, isLoadingMore: Boolean) {
        val applyUserPosition: String
        val examineUserPosition: String

        // The grid position indexes mUserAllList directly, since initUserData fills the name list
        // and this list in the same order.
        if (mApplySelectPosition == -1) applyUserPosition = "" else applyUserPosition = mUserAllList[mApplySelectPosition].userId

        if (mExamineSelectPosition == -1) examineUserPosition = "" else examineUserPosition = mUserAllList[mExamineSelectPosition].userId

        val leaveStartTime: String
        // The placeholder text means no date was picked; a picked day D is sent as D followed by
        // 00:00:00.
        if (tvStartTime.text.toString() == "开始时间") leaveStartTime = "" else leaveStartTime = tvStartTime.text.toString() + " 00:00:00"

        val leaveEndTime: String
        // Appending 23:59:59 makes the chosen end day inclusive.
        if (tvEndTime.text.toString() == "结束时间") leaveEndTime = "" else leaveEndTime = tvEndTime.text.toString() + " 23:59:59"

        val leaveResult: String
        if (mResultSelectPosition == -1) leaveResult = "" else leaveResult = mResultSelectPosition.toString()

        val leaveType: String
        // Sends the label text, for example the fourth entry's text, not its index.
        if (mLeaveTypeSelectPosition == -1) leaveType = "" else leaveType = mLeaveTypeList[mLeaveTypeSelectPosition]

        mPresenter!!.getLeaveList(isRefresh, isLoadingMore, applyUserPosition, examineUserPosition, leaveStartTime, leaveEndTime, leaveResult, leaveType)

    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // Only one indicator is closed: refresh wins if both flags are true, and a plain filter query
    // (both false) closes neither.
    override fun finishRefreshOrLoadMore(isRefresh: Boolean, isLoadingMore: Boolean) {
        when {
            isRefresh -> srLayout.finishRefresh()
            isLoadingMore -> srLayout.finishLoadmore()
        }
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Presenter subscriptions bound to this transformer are disposed when the fragment reaches
        // PAUSE, so replies that arrive later are not delivered.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun addLeaveList(dataList: List<LeaveInfoBean.ResourcesBean>) {
        // This page's size drives the next load-more check against 50.
        currentItemSize = dataList.size
        mLeaveInfoList.addAll(dataList)
        mRecordAdapter!!.addData(dataList)
    }

    override fun initLeaveList(dataList: List<LeaveInfoBean.ResourcesBean>) {
        // The empty view is toggled only here, on a full load; appended pages never change it.
        if (dataList.isEmpty()) showNotData(true) else showNotData(false)
        mLeaveInfoList.clear()
        mLeaveInfoList.addAll(dataList)
        currentItemSize = dataList.size
        mRecordAdapter!!.setNewData(dataList)
    }

    // Both name lists come from the same data so that positions match mUserAllList; current
    // selections are kept, so a reordered staff list can shift which person a kept position refers
    // to.
    override fun initUserData(userData: List<CompanyStaffBean.ListBean>) {
        mUserAllList.clear()
        mUserAllList.addAll(userData)

        mApplyUserNameList.clear()
        mExamineUserNameList.clear()
        userData.forEach {
            mApplyUserNameList.add(it.nickname)
            mExamineUserNameList.add(it.nickname)
        }
        mApplyUserAdapter!!.notifyDataSetChanged()
        mExamineUserAdapter!!.notifyDataSetChanged()
    }

}
