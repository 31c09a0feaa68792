/*
 * Lists, page by page, the stock-turn records whose new pen is the id passed in the activity's
 * intent. initData creates the presenter, loads the user and token, sets up the recycler view and
 * adapter, and fetches page one only when the fragment is visible. initListener then wires
 * pull-to-refresh, which restarts at page one, and load-more, which asks for the next page. Each
 * reply arrives in initRecordList, which replaces or appends rows and remembers the reply size to
 * decide whether more pages exist.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.newpigproduction.adapter.ChildCareDetailAdapter
import com.garbedor.zzhopen.newpigproduction.contract.ChildCareDetailContract
import com.garbedor.zzhopen.newpigproduction.presenter.ChildCareDetailPresenter
import kotlinx.android.synthetic.main.fragment_piglet_detail.*

/**
 * 保育-》保育转舍-》转舍明细
 */
class ChildCareDetailFragment : BaseFragment(), ChildCareDetailContract.View {


    private var mPresenter: ChildCareDetailContract.Presenter? = null
    private var mUser: User? = null
    private var mPageNow = 1
    private var mAdapter: ChildCareDetailAdapter? = null
    // Rows in the latest reply; compared with the page size of 50 to tell whether the last page
    // was reached.
    private var mCurItemCount: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_piglet_detail, container, false)
    }

    // Dereferences mAdapter, which only initData creates, so initData must run first.
    override fun initListener() {

        mAdapter!!.setOnLoadMoreListener({
            // A reply shorter than the requested 50 rows means there is no further page: e.g. 50
            // rows on page 1 lead to a request for page 2, and 12 rows on page 2 end loading and
            // show the end footer.
            if (mCurItemCount < "50".toInt()) {
                mAdapter!!.loadMoreEnd(true)
                mAdapter!!.removeAllFooterView()
                mAdapter!!.addFooterView(View.inflate(mContext, R.layout.layout_foot_rv_chart, null))
            } else {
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
        ChildCareDetailPresenter(mContext, this)
        mUser = UserRepository.getInstance(mContext).loadUserInfo()

        mPresenter!!.initData(mUser!!.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false


        mAdapter = ChildCareDetailAdapter(R.layout.item_child_birth_record, activity!!.intent.getStringExtra("id"))
        mAdapter!!.bindToRecyclerView(rvRecord)
        // Keeps load-more from firing when the first page does not fill the screen; a preload
        // number of 1 triggers it once scrolling comes within one row of the end.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)
        // Skips the first fetch while the fragment is not visible to the user.
        if (userVisibleHint) {
            getRecord()
        }
    }

    private fun getRecord() {
        // The page size sent here must equal the 50 checked in the load-more listener.
        mPresenter!!.getRecord(mutableMapOf(
                "pigfarmId" to mUser!!.pigframId,
                "turnType" to "",
                "pigType" to "6",
                "pigpenIdOld" to "",
                "pigpenIdNew" to activity!!.intent.getStringExtra("id")!!,
                "batchNumOld" to "",
                "batchNumNew" to "",
                "startTurnTime" to "",
                "endTurnTime" to "",
                "pageNow" to mPageNow.toString(),
                "pageSize" to "50"))
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initRecordList(dataList: List<StockTurnBean.Resource>) {
        mCurItemCount = dataList.size

        // Page 1, from a first load or a refresh, replaces the list; later pages append and close
        // the pending load-more.
        if (mPageNow == 1) {
            mAdapter!!.setNewData(dataList)
            mAdapter!!.removeAllFooterView()
        } else {
            mAdapter!!.addData(dataList)
            mAdapter!!.loadMoreComplete()
        }

        if (mPageNow == 1 && dataList.isEmpty()) {
            mAdapter!!.setEmptyView(View.inflate(mContext, R.layout.layout_nodatalist, null))
        }

        if (srLayout.isRefreshing) {
            mAdapter!!.removeAllFooterView()
            srLayout.finishRefresh()
        }
    }

    override fun setPresenter(presenter: ChildCareDetailContract.Presenter?) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {

    }

    companion object {
        fun newInstance() = ChildCareDetailFragment()
    }
}
