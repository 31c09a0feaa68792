/*
 * Shows a list of drying records in a pull-to-refresh list filtered by an optional start and end
 * day, and opens a temperature screen for a tapped record. A presenter injected through
 * setPresenter does the fetching and calls back into initDryingList, addDryingList and
 * finishRefreshOrLoadMore. initData creates the adapter, so it has to run before initListener uses
 * it. Each resume reloads the list and stamps a start time that onPause reports, with the pause
 * time, to AppUeAssist.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigproduction.DryingBean
import com.garbedor.zzhopen.piglinkdevice.activity.DryingTempActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.DryingAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.DryingContract
import com.garbedor.zzhopen.utils.TimeDialogUtils

/**
 * @describe 干燥 fragment
 */
class DryingFragment : BaseFragment(), DryingContract.View {

    private var mAdapter: DryingAdapter? = null
    private var mStartTimeL: Long = 0
    /**
     * Holds the size of the latest batch only, not the total shown; load-more uses it to decide
     * whether another page may exist.
     */
    private var mCurrentCount: Int = 0
    private var mPresenter: DryingContract.Presenter? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_drying, container, false)
    }

    override fun initListener() {

        requireView().findViewById<SmartRefreshLayout>(R.id.srDrying)
                .setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
                    // Both flags are passed on so the presenter can tell finishRefreshOrLoadMore
                    // which indicator to stop.
                    override fun onRefresh(refreshlayout: RefreshLayout) {
                        getDryingList(true, false)
                    }

                    override fun onLoadmore(refreshlayout: RefreshLayout) {
                        // A last batch smaller than 50 is taken as the final page: for example,
                        // after a 37-row batch the indicator is stopped with a toast and no
                        // request is sent, while a 50-row batch asks for the next page.
                        if (mCurrentCount < "50".toInt()) {
                            showToast("无更多数据")
                            requireView().findViewById<SmartRefreshLayout>(R.id.srDrying).finishLoadmore()
                        } else
                            getDryingList(false, true)
                    }

                })

        requireView().findViewById<TextView>(R.id.tvStartTime).setOnClickListener {
            TimeDialogUtils()
                    .showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                        override fun onClick(time: String) {
                            requireView().findViewById<TextView>(R.id.tvStartTime).text = time
                            //选择开始时间后就刷新
                            getDryingList(false, false)
                        }
                    })
        }
        requireView().findViewById<TextView>(R.id.tvEndTime).setOnClickListener {
            TimeDialogUtils()
                    .showSingleDayDialog(mContext, false, true, object : TimeDialogUtils.OnSelectSingleTime {
                        override fun onClick(time: String) {
                            requireView().findViewById<TextView>(R.id.tvEndTime).text = time
                            //选择结束时间后就刷新
                            getDryingList(false, false)
                        }
                    })
        }
        // mAdapter is created in initData, so this !! throws if initListener runs first.
        mAdapter!!.setOnItemClickListener { adapter, _, i ->
            val bean = adapter.data[i] as DryingBean.ResourcesBean

            val intent = Intent()
            // The record's hwNum is sent under the key "hwDeviceId", together with its own time
            // span and id.
            intent.putExtra("hwDeviceId", bean.hwNum)
            intent.putExtra("startDate", bean.startTime)
            intent.putExtra("endDate", bean.endTime)
            intent.putExtra("id", bean.id)
            intent.setClass(mContext, DryingTempActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the detail screen refreshes the list.
        getDryingList(false, false)
        mStartTimeL = System.currentTimeMillis()
    }


    override fun onPause() {
        super.onPause()
        val ue = AppUeAssist()
        // Reports the time between the last onResume and this pause under the code "1B011".
        ue.appUeAssist(activity!!, "1B011", mStartTimeL, System.currentTimeMillis())
    }

    override fun initData() {
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // The presenter must already be set through setPresenter, or the !! throws.
        mPresenter!!.initData(user.loginToken, user.pigframId)

        requireView().findViewById<RecyclerView>(R.id.rvDrying).layoutManager = LinearLayoutManager(mContext)
        mAdapter = DryingAdapter(R.layout.item_drying)
        requireView().findViewById<RecyclerView>(R.id.rvDrying).adapter = mAdapter
        mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
        // The empty view is shown until the first non-empty result replaces it.
        showNotData(true)

    }

    /**
     * A label still showing its placeholder text sends an empty bound. Otherwise a picked day D
     * becomes "D 00:00:00" as the start and "D 23:59:59" as the end, so both chosen days are fully
     * included.
     */
    fun getDryingList(isRefresh: Boolean, isLoadMore: Boolean) {
        mPresenter!!.getDryingList(isRefresh,
                isLoadMore,
                if (requireView().findViewById<TextView>(R.id.tvStartTime).text.toString() == "开始时间") "" else requireView().findViewById<TextView>(R.id.tvStartTime).text.toString() + " 00:00:00",
                if (requireView().findViewById<TextView>(R.id.tvEndTime).text.toString() == "结束时间") "" else requireView().findViewById<TextView>(R.id.tvEndTime).text.toString() + " 23:59:59")
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }

    override fun initDryingList(beanList: List<DryingBean.ResourcesBean>) {
        //展示"无数据"空布局
        if (beanList.isEmpty()) {
            showNotData(true)
        } else {
            showNotData(false)
            mCurrentCount = beanList.size
            mAdapter!!.setNewData(beanList)
        }
    }

    override fun addDryingList(beanList: List<DryingBean.ResourcesBean>) {
        // Storing the batch size rather than the running total lets the next load-more compare
        // just this page against 50.
        mCurrentCount = beanList.size
        mAdapter!!.addData(beanList)
    }

    override fun finishRefreshOrLoadMore(isRefresh: Boolean, isLoadMore: Boolean) {
        // When both flags are set, only the refresh indicator is stopped.
        if (isRefresh) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srDrying).finishRefresh()
        } else if (isLoadMore) {
            requireView().findViewById<SmartRefreshLayout>(R.id.srDrying).finishLoadmore()
        }
    }

    override fun setPresenter(presenter: DryingContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests bound through this transformer end when the fragment pauses, which matches
        // onResume starting a fresh load.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    companion object {
        /**
         * 获取实例
         */
        fun newInstance(): DryingFragment {
            return DryingFragment()
        }
    }


}
