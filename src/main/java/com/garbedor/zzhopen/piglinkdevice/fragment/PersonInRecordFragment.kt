/*
 * Shows a filterable, paged list of personnel entry applications and opens a detail screen for a
 * tapped row. The filters are the farm id, applicant id and status code held in fields, plus the
 * dates shown in two text views. getRecord sends them to the presenter on resume, after a date
 * pick, on drawer submit, and on pull-to-refresh or load-more. The presenter answers through the
 * View callbacks, which fill the record list and the three drawer grids. Listeners and callbacks
 * dereference adapters with !!, so they rely on initData having created those adapters first.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CheckUsersBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PersonInExamineBean
import com.garbedor.zzhopen.piglinkdevice.activity.PersonInDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.PersonExamineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.PersonInRecordContract
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_person_in_record.*

/**
 * 人员进入申报记录查询
 */
class PersonInRecordFragment : BaseFragment(), PersonInRecordContract.View {
    private var user: User? = null
    private var mPresenter: PersonInRecordContract.Presenter? = null
    private var mAdapter: PersonExamineAdapter? = null
    // Size of the most recently received page, from initRecord or addRecord; onLoadmore compares
    // it with 50 to decide whether to request another page.
    private var curItemSize = 0

    //猪场id
    private var pigfarmId = ""

    //申请人id
    private var userId = ""

    //审核状态
    private var checkStatus = ""

    private var mPigfarmAdapter: HouseTypeAdapter? = null
    private val mPigfarmList: MutableList<String> = ArrayList()
    private var mStatusAdapter: HouseTypeAdapter? = null
    // A label's index becomes checkStatus, so tapping "审核通过" (index 2) sends "2"; reordering this
    // list changes the code sent for each label.
    private val mStatusList: MutableList<String> =
            mutableListOf("未开始", "审核中", "审核通过", "撤销申请", "审核不通过")
    private var mUserAdapter: HouseTypeAdapter? = null
    // Parallel to mPigfarmList by index, but filled only on the company-role path in
    // initAllPigfarm.
    private val mPigfarmResourceList: MutableList<PigFactoryBean.ResourceBean> = ArrayList()
    private val mUserResourceList: MutableList<CheckUsersBean.ResourcesBean> = ArrayList()
    // Parallel to mUserResourceList, so a gvApply position indexes both lists.
    private val mUserNameList: MutableList<String> = ArrayList()
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_person_in_record, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads with the current filters each time the fragment resumes, for example on return
        // from the detail screen; both flags are false, so no refresh indicator is finished.
        getRecord(refresh = false, loadMore = false)
    }

    override fun initListener() {
        tvStartTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext, false, false, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    // The picked text becomes the filter through the startTime getter, so the list
                    // reloads at once.
                    getRecord(false, false)
                }

            })
        }
        tvEndTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext, false, false, object : TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    getRecord(false, false)
                }

            })
        }
        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // A load that returned fewer than 50 items is taken as the last page, so another
                // load-more is not requested. curItemSize is set in initRecord and addRecord.
                if (curItemSize < "50".toInt()) {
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
        // The cast assumes every adapter item is a PersonInExamineBean.ResourcesBean; the row's
        // fields are passed as extras to the detail activity.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val dataBean = adapter.data[position] as PersonInExamineBean.ResourcesBean
            val intent = Intent()
            intent.putExtra("pigfarmId", dataBean.pigfarmId)
            intent.putExtra("title", dataBean.checkInfo)
            intent.putExtra("intentTime", dataBean.timeIn)
            intent.putExtra("id", dataBean.checkUserInId)
            intent.putExtra("reportTime", dataBean.createTime)
            intent.putExtra("state", dataBean.checkStatus)
            intent.setClass(mContext, PersonInDetailsActivity::class.java)
            startActivity(intent)
        }

        llChose.setOnClickListener {
            linDrawer.openDrawer(Gravity.END)
        }
        // Clears the grid highlights and the three filter values without reloading; the date
        // labels keep their values, and the list changes only when tvSub is tapped.
        tvReset.setOnClickListener {
            mPigfarmAdapter!!.choicePosition = -1
            mPigfarmAdapter!!.notifyDataSetChanged()
            pigfarmId = ""
            mStatusAdapter!!.choicePosition = -1
            mStatusAdapter!!.notifyDataSetChanged()
            checkStatus = ""
            mUserAdapter!!.choicePosition = -1
            mUserAdapter!!.notifyDataSetChanged()
            userId = ""

        }
        tvSub.setOnClickListener {
            linDrawer.closeDrawers()
            getRecord(false, false)

        }
        gvPigfarm.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    mPigfarmAdapter!!.choicePosition = position
                    mPigfarmAdapter!!.notifyDataSetChanged()
                    // For the company role, the position indexes the full farm list; otherwise the
                    // grid's single entry is the user's own farm, so its stored id is used.
                    if (user!!.isComRole == "1") {
                        pigfarmId = mPigfarmResourceList[position].pigfarmId.toString()
                    } else {
                        pigfarmId = user!!.pigframId
                    }

                }
        gvResult.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    mStatusAdapter!!.choicePosition = position
                    mStatusAdapter!!.notifyDataSetChanged()
                    // The status code is the grid index as a string; it stays "" (no filter) until
                    // a status is tapped.
                    checkStatus = position.toString()

                }
        gvApply.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    mUserAdapter!!.choicePosition = position
                    mUserAdapter!!.notifyDataSetChanged()
                    userId = mUserResourceList[position].userId

                }

    }

    override fun initData() {
        user = UserRepository.getInstance(mContext).loadUserInfo()
        // Gives the presenter the token and farm id before any request is made.
        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        mPresenter!!.getRecordUsers()
        // Company-role users can filter by every farm of their company; other users see only their
        // own farm's name.
        if (user!!.isComRole == "1") {
            mPresenter!!.getAllPigfarm(user!!.comId)
        } else {
            mPresenter!!.getPigfarmName()
        }
        val layoutManager = LinearLayoutManager(mContext)
        rvRecord.layoutManager = layoutManager
        mAdapter = PersonExamineAdapter(R.layout.item_person_examine)
        rvRecord.adapter = mAdapter
        val footView = View.inflate(mContext, R.layout.layout_foot_rv_chart, null)
        mAdapter!!.addFooterView(footView)
        showNotData(true)
        // Locked closed so the drawer can't be swiped open; only llChose opens it,
        // programmatically.
        linDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        mPigfarmAdapter = HouseTypeAdapter(mContext, mPigfarmList)
        gvPigfarm.adapter = mPigfarmAdapter
        mStatusAdapter = HouseTypeAdapter(mContext, mStatusList)
        gvResult.adapter = mStatusAdapter
        mUserAdapter = HouseTypeAdapter(mContext, mUserNameList)
        gvApply.adapter = mUserAdapter
    }

    // An empty value means that filter isn't applied; both flags false is a plain reload.
    fun getRecord(refresh: Boolean, loadMore: Boolean) {
        mPresenter!!.getRecord(
                refresh = refresh,
                loadMore = loadMore,
                pigfarmId = pigfarmId,
                userId = userId,
                checkStatus = checkStatus,
                startTime = startTime,
                endTime = endTime)
    }

    private val startTime: String
        // The placeholder "开始时间" means no date was picked and gives ""; a picked day D gives "D
        // 00:00:00", and endTime gives "D 23:59:59", so the range covers whole days.
        private get() = if (tvStartTime.text.toString() == "开始时间") "" else tvStartTime.text.toString() + " 00:00:00"
    private val endTime: String
        private get() = if (tvEndTime.text.toString() == "结束时间") "" else tvEndTime.text.toString() + " 23:59:59"

    override fun initRecordUsers(dataList: List<CheckUsersBean.ResourcesBean>) {
        mUserResourceList.clear()
        mUserNameList.clear()

        if (!dataList.isNullOrEmpty()) {
            mUserResourceList.addAll(dataList)
            // Names are added in the same order as the resources, which keeps a grid position
            // matched to its userId.
            for (kind in dataList) {
                mUserNameList.add(kind.nickname)
            }
        }

        mUserAdapter!!.notifyDataSetChanged()
    }

    // Used for non-company users, so the farm grid holds exactly one entry.
    override fun initPigfarmName(pigfarmName: String) {
        mPigfarmList.clear()
        mPigfarmList.add(pigfarmName)
        mPigfarmAdapter!!.notifyDataSetChanged()
    }

    override fun initAllPigfarm(dataList: List<PigFactoryBean.ResourceBean>) {
        mPigfarmList.clear()
        mPigfarmResourceList.clear()
        // Refilled together with mPigfarmList so index-based lookups in the gvPigfarm listener
        // stay aligned.
        mPigfarmResourceList.addAll(dataList)
        for (kind in dataList) {
            mPigfarmList.add(kind.pigfarmName)
        }
        mPigfarmAdapter!!.notifyDataSetChanged()
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String?) {}
    // Only one indicator is finished per call, and refresh takes precedence when both flags are
    // true.
    override fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean) {
        if (refresh) {
            srLayout.finishRefresh()
        } else if (loadMore) {
            srLayout.finishLoadmore()
        }
    }

    override fun initRecord(dataList: List<PersonInExamineBean.ResourcesBean>) {
        // Set even for an empty page, so a following load-more shows "无更多数据" instead of
        // requesting.
        curItemSize = dataList.size
        // An empty result shows the no-data view; otherwise the adapter's data is replaced with
        // this page.
        if (dataList.isNullOrEmpty()) {
            showNotData(true)
        } else {
            showNotData(false)
            mAdapter!!.setNewData(dataList)
        }
    }

    override fun addRecord(dataList: List<PersonInExamineBean.ResourcesBean>) {
        // Only records the page size, which decides whether the next load-more request is sent.
        curItemSize = dataList!!.size
    }

    override fun setPresenter(presenter: PersonInRecordContract.Presenter) {
        mPresenter = presenter
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // RxLifecycle ends subscriptions bound with this transformer when the fragment pauses;
        // onResume then issues a new request.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    companion object {
        /**
         * Takes no arguments; all filter state starts empty and the data loads in initData and
         * onResume.
         */
        fun newInstance(): PersonInRecordFragment {
            return PersonInRecordFragment()
        }
    }
}
