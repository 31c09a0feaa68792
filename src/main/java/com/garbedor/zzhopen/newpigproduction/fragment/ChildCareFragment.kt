/*
 * Shows the user's pig pen records as a two-column grid and opens ChildCareDetailActivity for a
 * tapped pen. initData builds the presenter, loads the logged-in user and sets up the list. After
 * that, getRecord runs on first visibility, on each later visibility and on pull-to-refresh.
 * getRecord sends the farm query to the presenter, and the presenter's reply comes back through
 * initPigInfoList, which fills the adapter and ends any active refresh.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.newpigproduction.activity.ChildCareDetailActivity
import com.garbedor.zzhopen.newpigproduction.adapter.ChildCareAdapter
import com.garbedor.zzhopen.newpigproduction.contract.ChildCareContract
import com.garbedor.zzhopen.newpigproduction.presenter.ChildCarePresenter

import kotlinx.android.synthetic.main.fragment_piglet.*

/**
 * 保育
 */
class ChildCareFragment : BaseFragment(), ChildCareContract.View {
    // Assigned only in setPresenter, so it stays null until initData has built the presenter;
    // setUserVisibleHint checks it for this reason.
    private var mPresenter: ChildCareContract.Presenter? = null
    private var mAdapter: ChildCareAdapter? = null
    private var mUser: User? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return  inflater.inflate(R.layout.fragment_piglet, container, false)
    }

    // Can be called before the view and presenter exist; the null check stops an early load, and
    // initData handles the first load instead.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && null != mPresenter) {
            getRecord()
        }
    }


    override fun initListener() {
        // A pull-to-refresh re-sends the query; initPigInfoList calls finishRefresh once the data
        // arrives.
        srLayout.setOnRefreshListener {
            getRecord()
        }

        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val obj = adapter.data[position] as CommodityPigBean.Resource
            val intent = Intent()
            intent.putExtra("id",obj.pigpenId.toString())
            intent.putExtra("name", obj.pigpenName +"(" + obj.countNum + "头)")
            intent.setClass(mContext, ChildCareDetailActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {
        // The new presenter is not stored here; it must call setPresenter during construction, or
        // the mPresenter!! on the next line throws.
        ChildCarePresenter(mContext,this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        // Throws if loadUserInfo returns null, because later queries need the user's farm id.
        mPresenter!!.initData(mUser!!.loginToken)

        rvRecord.layoutManager = GridLayoutManager(mContext,2)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = ChildCareAdapter(R.layout.item_piglet)
        mAdapter!!.bindToRecyclerView(rvRecord)
        mAdapter!!.addFooterView(View.inflate((mContext),R.layout.layout_foot_rv_chart,null))

        // Loads here only if the page is already visible; otherwise setUserVisibleHint starts the
        // load when the page is shown.
        if (userVisibleHint) {
            getRecord()
        }

    }

    private fun getRecord(){
        // Queries by the user's farm id with an empty pigpenId and a fixed pigType of "6".
        mPresenter!!.getPigInfo(mutableMapOf("pigfarmId" to mUser!!.pigframId,"pigpenId" to "","pigType" to "6"))
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initPigInfoList(dataList: List<CommodityPigBean.Resource>) {
        // An empty result still replaces the old data, so stale rows are cleared before the empty
        // view is shown.
        if (dataList.isEmpty()){
            mAdapter!!.setNewData(dataList)
            mAdapter!!.setEmptyView(View.inflate(mContext, R.layout.layout_nodatalist,null))
        }else{
            mAdapter!!.setNewData(dataList)
        }

        // The footer is removed only when the data came from a pull-to-refresh; first and
        // visibility-triggered loads keep it.
        if (srLayout.isRefreshing){
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }

    }

    override fun setPresenter(presenter: ChildCareContract.Presenter) {
        mPresenter = presenter
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Streams bound with this transformer end when the fragment pauses, so replies that arrive
        // after a pause are not delivered.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    companion object {
        fun newInstance(): ChildCareFragment {
            return ChildCareFragment()
        }
    }
}
