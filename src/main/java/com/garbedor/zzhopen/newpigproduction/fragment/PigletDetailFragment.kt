/*
 * Lists the turn records of the pen whose id comes in as the host activity's "id" extra, and pages
 * backwards through time in windows of 180 date offsets. initData builds the presenter and adapter
 * and, if the page is visible, asks for page 1. getRecord sends the window for mPageNow, and the
 * results come back through initRecordList. initRecordList either asks for an older window when a
 * page is empty or shows the rows. Pull-to-refresh starts again at page 1, while load-more moves
 * to the next page only when the last batch had at least 50 rows.
 */
package com.garbedor.zzhopen.newpigproduction.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.newpigproduction.adapter.PigletDetailAdapter
import com.garbedor.zzhopen.newpigproduction.contract.PigletDetailContract
import com.garbedor.zzhopen.newpigproduction.presenter.PigletDetailPresenter
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_piglet_detail.*

class PigletDetailFragment : BaseFragment(), PigletDetailContract.View {


    private var mUser: User? = null
    private var mPresenter: PigletDetailContract.Presenter? = null
    private var mAdapter: PigletDetailAdapter? = null

    // Size of the last shown batch; the load-more listener checks it against 50 to decide whether
    // another page may exist.
    private var mCurItemCount = 0
    // Page index that starts at 1; page n covers the date offsets 180*(n-1) to 180*(n-1)+179 in
    // getRecord.
    private var mPageNow = 1


    companion object {
        fun newInstance(): PigletDetailFragment {
            return PigletDetailFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_piglet_detail, container, false)
    }

    // mAdapter is created in initData, so this must run after it or the !! throws.
    override fun initListener() {
        //下拉刷新与加载更多
        mAdapter!!.setOnLoadMoreListener({
            // A batch under 50 rows is taken as the last one, so load-more ends and one footer
            // replaces any old one.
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
            // Refresh goes back to the newest window, and initRecordList sees isRefreshing, so it
            // replaces the list instead of appending.
            mPageNow = 1
            getRecord()
        }
    }

    override fun initData() {
        // The presenter must hand itself back through setPresenter while it is built, since
        // mPresenter!! is read just below and throws if still null.
        PigletDetailPresenter(mContext, this)

        mUser = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(mUser!!.loginToken)

        rvRecord.layoutManager = LinearLayoutManager(mContext)
        rvRecord.setHasFixedSize(true)
        rvRecord.isNestedScrollingEnabled = false

        //初始化适配器
        mAdapter = PigletDetailAdapter(R.layout.item_child_birth_record, activity!!.intent.getStringExtra("id"))
        mAdapter!!.bindToRecyclerView(rvRecord)

        // Load-more stays off until the list fills the screen, and the preload distance is one
        // item.
        mAdapter!!.disableLoadMoreIfNotFullPage()
        mAdapter!!.setPreLoadNumber(1)

        if (userVisibleHint) {
            getRecord()
        }
    }

    private fun getRecord() {
        //起始时间
        val startTimeStr = if (mPageNow == 1) {
            TimeUtils.getBeforeDateByValue(mPageNow * 179, false) + " 00:00:00"
        } else {
            TimeUtils.getBeforeDateByValue(180 * (mPageNow - 1) + 179, false) + " 00:00:00"
        }

        //终止时间
        val endTimeStr = TimeUtils.getBeforeDateByValue(180 * (mPageNow - 1), false) + " 23:59:59"

        // Example for page 2: start offset 180*1+179=359 at 00:00:00 and end offset 180 at
        // 23:59:59; page 1 gives 179 and 0, so pages do not overlap. Only pig type 5, the new pen
        // id and the window are filled in; the other keys go as empty strings.
        mPresenter!!.getRecord(
                mutableMapOf(
                        "pigfarmId" to mUser!!.pigframId,
                        "turnType" to "",
                        "pigType" to "5",//小猪、保育
                        "pigpenIdOld" to "",
                        "pigpenIdNew" to activity!!.intent.getStringExtra("id")!!,
                        "batchNumOld" to "",
                        "batchNumNew" to "",
                        "startTurnTime" to startTimeStr,
                        "endTurnTime" to endTimeStr,
                        "pageNow" to "",
                        "pageSize" to "")
        )
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initRecordList(dataList: List<StockTurnBean.Resource>) {
        //当前时间段内没有数据时，请求更早时间段的数据，最多请求到第5页
        if (mPageNow <= 4 && dataList.isEmpty() && TimeUtils.getBeforeDateByValue(180 * mPageNow, false) > "20010101") {
            // An empty window at page 4 or lower steps one window back and asks again. If pages 1
            // to 4 are all empty, page 5 is requested and its result is shown even when empty.
            mPageNow++
            getRecord()
        } else {
            mCurItemCount = dataList.size

            // Page 1 or a refresh replaces the list; later pages append and close the load-more
            // spinner.
            if (mPageNow == 1 || srLayout.isRefreshing) {
                mAdapter!!.setNewData(dataList)
                mAdapter!!.removeAllFooterView()
            } else {
                mAdapter!!.addData(dataList)
                mAdapter!!.loadMoreComplete()
            }

            // The empty view is set only when nothing at all is listed.
            if (mAdapter!!.data.size == 0 && dataList.isEmpty()) {
                mAdapter!!.emptyView = View.inflate(mContext, R.layout.layout_nodatalist, null)
            }
            if (srLayout.isRefreshing) {
                mAdapter!!.removeAllFooterView()
                srLayout.finishRefresh()
            }
        }

    }


    override fun setPresenter(presenter: PigletDetailContract.Presenter) {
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
