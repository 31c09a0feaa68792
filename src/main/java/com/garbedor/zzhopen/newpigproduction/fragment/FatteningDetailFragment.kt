/*
 * Shows the paged stock-turn records for the pigpen whose id arrives in the host activity's Intent
 * extra "id", with the request's pigType fixed to "2". initData wires the presenter, loads the
 * user, builds the adapter and fetches page 1 if the fragment is visible. Pull-to-refresh resets
 * to page 1 and load-more advances mPageNow; both paths go through getRecord to the presenter,
 * which returns rows through initRecordList. Page 1 replaces the list and later pages are
 * appended. The size of the last response decides whether more pages exist.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.newpigproduction.adapter.FatteningDetailAdapter
import com.garbedor.zzhopen.newpigproduction.contract.FatteningDetailContract
import com.garbedor.zzhopen.newpigproduction.presenter.FatteningDetailPresenter
import kotlinx.android.synthetic.main.fragment_piglet_detail.*

class FatteningDetailFragment : BaseFragment(), FatteningDetailContract.View {

    private lateinit var mPresenter: FatteningDetailContract.Presenter
    private lateinit var mUser: User
    // One-based page number sent as pageNow. It is reset to 1 on refresh and increased only by
    // load-more.
    private var mPageNow = 1 //请求页
    private lateinit var mAdapter: FatteningDetailAdapter//列表适配器
    // Size of the most recent response, not the number of rows shown. A page shorter than the
    // 50-row page size is treated as the last one.
    private var mCurItemCount = 0 //当前页的数量

    companion object {
        fun newInstance(): FatteningDetailFragment {
            return FatteningDetailFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_piglet_detail, container, false)
    }

    override fun initListener() {
        mAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            // Example: a first page with 32 rows sets mCurItemCount to 32, so the next load-more
            // ends the list and adds the footer instead of requesting page 2.
            if (mCurItemCount < "50".toInt()) {//数据量小于50 显示没有更多数据
                mAdapter.loadMoreEnd(true)
                mAdapter.removeAllFooterView()
                mAdapter.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
            } else {
                // The page is increased before the request, so getRecord and initRecordList both
                // see the new number.
                mPageNow++
                getRecord()
            }

        }, rvRecord)
        srLayout.setOnRefreshListener {
            mPageNow = 1
            getRecord()
        }
    }

    override fun initData() {
        // mPresenter is assigned only in setPresenter, so this constructor has to call it back
        // before mPresenter is used on the next line.
        FatteningDetailPresenter(mContext, this)
        //加载用户信息
        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter.initData(mUser.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false
        val pigpenId = requireActivity().intent.getStringExtra("id")
        mAdapter = FatteningDetailAdapter(R.layout.item_child_birth_record, pigpenId)
        mAdapter.bindToRecyclerView(rvRecord)
        mAdapter.disableLoadMoreIfNotFullPage()
        mAdapter.setPreLoadNumber(1)

        // Fetches right away only when the fragment is visible to the user.
        if (userVisibleHint) {
            getRecord()
        }
    }

    /**
     * 获取猪只变动记录
     */
    private fun getRecord() {
        // Only the farm, pig type, new pigpen and paging fields carry values. pageSize 50 matches
        // the threshold in the load-more listener. The !! throws if the host Intent has no "id"
        // extra.
        val paramMap = mutableMapOf(
                "pigfarmId" to mUser.pigframId,
                "turnType" to "",
                "pigType" to "2",
                "pigpenIdOld" to "",
                "pigpenIdNew" to requireActivity().intent.getStringExtra("id")!!,
                "batchNumOld" to "",
                "batchNumNew" to "",
                "startTurnTime" to "",
                "endTurnTime" to "",
                "pageNow" to mPageNow.toString(),
                "pageSize" to "50"
        )
        mPresenter.getRecord(paramMap)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     *  加载变动列表
     */
    override fun initRecordList(dataList: List<StockTurnBean.Resource>) {
        mCurItemCount = dataList.size
        if (mPageNow == 1) {//第一页
            mAdapter.setNewData(dataList)
            // Removes any end-of-list footer left from an earlier load, since a fresh first page
            // may have more pages after it.
            mAdapter.removeAllFooterView()//预加载 所以需要移除
        } else {
            mAdapter.addData(dataList)
            mAdapter.loadMoreComplete()
        }
        // The empty view is set only when the first page itself comes back empty.
        if (mPageNow == 1 && dataList.isEmpty())
            mAdapter.setEmptyView(View.inflate(mContext, R.layout.layout_nodatalist, null))
        // After a pull-to-refresh, footers are cleared and the refresh indicator is stopped.
        if (srLayout.isRefreshing) {
            mAdapter.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun setPresenter(presenter: FatteningDetailContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<Any> {
        // Requests that use this transformer are disposed when the fragment pauses.
        return bindUntilEvent(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }


}
