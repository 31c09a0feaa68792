/*
 * Shows a paged, filterable list of in-records as an MVP view. The filters exist only as the text
 * of the pig type, start date and end date views, and getRecord turns that text into the values
 * sent to the presenter on every filter change, pull-to-refresh or load-more. Results come back
 * through initRecord, which replaces the list, or addRecord, which appends a page, and
 * finishRefreshOrLoadMore stops the matching spinner. Both RecyclerViews show the same rows: the
 * right one through its adapter's own data, and the left one through mLeftFootList, which is
 * edited in place and then notified. mPresenter is set only by setPresenter, so that call must
 * come before initData or any listener.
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
import com.garbedor.zzhopen.data.source.remote.pigproduction.PorkerInRecordBean
import com.garbedor.zzhopen.pigproduction.add.adapter.PorkerInRecordAdapter
import com.garbedor.zzhopen.pigproduction.add.adapter.PorkerInRecordLeftAdapter
import com.garbedor.zzhopen.pigproduction.add.contract.PorkerInRecordContract
import com.garbedor.zzhopen.pigproduction.add.presenter.PorkerInRecordPresenter
import com.garbedor.zzhopen.utils.DialogUtils
import com.garbedor.zzhopen.utils.TimeDialogUtils

import kotlinx.android.synthetic.main.fragment_porker_in_record.*

class PorkerInRecordFragment : BaseFragment(), PorkerInRecordContract.View {

    // Size of the last page given to initRecord or addRecord. onLoadmore compares it with 50, so a
    // page of 37 rows ends paging with a toast, while a page of 50 requests the next one.
    private var mCurItemSize: Int = 0
    private var mPresenter: PorkerInRecordContract.Presenter? = null
    private var mRecordAdapter: PorkerInRecordAdapter? = null
    private var mLeftAdapter: PorkerInRecordLeftAdapter? = null
    // Shared by reference with the left adapter. It is cleared and refilled in initRecord and
    // appended in addRecord, and each change is followed by notifyDataSetChanged.
    private val mLeftFootList = arrayListOf<PorkerInRecordBean.ResourceBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not kept here; mPresenter is filled only through setPresenter.
        PorkerInRecordPresenter(mContext, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_porker_in_record, container, false)
    }

    override fun initListener() {
        tvPigType.setOnClickListener {
            DialogUtils.showSelectBottomListViewDialog(
                mContext, "请选择猪类型", mPigTypeList,
                mPigTypePosition, true
            ) {
                // The position is kept so the dialog reopens with the current choice marked. The
                // label written to the view is what getPigType later turns into a code.
                mPigTypePosition = it
                tvPigType.text = mPigTypeList[it]
                // A filter change reloads from scratch with both flags false, so
                // finishRefreshOrLoadMore stops no spinner.
                getRecord(refresh = false, loadMore = false)
            }
        }

        tvStartTime.setOnClickListener {
            val timeUtils = TimeDialogUtils()
            timeUtils.showSingleDayDialog(
                mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvStartTime.text = time
                        getRecord(refresh = false, loadMore = false)
                    }
                })
        }

        tvEndTime.setOnClickListener {
            val timeUtils = TimeDialogUtils()
            timeUtils.showSingleDayDialog(
                mContext, false, true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvEndTime.text = time
                        getRecord(refresh = false, loadMore = false)
                    }
                })
        }

        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // A page smaller than the page size means there is nothing more to load
                if (mCurItemSize < "50".toInt()) {
                    showToast("无更多数据")
                    srLayout.finishLoadmore()
                } else {
                    getRecord(refresh = false, loadMore = true)
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                getRecord(refresh = true, loadMore = false)
            }
        })
    }

    override fun initData() {
        val userInfo = UserRepository.getInstance(mContext).loadUserInfo()
        // This uses !!, so setPresenter must already have run; loginToken and pigframId are handed
        // over before the first getRecord.
        mPresenter!!.initData(userInfo.loginToken, userInfo.pigframId)

        getRecord(refresh = false, loadMore = false)

        // The empty view is shown by default and is hidden only when initRecord receives a
        // non-empty list.
        showNotData(true)

        rvRightFoot.layoutManager = LinearLayoutManager(mContext)
        mRecordAdapter = PorkerInRecordAdapter(R.layout.item_porker_in_record)
        rvRightFoot.adapter = mRecordAdapter

        rvLeftFoot.layoutManager = LinearLayoutManager(mContext)
        mLeftAdapter = PorkerInRecordLeftAdapter(mContext, mLeftFootList)
        rvLeftFoot.adapter = mLeftAdapter
    }

    fun getRecord(refresh: Boolean, loadMore: Boolean) {
        mPresenter!!.getRecord(refresh, loadMore, getPigType(), getStartTime(), getEndTime())
    }

    private fun getPigType(): String {
        val text = tvPigType.text.toString()
        // The first three labels of mPigTypeList map to 7, 8 and 9. The fourth label, or the text
        // shown before any choice, gives an empty string.
        return when (text) {
            "仔猪" -> "7"
            "保育" -> "8"
            "育肥" -> "9"
            else -> ""
        }
    }

    private fun getStartTime(): String {
        val time = tvStartTime.text.toString()
        // While the view still shows its placeholder text, no date has been picked, so an empty
        // string is sent instead.
        return if (time == "开始日期") "" else tvStartTime.text.toString()
    }

    private fun getEndTime(): String {
        val time = tvEndTime.text.toString()
        return if (time == "结束日期") "" else tvEndTime.text.toString()
    }

    override fun logErrorMsg(msg: String) {}

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initRecord(dataList: List<PorkerInRecordBean.ResourceBean>) {
        mCurItemSize = dataList.size
        mLeftFootList.clear()
        mLeftFootList.addAll(dataList)
        if (dataList.isEmpty()) {
            showNotData(true)
        } else {
            showNotData(false)
            mRecordAdapter!!.setNewData(dataList)
        }
        mLeftAdapter!!.notifyDataSetChanged()
    }

    override fun addRecord(dataList: List<PorkerInRecordBean.ResourceBean>) {
        mCurItemSize = dataList.size
        mRecordAdapter!!.addData(dataList)
        mLeftFootList.addAll(dataList)
        mLeftAdapter!!.notifyDataSetChanged()
    }

    override fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean) {
        // Refresh takes precedence if both flags are set; with neither set, as after a filter
        // change, nothing is finished.
        if (refresh) {
            srLayout.finishRefresh()
        } else if (loadMore) {
            srLayout.finishLoadmore()
        }
    }

    override fun setPresenter(presenter: PorkerInRecordContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams bound with this transformer end when the fragment pauses, not when it is
        // destroyed.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    companion object {

        fun newInstance(): PorkerInRecordFragment {
            return PorkerInRecordFragment()
        }
    }

    private val mPigTypeList = arrayListOf("仔猪", "保育", "育肥", "全部")

    private var mPigTypePosition: Int = -1
}
