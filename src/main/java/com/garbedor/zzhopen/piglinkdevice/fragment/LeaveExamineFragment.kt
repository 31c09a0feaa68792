/*
 * Shows a list of leave requests for review, with pull-to-refresh and paged load-more, and opens a
 * details screen when an item is tapped. Each onResume reloads the user, hands the token and farm
 * id to the presenter and asks for the list again. The presenter answers through initLeaveList,
 * addLeaveList and finishRefreshOrLoadMore. mLeaveList mirrors the adapter's rows so that a tap
 * position can index into it. Any Rx work bound through getFragmentLifecycle is cut off at
 * onPause.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveInfoBean
import com.garbedor.zzhopen.piglinkdevice.activity.LeaveExamineDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.LeaveExamineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveExamineContract

class LeaveExamineFragment : BaseFragment(), LeaveExamineContract.View {
    /**
     * Built in initData and force-unwrapped everywhere else, so initListener and the list
     * callbacks need initData to have run first.
     */
    private var mAdapter: LeaveExamineAdapter? = null
    /**
     * Size of the latest page from either list callback; onLoadmore compares it with 50, so a page
     * of 50 fetches more and a page of 37 stops.
     */
    private var currentListSize = 0

    /**
     * 请假列表
     */
    private val mLeaveList = mutableListOf<LeaveInfoBean.ResourcesBean>()

    private var mPresenter: LeaveExamineContract.Presenter? = null

    private var user: User? = null
    /**
     * Set in onResume and paired with the pause time in onPause for the tracking report.
     */
    private var mStartTimeL: Long = 0

    companion object {
        fun newInstance(): LeaveExamineFragment {
            return LeaveExamineFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leave_examine, container ,false)
    }

    override fun logErrorMsg(msg: String?) {}

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume; the user!! calls throw if no user is stored.
        user = UserRepository.getInstance(mContext).loadUserInfo()

        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        //获取请假列表
        mPresenter!!.getLeaveList(false, false, user!!.userId, "0")
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        //埋点
        val mAppUeAssist = AppUeAssist()
        // Reports the span from the last resume to now; activity!! throws if the fragment is
        // detached.
        mAppUeAssist.appUeAssist(
            activity!!, "1B052", mStartTimeL, System.currentTimeMillis()
        )
    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.srLayout)
            .setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
                override fun onLoadmore(refreshlayout: RefreshLayout) {
                    // a page smaller than the page size means there is nothing more to load
                    if (currentListSize < Integer.parseInt("50")) {
                        showToast("无更多数据")
                        // No request is sent on this branch, so the load-more indicator is closed
                        // here directly.
                        requireView().findViewById<SmartRefreshLayout>(R.id.srLayout).finishLoadmore()
                    } else {
                        // The refresh=false, loadMore=true pair matches the branch
                        // finishRefreshOrLoadMore uses to close load-more.
                        mPresenter!!.getLeaveList(
                            false, true, user!!.userId, "0"
                        )
                    }
                }

                override fun onRefresh(refreshlayout: RefreshLayout) {
                    mPresenter!!.getLeaveList(true, false, user!!.userId, "0")
                }
            })

        // The position i indexes mLeaveList, so that list must keep the same order and length as
        // the adapter's data.
        mAdapter!!.setOnItemClickListener { _, _, i ->
            val intent = Intent()
            intent.setClass(mContext, LeaveExamineDetailsActivity::class.java)
            intent.putExtra("name", mLeaveList[i])
            startActivity(intent)
        }
    }

    override fun initData() {
        requireView().findViewById<RecyclerView>(R.id.rvExamine)
                .layoutManager = LinearLayoutManager(mContext)
        mAdapter = LeaveExamineAdapter(R.layout.item_leave_examine)
        requireView().findViewById<RecyclerView>(R.id.rvExamine).adapter = mAdapter
        // Shows the empty placeholder until the first list result arrives.
        showNotData(true)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initLeaveList(dataList: List<LeaveInfoBean.ResourcesBean>) {
        mLeaveList.clear()
        mLeaveList.addAll(dataList)
        currentListSize = dataList.size
        // The adapter gets dataList while mLeaveList keeps its own copy, and both receive the same
        // rows in the same order.
        mAdapter!!.setNewData(dataList)

        if (dataList.isEmpty()) {
            showNotData(true)
        } else {
            showNotData(false)
        }
    }

    override fun addLeaveList(dataList: List<LeaveInfoBean.ResourcesBean>) {
        // An empty page sets this to 0, which stops the next load-more; the empty placeholder is
        // left unchanged.
        currentListSize = dataList.size
        mAdapter!!.addData(dataList)
        mLeaveList.addAll(dataList)
    }

    override fun finishRefreshOrLoadMore(isRefresh: Boolean, isLoadingMore: Boolean) {
        // When both flags are true, only the refresh indicator is finished.
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srLayout).finishRefresh()
        } else if (isLoadingMore) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srLayout).finishLoadmore()
        }
    }

    override fun setPresenter(presenter: LeaveExamineContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx work started in onResume is disposed at PAUSE and requested again on the next resume.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
