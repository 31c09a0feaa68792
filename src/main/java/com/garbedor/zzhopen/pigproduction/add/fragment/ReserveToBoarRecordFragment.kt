/*
 * Shows a paged, date-filtered list of records in a pull-to-refresh list and hands every query to
 * a presenter. initData builds the presenter, which must hand itself back through setPresenter
 * before mPresenter is used. It then passes the presenter the user's login token and farm id and
 * asks for the first page. Pull, load-more and date picks all go through getRecord. The presenter
 * answers through initRecord for a new list, addRecord for an appended page and
 * finishRefreshOrLoadMore to stop the spinner, and mCurItemSize, the size of the last page
 * received, decides whether load-more asks for another page.
 */
package com.garbedor.zzhopen.pigproduction.add.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.pigproduction.ReserveToBoarRecordBean
import com.garbedor.zzhopen.pigproduction.add.adapter.ReserveToBoarRecordAdapter
import com.garbedor.zzhopen.pigproduction.add.contract.ReserveToBoarRecordContract
import com.garbedor.zzhopen.pigproduction.add.presenter.ReserveToBoarRecordPresenter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_reserve_to_boar_record.*

class ReserveToBoarRecordFragment : BaseFragment(), ReserveToBoarRecordContract.View {

    private var mPresenter: ReserveToBoarRecordContract.Presenter? = null
    private var mAdapter: ReserveToBoarRecordAdapter? = null
    // Size of the last page delivered, not of the whole list; 0 until the presenter answers for
    // the first time.
    private var mCurItemSize = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_reserve_to_boar_record, container, false)
    }

    override fun initData() {
        // mPresenter is only ever assigned in setPresenter, so the mPresenter!! call below needs
        // this constructor to have called setPresenter.
        ReserveToBoarRecordPresenter(mContext, this)
        val user = UserRepository.getInstance(mContext).loadUserInfo()
        // Login token and farm id are handed over once here; later getRecord calls pass only the
        // two flags and the dates.
        mPresenter!!.initData(user.loginToken, user.pigframId)
        getRecord(false, false)
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        mAdapter = ReserveToBoarRecordAdapter(R.layout.item_reserve_to_boar_record)
        rvRecord.adapter = mAdapter
    }

    override fun initListener() {
        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                // 50 is taken as the page size. A last appended page shorter than that means
                // nothing is left. The spinner is stopped here because no request will be made to
                // finish it. mCurItemSize starts at 0 and initRecord and addRecord set it.
                if (mCurItemSize < "50".toInt()){
                    showToast("无更多数据")
                    srLayout.finishLoadmore()
                }else{
                    getRecord(false,true)
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                getRecord(true,false)
            }
        })

        tvStartTime.setOnClickListener {
            //点击选择开始日期
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    // A new start date reruns the query with both flags false, so neither pull
                    // spinner is touched when the answer comes back.
                    getRecord(false,false)
                }
            })
        }
        tvEndTime.setOnClickListener {
            //点击选择结束日期
            val timeDialogUtils = TimeDialogUtils()
            timeDialogUtils.showSingleDayDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    getRecord(false,false)
                }
            })
        }
    }

    /**
     * 获取记录
     */
    fun getRecord(refresh : Boolean , loadMore : Boolean){
        // A label still showing its placeholder text means no date was picked, and an empty string
        // is sent for that bound. refresh and loadMore tell the presenter which spinner to stop
        // later; both false is a plain new query, used at start and after each date pick.
        val startTime = if (tvStartTime.text.toString() == "开始日期"){
            ""
        }else{
            tvStartTime.text.toString()
        }

        val endTime = if (tvEndTime.text.toString() == "结束日期"){
            ""
        }else{
            tvEndTime.text.toString()
        }
        mPresenter!!.getRecord(refresh,loadMore,startTime,endTime)
    }


    // mCurItemSize is set first so load-more sees this page's size, even when it is 0. An empty
    // list shows the no-data view; a non-empty one hides it and replaces the adapter's items.
    override fun initRecord(dataList: MutableList<ReserveToBoarRecordBean.ResourcesBean>) {
        mCurItemSize = dataList.size
        if (dataList.isEmpty()){
            showNotData(true)
        }else{
            showNotData(false)
            mAdapter!!.setNewData(dataList)
        }
    }

    // Appends rather than replaces: after a first page of 50 and a second of 20 the list holds 70
    // and mCurItemSize is 20, so the next load-more stops with the toast.
    override fun addRecord(dataList: MutableList<ReserveToBoarRecordBean.ResourcesBean>) {
        //储存当前 item的size 若size小于pageSize则表示无更多数据
        mCurItemSize = dataList.size
        mAdapter!!.addData(dataList)

    }

    // Only one spinner is stopped: refresh wins if both flags are true, and with both false
    // nothing is stopped.
    override fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean) {
        if (refresh){
            srLayout.finishRefresh()
        }else if (loadMore){
            srLayout.finishLoadmore()
        }
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun setPresenter(presenter: ReserveToBoarRecordContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx work bound with this transformer is disposed when the fragment pauses, so answers
        // that arrive after that point are not delivered.
        return this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

    companion object {

        fun newInstance(): ReserveToBoarRecordFragment {
            return ReserveToBoarRecordFragment()
        }
    }


}
