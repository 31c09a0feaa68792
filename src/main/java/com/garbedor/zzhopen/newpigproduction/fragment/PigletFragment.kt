/*
 * Shows the pens listed for pig type 5 on the user's farm in a two-column grid, and opens
 * PigletDetailActivity for a tapped pen. initData builds the presenter and adapter and loads the
 * list if the page is visible. After that, getRecord runs on pull-to-refresh and each time the
 * page becomes visible again. Each result comes back through initPigInfoList and replaces the
 * whole grid.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.newpigproduction.activity.PigletDetailActivity
import com.garbedor.zzhopen.newpigproduction.adapter.PigletAdapter
import com.garbedor.zzhopen.newpigproduction.contract.PigletContract
import com.garbedor.zzhopen.newpigproduction.presenter.PigletPresenter
import kotlinx.android.synthetic.main.fragment_piglet.*

class PigletFragment : BaseFragment(), PigletContract.View {


    private var mUser: User? = null
    private var mPresenter: PigletContract.Presenter? = null
    private var mAdapter: PigletAdapter? = null


    companion object {
        fun newInstance(): PigletFragment {
            return PigletFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_piglet, container, false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (userVisibleHint) {
            // mPresenter stays null until initData runs, so a visibility change before then does
            // nothing and initData makes the first request instead.
            if (mPresenter != null) {
                getRecord()
            }
        }
    }

    // mAdapter is created in initData, so this must run after it or the !! throws.
    override fun initListener() {
        //下拉刷新与点击跳转详情
        srLayout.setOnRefreshListener {
            getRecord()
        }


        mAdapter!!.setOnItemClickListener { adapter, view, i ->
            val pigInfo = adapter.data[i] as CommodityPigBean.Resource
            val intent = Intent().apply {
                // The pen id goes out as the "id" extra, which PigletDetailFragment reads as its
                // pen filter.
                putExtra("id", pigInfo.pigpenId.toString())
                // The title becomes the pen name followed by the head count and 头 in brackets.
                putExtra("name", "${pigInfo.pigpenName}(${pigInfo.countNum}头)")
                setClass(mContext, PigletDetailActivity::class.java)
            }
            startActivity(intent)

        }
    }

    override fun initData() {
        // The presenter must set mPresenter through setPresenter while it is built, or the !! on
        // the next line throws.
        PigletPresenter(mContext, this)

        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        rvRecord.layoutManager = GridLayoutManager(mContext, 2)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false

        //初始化适配器
        mAdapter = PigletAdapter(R.layout.item_piglet)
        mAdapter!!.bindToRecyclerView(rvRecord)

        // The footer stays under the grid until a refresh-triggered result removes it in
        // initPigInfoList.
        mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))

        if (userVisibleHint) {
            getRecord()
        }
    }

    private fun getRecord() {
        // No paging fields are sent; only the farm id and pig type 5 narrow the request.
        mPresenter!!.getPigInfo(
                mutableMapOf(
                        "pigfarmId" to mUser!!.pigframId,
                        "pigpenId" to "",
                        "pigType" to "5"//小猪、保育
                )
        )
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initPigInfoList(dataList: List<CommodityPigBean.Resource>) {
        // An empty result sets the empty view and clears the old records.
        if (dataList.isEmpty()) {
            mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
            mAdapter!!.setNewData(dataList)
        } else {
            mAdapter!!.setNewData(dataList)
        }

        // Only a load started by pull-to-refresh closes the spinner and drops the footer.
        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }


    override fun setPresenter(presenter: PigletContract.Presenter) {
        mPresenter = presenter
    }

    // Rx streams bound with this lifecycle stop when the fragment pauses.
    override fun getFragmentLifecycle() = bindUntilEvent<Any>(FragmentEvent.PAUSE)

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }
}
