/*
 * Shows purchased-semen records as a two-part table, with a fixed left column and a scrolling
 * right column, and filters them by ear id, breed and date range. Every query goes through the
 * presenter's getBuySemenRecord, which takes two flags (refresh, load more) and then the filter
 * values read from the views. The flags return in finishRefreshOrLoadMore, and the rows come back
 * in initBuySemenRecord or addBuySemenRecord. Those two callbacks fill both adapters with the same
 * rows and record the page size that later decides whether load-more may run.
 */
package com.garbedor.zzhopen.pigproduction.statistics.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.login.PigProductionVarietiesBean
import com.garbedor.zzhopen.data.source.remote.record.BuySemenRecordBean
import com.garbedor.zzhopen.pigproduction.statistics.adapter.BuySemenRecordAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.BuySemenRecordLeftFootAdapter
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.pigproduction.statistics.contract.BuySemenRecordContract
import com.garbedor.zzhopen.pigproduction.statistics.presenter.BuySemenRecordPresenter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils

import kotlinx.android.synthetic.main.fragment_buy_semen_record.*

import java.util.Date

/**
 * 购精记录
 */
class BuySemenRecordFragment : BaseFragment(), BuySemenRecordContract.View {

    companion object {
        fun newInstance(): BuySemenRecordFragment {
            return BuySemenRecordFragment()
        }
    }

    /**
     * Backing list for the left column adapter. It must hold the same rows, in the same order, as
     * the right adapter so that the two columns line up.
     */
    private val mLeftFootList: MutableList<BuySemenRecordBean.ResourcesBean> = mutableListOf()
    /**
     * Breed names read from the shared singleton when the fragment is created; the grid position
     * chosen in gvBreed indexes into this list.
     */
    private var mBreedList: List<String> = PigProductionVarietiesBean.getInstance().pinzhong
    private var mAdapter: BuySemenRecordAdapter? = null
    private var mLeftFootAdapter: BuySemenRecordLeftFootAdapter? = null
    private var mBreadAdapter: HouseTypeAdapter? = null
    private var mTimeAdapter: HouseTypeAdapter? = null
    private var mPresenter: BuySemenRecordContract.Presenter? = null
    private var mBreed = ""
    /**
     * Size of the most recent page only, not the running total. If pages of 50 and then 20 arrive,
     * it ends at 20 and load-more stops.
     */
    private var mCurrentListSize = 0
    /**
     * The order of these labels must match the branches of the gd_time listener, since both use
     * the same position.
     */
    private var mTimeList = arrayListOf("本周" , "本月" , "上周" , "上月")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, and
        // every listener dereferences it with !!.
        BuySemenRecordPresenter(mContext, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_buy_semen_record, container, false)
    }

    override fun initListener() {
        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // More rows are requested only when the last page loaded or appended held at
                // least 50 records. A shorter page is taken as the end of the data.
                if (mCurrentListSize < "50".toInt()) {
                    showToast("无更多数据")
                    srLayout.finishLoadmore()
                } else {
                    // Load more passes (false, true), so the reply goes to addBuySemenRecord and
                    // finishRefreshOrLoadMore stops the footer.
                    mPresenter!!.getBuySemenRecord(false, true, edt_earId.text.toString(),mBreed,getStartTime(),getEndTime())
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Pull-to-refresh passes (true, false) with the current filters, so
                // finishRefreshOrLoadMore ends the header animation.
                mPresenter!!.getBuySemenRecord(true, false, edt_earId.text.toString(), mBreed,getStartTime(),getEndTime())
            }
        })

        iv_search.setOnClickListener {
            // A plain search passes both flags as false, and finishRefreshOrLoadMore then leaves
            // the refresh layout untouched.
            mPresenter!!.getBuySemenRecord(false, false, edt_earId.text.toString(), mBreed,getStartTime(),getEndTime())
        }

        gvBreed.setOnItemClickListener { _, _, pos, _ ->
            mBreadAdapter!!.setChoicePosition(pos)
            mBreadAdapter!!.notifyDataSetChanged()

            // Choosing a breed only stores it; the filter takes effect at the next search or
            // submit.
            mBreed = mBreedList[pos]
        }

        gd_time.setOnItemClickListener { parent, view, position, id ->
            mTimeAdapter!!.setChoicePosition(position)
            mTimeAdapter!!.notifyDataSetChanged()
            // Each branch writes dates into the two text views, and getStartTime and getEndTime
            // later read them back as the query range.
            when (position) {
                0 -> {
                    tv_startTime.setText(TimeUtils.lastMonday(-1))
                    tv_endTime.setText(TimeUtils.lastSunday(-1))
                }
                1 -> {
                    tv_startTime.setText(TimeUtils.theFristDayOfThisMonth())
                    tv_endTime.setText(TimeUtils.getMonthDateString(Date()))
                }
                2 -> {
                    tv_startTime.setText(TimeUtils.lastMonday(0))
                    tv_endTime.setText(TimeUtils.lastSunday(0))
                }
                3 -> {
                    tv_startTime.setText(TimeUtils.getWantDate(TimeUtils.fristDayOfLastMonth(),"yyyy-MM-dd"))
                    tv_endTime.setText(TimeUtils.getWantDate(TimeUtils.lastDayOfLastMonth(),"yyyy-MM-dd"))
                }
            }
        }

        lin_choice.setOnClickListener {
            lin_drawer.openDrawer(GravityCompat.END)
        }
        
        tv_sub.setOnClickListener {
            lin_drawer.closeDrawers()
            // Closing the drawer before querying returns the user to the table, and the query uses
            // whatever filters are chosen in the drawer.
            mPresenter!!.getBuySemenRecord(false,false,edt_earId.text.toString(),mBreed,getStartTime(),getEndTime())
        }
        
        tv_reset.setOnClickListener {
            // These strings must match the ones getStartTime and getEndTime compare against, or
            // the placeholder text would be sent as a date.
            tv_startTime.text = "开始日期"
            tv_endTime.text = "结束日期"
            // A choice position of -1 clears the highlight in both grids; mBreed is also emptied
            // so the breed filter is removed.
            mTimeAdapter!!.setChoicePosition(-1)
            mTimeAdapter!!.notifyDataSetChanged()
            mBreadAdapter!!.setChoicePosition(-1)
            mBreadAdapter!!.notifyDataSetChanged()
            mBreed = ""
        }

        lin_startTime.setOnClickListener {
            // The chosen day replaces the placeholder text, and from then on getStartTime returns
            // that day instead of an empty string.
            TimeDialogUtils().showSingleDayDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time:String) {
                    tv_startTime.text = time
                }
            })
        }

        lin_endTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time:String) {
                    tv_endTime.text = time
                }
            })
        }

        setSyncScrollListener()

    }

    /**
     * Mirrors a user scroll on either list onto the other, so that the left column and the right
     * columns move together.
     */
    private fun setSyncScrollListener() {
        rvRightFoot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only a drag or fling is forwarded. scrollBy on the other list leaves that list
                // idle, so its own listener does not send the scroll back and start a loop.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {  // 手动滚动的时候
                    rvLeftFoot.scrollBy(dx, dy)
                }
            }
        })

        rvLeftFoot.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {  // 手动滚动的时候
                    rvRightFoot.scrollBy(dx, dy)
                }
            }
        })

    }

    override fun initData() {
        val userRepository = UserRepository.getInstance(mContext)
        val cacheUser = userRepository.loadUserInfo()
        // Token and farm id come from the cached login and must reach the presenter before the
        // first query below.
        mPresenter!!.initData(cacheUser.loginToken, cacheUser.pigframId)
        // 购精记录列表
        mPresenter!!.getBuySemenRecord(false, false, edt_earId.text.toString(),mBreed,getStartTime(),getEndTime())
        //右侧滑动
        val layoutManager = LinearLayoutManager(mContext)
        //设置布局管理器
        rvRightFoot.layoutManager = layoutManager
        //设置适配器
        mAdapter = BuySemenRecordAdapter(R.layout.item_buy_semen_record)
        // Both lists use vertical LinearLayoutManagers, so equal row heights keep the synced
        // scroll offsets aligned.
        rvRightFoot.adapter = mAdapter
        //左侧固定
        val manager = LinearLayoutManager(mContext)
        //设置布局管理器
        rvLeftFoot.layoutManager = manager
        //设置适配器
        mLeftFootAdapter = BuySemenRecordLeftFootAdapter(mContext, mLeftFootList)
        rvLeftFoot.adapter = mLeftFootAdapter
        mBreadAdapter = HouseTypeAdapter(mContext,mBreedList)
        gvBreed.adapter = mBreadAdapter

        mTimeAdapter = HouseTypeAdapter(mContext,mTimeList)
        gd_time.adapter = mTimeAdapter
    }

    /**
     * Maps the placeholder to an empty string. For example, a view showing "开始日期" yields "", while
     * one showing a picked date yields that date.
     */
    private fun getStartTime() :String{
        return if (tv_startTime.text.toString() == "开始日期") "" else tv_startTime.text.toString()
    }

    private fun getEndTime() :String{
        return if (tv_endTime.text.toString() == "结束日期") "" else tv_endTime.text.toString()
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * Refresh takes priority if both flags are true. With neither set, as after a search or
     * submit, nothing needs finishing.
     */
    override fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean) {
        when {
            refresh -> srLayout.finishRefresh()
            loadMore -> srLayout.finishLoadmore()
            else -> {
            }
        }
    }

    /**
     * Replaces the whole table with a first page. An empty result shows the no-data view and
     * returns early, leaving the adapters as they were.
     */
    override fun initBuySemenRecord(dataList: List<BuySemenRecordBean.ResourcesBean>) {
        // Set before the empty check, so an empty page sets the size to 0 and blocks later
        // load-more.
        mCurrentListSize = dataList.size
        if (dataList.isEmpty()) {
            showNotData(true)
            return
        }
        showNotData(false)
        // Clearing before adding keeps the left column the same length as the right adapter, which
        // setNewData replaces.
        mLeftFootList.clear()
        mLeftFootList.addAll(dataList)
        mLeftFootAdapter!!.notifyDataSetChanged()

        mAdapter!!.setNewData(dataList)
    }

    /**
     * Appends a further page to both columns in the same order, so row positions stay paired.
     */
    override fun addBuySemenRecord(dataList: List<BuySemenRecordBean.ResourcesBean>) {
        showNotData(false)
        mCurrentListSize = dataList.size
        mLeftFootList.addAll(dataList)
        mLeftFootAdapter!!.notifyDataSetChanged()

        mAdapter!!.addData(dataList)
    }

    override fun setPresenter(presenter: BuySemenRecordContract.Presenter) {
        this.mPresenter = presenter
    }


    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // RxLifecycle transformer: streams bound with it are disposed when the fragment reaches
        // onPause.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {
    }

}
