/*
 * Shows the update history list with pull-to-refresh. initData creates the presenter, which
 * assigns itself back through setPresenter. It then passes the presenter the stored login token
 * and a fixed farm id, requests the history, and builds the adapter with header and footer views.
 * The presenter drives the view through the contract methods: the loading dialog, toasts, and
 * initUpdateHistory, which replaces the adapter's rows.
 */
package com.garbedor.zzhopen.useraccount.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.useraccount.UpdateHistoryBean
import com.garbedor.zzhopen.useraccount.adapter.UpdateHistoryAdapter
import com.garbedor.zzhopen.useraccount.contract.UpdateHistoryContract
import com.garbedor.zzhopen.useraccount.presenter.UpdateHistoryPresenter
import kotlinx.android.synthetic.main.fragment_update_history.*

/**
 * 更新历史
 */
class UpdateHistoryFragment : BaseFragment(), UpdateHistoryContract.View {

    private var mPresenter: UpdateHistoryContract.Presenter? = null
    private var mUpdateHistoryAdapter: UpdateHistoryAdapter? = null
    companion object {
        fun newInstance() = UpdateHistoryFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_update_history, container, false)
    }

    override fun initListener() {
        // The refresh indicator closes at once rather than waiting for data. The new request then
        // reloads the list through initUpdateHistory.
        srLayout.setOnRefreshListener{
            srLayout.finishRefresh()
            mPresenter!!.getUpdateHistory()
        }
    }

    override fun initData() {
        // the presenter registers itself through setPresenter
        UpdateHistoryPresenter(mContext, this)
        // The token comes from the locally stored user, and the farm id is a fixed value for this
        // screen.
        val userInfo = UserRepository.getInstance(mContext).loadUserInfo()
        val userToken = userInfo.loginToken
        val selectFarmId = "zzh"
        mPresenter!!.initData(userToken, selectFarmId)
        mPresenter!!.getUpdateHistory()
        // initUpdateHistory dereferences this adapter with !!, so the adapter must exist before
        // the presenter delivers results.
        mUpdateHistoryAdapter = UpdateHistoryAdapter(R.layout.item_update_history)
        rvHistory.layoutManager = LinearLayoutManager(mContext)
        rvHistory.adapter = mUpdateHistoryAdapter
        val view = View.inflate(mContext, R.layout.layout_top_rv_chart, null)
        mUpdateHistoryAdapter!!.addHeaderView(view)
        val footView = View.inflate(mContext, R.layout.layout_foot_rv_chart, null)
        mUpdateHistoryAdapter!!.addFooterView(footView)
    }

    override fun setPresenter(presenter: UpdateHistoryContract.Presenter?) {
        mPresenter = presenter
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showToastMsg(msg: String?) {
        this.showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {

    }

    // Streams composed with this transformer stop at the fragment's PAUSE event, so results that
    // arrive after the user leaves the screen are not delivered.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> = this.bindUntilEvent<Any>(FragmentEvent.PAUSE)

    override fun initUpdateHistory(dataList: List<UpdateHistoryBean.ResourcesBean>) {
        mUpdateHistoryAdapter!!.setNewData(dataList)
    }
}
