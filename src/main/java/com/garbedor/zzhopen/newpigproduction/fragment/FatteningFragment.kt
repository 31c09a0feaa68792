/*
 * Shows a farm's fattening-pig records in a two-column grid and opens a detail screen when a
 * record is tapped. initData builds the presenter, which passes itself back through setPresenter.
 * It then loads the stored user and binds the adapter; getRecord asks the presenter for data, and
 * the presenter answers through initPigInfoList. Loads run on first visibility, on pull-to-refresh
 * and on later visibility changes, and each request stays bound only until the fragment pauses.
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
import com.garbedor.zzhopen.newpigproduction.activity.FatteningDetailActivity
import com.garbedor.zzhopen.newpigproduction.adapter.FatteningAdapter
import com.garbedor.zzhopen.newpigproduction.contract.FatteningContract
import com.garbedor.zzhopen.newpigproduction.presenter.FatteningPresenter
import kotlinx.android.synthetic.main.fragment_piglet.*

class FatteningFragment : BaseFragment(), FatteningContract.View {

    companion object {
        fun newInstance(): FatteningFragment {
            return FatteningFragment()
        }
    }

    // Stays null until the presenter constructor in initData calls setPresenter.
    private var mPresenter: FatteningContract.Presenter? = null
    private var mAdapter: FatteningAdapter? = null
    private var mUser: User? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_piglet, container, false)
    }

    // May fire before initData, while the presenter is still null, so the first load is left to
    // initData.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint && mPresenter != null) {
            getRecord()

        }
    }

    override fun initListener() {
        //刷新监听
        srLayout.setOnRefreshListener {
            getRecord()
        }
        // Dereferences mAdapter with !!, so this listener setup must run after initData has
        // created the adapter.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val resource = adapter.data[position] as CommodityPigBean.Resource
            val intent = Intent()
            intent.putExtra("id", resource.pigpenId.toString())
            // The title passed on joins the pen name and head count, so name A1 with countNum 12
            // gives "A1(12头)".
            intent.putExtra("name", "${resource.pigpenName}(${resource.countNum}头)")
            intent.setClass(mContext, FatteningDetailActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {

        //presenter初始化，presenter 通过 setPresenter 回传
        FatteningPresenter(mContext, this@FatteningFragment)
        // Both the login token and the farm id used by getRecord come from this user, so it must
        // load before any fetch.
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        //初始化rv 和adapter
        rvRecord.layoutManager = GridLayoutManager(mContext, 2)
        rvRecord.setHasFixedSize(true)
        //不随着recyclerview滑动
        rvRecord.isNestedScrollingEnabled = false
        mAdapter = FatteningAdapter(R.layout.item_piglet)
        mAdapter!!.bindToRecyclerView(rvRecord)

        // The footer stays until the first pull-to-refresh result removes it.
        mAdapter!!.addFooterView(View.inflate(mContext,R.layout.layout_foot_rv_chart,null))
        if (userVisibleHint) {
            getRecord()
        }
    }

    /**
     * 获取猪只信息
     */
    private fun getRecord() {
        // Every load sends the same filter, and only the farm id changes with the user.
        val map = mutableMapOf("pigfarmId" to mUser!!.pigframId, "pigpenId" to "",
            "pigType" to "2")
        mPresenter!!.getPigInfo(map)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initPigInfoList(dataList: List<CommodityPigBean.Resource>) {

        // An empty result installs the no-data view before clearing the list, so the placeholder
        // shows instead of the old items.
        if (dataList.isEmpty()) {
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
            mAdapter!!.setNewData(dataList)
        } else {
            mAdapter!!.setNewData(dataList)
        }
        // Only a pull-to-refresh load ends the refresh animation and drops the footer; first and
        // visibility loads leave both alone.
        if (srLayout.isRefreshing) {
            //移除footer
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun setPresenter(presenter: FatteningContract.Presenter) {
        mPresenter = presenter
    }

    override fun logErrorMsg(msg: String) {

    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Binding ends at PAUSE, so a response that arrives after the page pauses is no longer
        // delivered to this view.
        return this@FatteningFragment.bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }


}
