/*
 * Shows a paged list of car review records for the logged-in user and opens a detail screen for
 * the tapped one. Each resume reloads the user, passes its login token to the presenter and asks
 * for the first page. The presenter answers through initExamineData, addExamineData and
 * finishRefreshOrLoadMore. examineData mirrors what the adapter holds, so a click position maps to
 * a record id. mPresenter is set only through setPresenter and is needed by onResume, and
 * initListener needs the adapter that initData builds.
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
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineBean2
import com.garbedor.zzhopen.piglinkdevice.activity.CarExamineDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.CarExamineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.CarExamineContract

class CarExamineFragment:BaseFragment(),CarExamineContract.View {
    private var mPresenter:CarExamineContract.Presenter? = null
    private var mAdapter:CarExamineAdapter? = null
    private var user:User?=null
    private val examineData = mutableListOf<CarExamineBean2.ResourcesBean>()
    /**
     * Size of the most recent batch, whether a first page or an appended one, not the running
     * total; onLoadmore compares it with 50 to decide whether to ask for another page.
     */
    private var mCurItemSize = 0
    /**
     * Set on each resume and read in onPause, so the reported interval covers only the latest
     * visible stretch.
     */
    private var mStartTimeL:Long=0

    companion object {
        fun newInstance():CarExamineFragment{
            return CarExamineFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_examine,container,false)
    }

    override fun onResume() {
        super.onResume()
        user =
            UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user!!.loginToken)
        //查询车辆审核列表
        mPresenter!!.queryCarExamine(false,false,user!!.userId)
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val assist = AppUeAssist()
        // Reports the interval from the last onResume to now under the fixed code shown.
        assist.appUeAssist(activity!!,"1B034",mStartTimeL,System.currentTimeMillis())
    }

    override fun initListener() {
        // position indexes examineData, so that list must stay in the same order and length as the
        // adapter's data.
        mAdapter!!.setOnItemChildClickListener{ _, _, position ->
            val intent = Intent()
            intent.putExtra("id",examineData[position].deconCheck2Id)
            intent.setClass(mContext,CarExamineDetailsActivity::class.java)
            startActivity(intent)
        }

        view!!.findViewById<SmartRefreshLayout>(R.id.srLayout).setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout?) {
                // A full batch of 50 leads to a request for the next page with the load-more flag.
                // A short batch, such as 37, ends paging with a toast, and the spinner is closed
                // here because no request is made.
                if(mCurItemSize<Integer.parseInt("50")){
                    showToast("无更多数据")
                    view!!.findViewById<SmartRefreshLayout>(R.id.srLayout).finishLoadmore()
                }else {
                    mPresenter!!.queryCarExamine(false,true,user!!.userId)
                }

            }

            override fun onRefresh(refreshlayout: RefreshLayout?) {
                // Pull-to-refresh asks for the first page again with the refresh flag, so the
                // matching spinner can be closed in finishRefreshOrLoadMore.
                mPresenter!!.queryCarExamine(true,false,user!!.userId)
            }
        })
    }

    override fun initData() {
        val manager = LinearLayoutManager(mContext)
        view!!.findViewById<RecyclerView>(R.id.rvExamine).layoutManager = manager
        mAdapter = CarExamineAdapter(mContext,R.layout.item_car_examine)
        view!!.findViewById<RecyclerView>(R.id.rvExamine).adapter = mAdapter
        //底部空开布局
        mAdapter!!.addFooterView(View.inflate(mContext,R.layout.layout_foot_rv_chart,null))
    }

    override fun initExamineData(data: List<CarExamineBean2.ResourcesBean>) {
        // On an empty result only the empty-state view changes; examineData, the adapter and
        // mCurItemSize keep their previous values.
        if(data.isNullOrEmpty()){
            showNotData(true)
        }else{
            examineData.clear()
            mCurItemSize = data.size
            showNotData(false)
            examineData.addAll(data)
            mAdapter!!.setNewData(data)
        }
    }

    override fun addExamineData(data: List<CarExamineBean2.ResourcesBean>) {
        // Appends to both the mirror list and the adapter so that click positions stay aligned
        // with the rows.
        mCurItemSize = data.size
        examineData.addAll(data)
        mAdapter!!.addData(data)
    }

    override fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean) {
        // If both flags are true, only the refresh spinner is closed; if neither is true, nothing
        // is closed.
        if(refresh){
            view!!.findViewById<SmartRefreshLayout>(R.id.srLayout).finishRefresh()
        }else if(loadMore){
            view!!.findViewById<SmartRefreshLayout>(R.id.srLayout).finishLoadmore()
        }
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun setPresenter(presenter: CarExamineContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Requests bound to this transformer stop at onPause, so a late response is not delivered
        // to this view.
        return  this.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }
}
