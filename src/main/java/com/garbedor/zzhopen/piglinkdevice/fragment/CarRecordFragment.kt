/*
 * Shows a vehicle inspection record list, paged at 50 rows, with a date range and a right-side
 * drawer of filter grids, and passes every query to the presenter. initData sets the default
 * dates, timers, user, presenter and adapters. onResume, the date pickers and the drawer's submit
 * button each trigger a fresh query. The presenter answers through initExamineData,
 * addExamineData, finishRefreshOrLoadMore and initUserData. initListener dereferences mAdapter and
 * the timers with !!, so initData must run before it, and setPresenter must run before both.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.android.FragmentEvent
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.appUeAssist.AppUeAssist
import com.garbedor.zzhopen.base.BaseFragment
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.local.login.UserRepository
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineBean2
import com.garbedor.zzhopen.piglinkdevice.activity.CarExamineDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.CarExamineAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.CarRecordContract
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.SmartRefreshCountDownTimer
import com.garbedor.zzhopen.utils.TimeDialogUtils
import com.garbedor.zzhopen.utils.TimeUtils
import kotlinx.android.synthetic.main.fragment_car_record.*
import java.util.Date

class CarRecordFragment : BaseFragment(), CarRecordContract.View {
    companion object{
        fun newInstance():CarRecordFragment{
            return CarRecordFragment()
        }
    }

    private var mPresenter: CarRecordContract.Presenter? = null

    /**
     * The chosen entry's text itself, not its index, is sent as the car type filter, so these
     * strings must match what the server expects.
     */
    private var carTypeList: MutableList<String> = arrayListOf("轿车","猪车","料车","货车","其它")
    /**
     * A value of -1 means no car type is chosen, and queryCarExamine then sends an empty string
     * for this filter.
     */
    private var carTypePosition = -1

    private var applyNameAdapter: HouseTypeAdapter? = null

    private var carTypeAdapter: HouseTypeAdapter? = null

    private var examineNameAdapter: HouseTypeAdapter? = null

    private var resultAdapter: HouseTypeAdapter? = null
    /**
     * All three positions use -1 for "nothing chosen", and each indexes the list behind its own
     * grid adapter.
     */
    private var applyNamePosition = -1
    private var examineNamePosition = -1
    private var resultPosition = -1

    /**
     * The grid adapters keep these exact list objects, so initUserData clears and refills them in
     * place instead of assigning new lists.
     */
    private var applyNameList: MutableList<String> = mutableListOf()
    private var examineNameList: MutableList<String> = mutableListOf()

    /**
     * Here the index is sent rather than the text. For example, choosing "合格" at index 1 sends
     * "1".
     */
    private var resultList: MutableList<String> = arrayListOf("未审核","合格","不合格")

    private var user: User? = null
    /**
     * Kept in step with examineNameList, so examineNamePosition also picks the matching staff
     * userId from this list.
     */
    private var mUserData = mutableListOf<CompanyStaffBean.ListBean>()

    private var mAdapter: CarExamineAdapter? = null
    /**
     * Used only to look up the record id of a tapped list item.
     */
    private var examineData: List<CarExamineBean2.ResourcesBean>? = null

    /**
     * Both timers run for 8000 ms with a 1000 ms tick on srLayout. They are created with the flags
     * true (refresh) and false (load more), and are cancelled once the presenter reports the
     * request finished.
     */
    private var mRefreshTimer: SmartRefreshCountDownTimer? = null
    private var mLoadMoreTimer: SmartRefreshCountDownTimer? = null

    /**
     * Holds the row count of the last page received. Load more only asks for another page when
     * this count is at least 50.
     */
    private var currentListsize = 0


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_record,container,false)
    }

    /**
     * Start time of the current visit, reported to the usage tracker in onPause.
     */
    private var mStartTimeL: Long = 0

    override fun onResume() {
        super.onResume()
        mStartTimeL = System.currentTimeMillis()
        // Queries on every resume, so coming back from the details screen reloads the list with
        // the current filters.
        queryCarExamine(false,false)
    }

    override fun onPause() {
        super.onPause()
        //用户体系分析
        AppUeAssist().appUeAssist(activity!!, "1B036",mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        //点击列表进入详情
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            var intent = Intent()
            // The position is looked up in examineData, the last list given to initExamineData.
            intent.putExtra("id",examineData!![position].deconCheck2Id)
            intent.setClass(mContext,CarExamineDetailsActivity::class.java)
            startActivity(intent)
        }

        //上下拉刷新
        srLayout.setOnRefreshLoadmoreListener(object:OnRefreshLoadmoreListener{
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // A page shorter than 50 rows is treated as the last one. After 37 rows the user
                // gets a toast and loading stops. After 50 rows the timer starts and the next page
                // is requested.
                if (currentListsize < Integer.parseInt("50")) {
                    showToast("无更多数据")
                    srLayout.finishLoadmore()
                }else{
                    mLoadMoreTimer!!.start()
                    queryCarExamine(false,true)
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                mRefreshTimer!!.start()
                queryCarExamine(true,false)
            }

        })

        tvStartTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    // The date text shown here becomes the query bound itself, so picking a date
                    // reloads the list at once.
                    tvStartTime.text = time
                    queryCarExamine(false,false)
                }

            })
        }

        tvEndTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(mContext,false,true,object : TimeDialogUtils.OnSelectSingleTime{
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    queryCarExamine(false,false)
                }
            })
        }

        //打开右侧筛选框
        lin_choice.setOnClickListener {
            // Opening the drawer also triggers a staff fetch through the drawer listener below.
            linDrawer.openDrawer(GravityCompat.END)
        }

        //重置筛选
        tvReset.setOnClickListener {
            //将选中的position置为初始值
            carTypePosition = -1
            // Reset only clears the highlighted choices. The list is not queried again until the
            // submit button is pressed.
            carTypeAdapter!!.setChoicePosition(carTypePosition)
            carTypeAdapter!!.notifyDataSetChanged()
            applyNamePosition = -1
            applyNameAdapter!!.setChoicePosition(applyNamePosition)
            applyNameAdapter!!.notifyDataSetChanged()
            examineNamePosition = -1
            examineNameAdapter!!.setChoicePosition(examineNamePosition)
            examineNameAdapter!!.notifyDataSetChanged()
            resultPosition = -1
            resultAdapter!!.setChoicePosition(resultPosition)
            resultAdapter!!.notifyDataSetChanged()
        }

        //提交筛选
        tvSub.setOnClickListener {
            linDrawer.closeDrawers()
            // Every filter chosen in the drawer takes effect here, in a single query.
            queryCarExamine(false,false)
        }

        //车辆类型
        gvCarType.setOnItemClickListener { _, _, position, _ ->
            carTypePosition = position
            // Tapping a grid item only moves the highlight. The filter is applied later, on
            // submit.
            carTypeAdapter!!.setChoicePosition(carTypePosition)
            carTypeAdapter!!.notifyDataSetChanged()
        }

        //消毒申请人
        gvApply.setOnItemClickListener { _, _, position, _ ->
            applyNamePosition = position
            applyNameAdapter!!.setChoicePosition(applyNamePosition)
            applyNameAdapter!!.notifyDataSetChanged()
        }

        //车辆检查人
        gvExamine.setOnItemClickListener { _, _, position, _ ->
            examineNamePosition = position
            examineNameAdapter!!.setChoicePosition(examineNamePosition)
            examineNameAdapter!!.notifyDataSetChanged()
        }

        //车辆检查结果
        gvResult.setOnItemClickListener { parent, view, position, id ->
            resultPosition = position
            resultAdapter!!.setChoicePosition(resultPosition)
            resultAdapter!!.notifyDataSetChanged()
        }

        //获取员工信息
        linDrawer.addDrawerListener(object : DrawerLayout.DrawerListener{
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
            override fun onDrawerOpened(drawerView: View) {
                // Fetches the staff list each time the drawer opens. The result arrives in
                // initUserData.
                mPresenter!!.getUser(user!!)
            }
            override fun onDrawerClosed(drawerView: View) {}
            override fun onDrawerStateChanged(newState: Int) {}

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels both timers so they stop acting on srLayout once the view is gone.
        mLoadMoreTimer!!.cancel()
        mRefreshTimer!!.cancel()
    }

    override fun initData() {
        //默认是7天以前
        tvStartTime.text = TimeUtils.getYMDBeforeDays(7)
        tvEndTime.text = TimeUtils.getMonthDateString(Date())


        mRefreshTimer = SmartRefreshCountDownTimer(
            8000L,
            1000, srLayout, true
        )
        mLoadMoreTimer= SmartRefreshCountDownTimer(
            8000L,
            1000,srLayout,false)

        // The !! calls that follow require a logged-in user to have been saved locally.
        user = UserRepository.getInstance(mContext).loadUserInfo()

        // Gives the presenter the token and pigframId it needs for later queries.
        mPresenter!!.initData(user!!.loginToken,user!!.pigframId)


        //车辆检查列表
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        mAdapter = CarExamineAdapter(mContext,R.layout.item_car_examine)
        rvRecord.adapter = mAdapter

        //车辆类型列表
        carTypeAdapter = HouseTypeAdapter(mContext, carTypeList)
        gvCarType.adapter = carTypeAdapter
        //申请人列表
        applyNameAdapter = HouseTypeAdapter(mContext, applyNameList)
        gvApply.adapter = applyNameAdapter
        //检查人列表
        examineNameAdapter = HouseTypeAdapter(mContext, examineNameList)
        gvExamine.adapter = examineNameAdapter
        //检查结果
        resultAdapter = HouseTypeAdapter(mContext, resultList)
        gvResult.adapter = resultAdapter
    }

    /**
    * @Description: 更新员工信息
    */
    override fun initUserData(userData: List<CompanyStaffBean.ListBean>) {
        // Both name lists and mUserData are rebuilt in one pass from the same input, so their
        // indexes stay aligned. Positions already chosen are kept and now index into the refilled
        // lists.
        applyNameList.clear()
        examineNameList.clear()
        mUserData.clear()
        mUserData.addAll(userData)
        for (position in userData){
            applyNameList.add(position.nickname)
            examineNameList.add(position.nickname)
        }
        applyNameAdapter!!.notifyDataSetChanged()
        examineNameAdapter!!.notifyDataSetChanged()
    }

    override fun setPresenter(presenter: CarRecordContract.Presenter?) {
        mPresenter = presenter
    }

    override fun showToastMsg(msg: String?) {
        showToast(msg)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initExamineData(data: List<CarExamineBean2.ResourcesBean>) {
        // On empty input only the no-data view is shown. examineData, currentListsize and the
        // adapter keep their previous contents.
        if (data == null || data.isEmpty()){
            showNotData(true)
        }else{
            examineData = data
            currentListsize = data.size
            showNotData(false)
            mAdapter!!.setNewData(data)
        }

    }

    override fun addExamineData(data: List<CarExamineBean2.ResourcesBean>) {
        // Stores this page's size, not the running total, so the next load-more check looks only
        // at the latest page.
        currentListsize = data.size
        mAdapter!!.addData(data)
        srLayout.finishLoadmore()
        mLoadMoreTimer!!.cancel()
    }

    override fun finishRefreshOrLoadMore(isRefresh: Boolean, loadMore: Boolean) {
        // If both flags are true, only the refresh indicator and refresh timer are finished.
        if (isRefresh){
            srLayout.finishRefresh()
            mRefreshTimer!!.cancel()
        }else if (loadMore){
            srLayout.finishLoadmore()
            mLoadMoreTimer!!.cancel()
        }
    }

    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        // Rx streams bound with this transformer end when the fragment pauses.
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun logErrorMsg(msg: String?) {
    }

    /**
    * @Description: 请求车辆检查入库
    * @Param: refresh: 是否为刷新
     ***loadMore 是否加载更多
    */
    private fun queryCarExamine(refresh: Boolean, loadMore: Boolean){
        // Unset filters are sent as empty strings. The dates are widened to cover whole days, from
        // 00:00:00 on the start day to 23:59:59 on the end day.
        mPresenter!!.queryCarExamine(
            refresh, loadMore,
            if (resultPosition > -1)resultPosition.toString()else "",
            if (carTypePosition > -1)carTypeList[carTypePosition]else "",
            "",
            "",
            "",
            if (examineNamePosition > -1)mUserData[examineNamePosition].userId else "",
            tvStartTime.text.toString() + " 00:00:00",
            tvEndTime.text.toString() + " 23:59:59")
    }
}
