/*
 * Shows a filterable, paged list of goods purchase application records and opens a record's detail
 * screen when an item child is tapped. onResume loads the user, initialises the presenter with its
 * token and farm id, then requests the first page and the staff list. The filter choices live in
 * position fields, with -1 meaning unset, and are set by grid taps in a side drawer. getGoodsList
 * turns those positions and the two date labels into string parameters for the presenter. The
 * presenter answers through initGoodsApplyList, addGoodsApplyList, initUserData and
 * finishRefreshOrLoadMore; the adapters those callbacks and initListener dereference with !! are
 * built in initData, so initData must run first.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineBean
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsBuyExamineDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.GoodsBuyRecordAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsBuyRecordContract
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_goods_buy_record.*

class GoodsBuyRecordFragment: BaseFragment(), GoodsBuyRecordContract.View {

    // Filled in onResume from the local repository; the !! calls there throw if no user has been
    // stored.
    private var user = null as User?

    private var mPresenter: GoodsBuyRecordContract.Presenter? = null
    //进入时间
    private var mStartTimeL = 0L


    // Size of the most recently delivered page, not a running total; onLoadmore reads it to decide
    // whether another page may exist.
    private var currentItemCount = 0
    private var mGoodsAdapter : GoodsBuyRecordAdapter ?= null

    //采购种类种类选择
    private var mGoodsBuyTypeAdapter : HouseTypeAdapter ?= null
    private var mGoodsBuyTypeChildAdapter : HouseTypeAdapter ?= null
    // The chosen string itself is sent as the type parameter, and its index 0 to 2 picks which
    // child list below is shown and queried.
    private val mBuyTypeList = arrayListOf("饲料原料", "药物疫苗", "五金杂物")
    private val mBuyTypeChildList1 =
        arrayListOf("妊娠料", "哺乳料", "乳猪料", "仔猪料", "小猪料", "种猪料", "大猪料", "后备料", "其他")
    private val mBuyTypeChildList2 = arrayListOf("疫苗", "针剂", "粉剂", "消毒剂", "其他")
    private val mBuyTypeChildList3 =
        arrayListOf("办公用品", "厨房用具", "厨房调料", "/维修配件", "生产用具", "生活用品", "劳保用品", "燃料", "其他")
    // -1 means no type is chosen; getGoodsList then sends an empty type and an empty child type.
    private var mGoodsBuyTypePosition = -1

    private var mGoodsBuyTypeChildPosition = -1

    // Kept index-aligned with mUserNameList, so a position tapped in any of the three staff grids
    // indexes this list to get the userId.
    private val mUserAllList = mutableListOf<CompanyStaffBean.ListBean>()
    private val mUserNameList = mutableListOf<String>()

//    申请人下标
    private var mApplyUserPosition = -1
//    审核人下标
    private var mExamineUserPosition1 = -1
//    申请人gridviewAdapter
    private var mApplyUserAdapter : HouseTypeAdapter ?= null
//    审核人1gridviewAdapter
    private var mExamineUserAdapter1 : HouseTypeAdapter ?= null
//    审核人2gridviewAdapter
    private var mExamineUserAdapter2 : HouseTypeAdapter ?= null
//    审核人2下标
    private var mExamineUserPosition2 = -1

    // The index of the chosen entry is sent, not its text: picking "通过" sends "2".
    private val mResultList = arrayListOf("待审核", "进行中", "通过", "未通过")
//    申请结果下标
    private var mResultPosition = -1
    //    申请结果gridviewAdapter
    private var mResultAdapter : HouseTypeAdapter ?= null

    companion object {
        fun newInstance() = GoodsBuyRecordFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_goods_buy_record, container, false)

    // Must be called before onResume, which uses mPresenter!! straight away.
    override fun setPresenter(presenter: GoodsBuyRecordContract.Presenter) {
        mPresenter = presenter
    }

    // Streams composed with this transformer end at the PAUSE event, matching onResume as the
    // place where loading starts again.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    // Every resume reloads the user, the first page and the staff list, so drawer choices survive
    // a pause but the data is fetched fresh.
    override fun onResume() {
        super.onResume()
        //获取用户信息
        user = UserRepository.getInstance(mContext).loadUserInfo()
        //初始化 presenter
        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        // initData must come before this call because the presenter needs the token and farm id to
        // build the request.
        getGoodsList(false, false)
        //获取用户信息
        mPresenter!!.getUser(user!!)
        //记录进入时间
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        //记录离开时间
        val assist = AppUeAssist()
        // Sends the "1B045" code with the resume timestamp and the current time, giving the span
        // the screen stayed visible.
        assist.appUeAssist(activity!!, "1B045", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        //开始时间点击事件
        tvStartTime.setOnClickListener {
            // The picked day is written into the label, and getGoodsList later reads that label
            // text to build the time range.
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext, false, true, object :
                TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvStartTime.text = time
                    getGoodsList(false, false)
                }
            })
        }

        //结束时间点击事件
        tvEndTime.setOnClickListener {
            val utils = TimeDialogUtils()
            utils.showSingleDayDialog(mContext, false, true, object :
                TimeDialogUtils.OnSelectSingleTime {
                override fun onClick(time: String) {
                    tvEndTime.text = time
                    getGoodsList(false, false)
                }
            })
        }

        //筛选点击事件
        lin_choice.setOnClickListener {
            linDrawer.openDrawer(Gravity.END)
        }

        //采购种类点击事件
        gvGoodsBuyType.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mGoodsBuyTypePosition = position
                // The child list changes with the parent type, so an old child index could point
                // into a different list; it is cleared here.
                mGoodsBuyTypeChildPosition = -1
                mGoodsBuyTypeAdapter!!.setChoicePosition(mGoodsBuyTypePosition)
                mGoodsBuyTypeAdapter!!.notifyDataSetChanged()

                // The type grid holds exactly three entries, so only positions 0 to 2 occur and
                // each one swaps in a fresh child adapter.
                when (position) {
                    0 -> {
                        mGoodsBuyTypeChildAdapter = HouseTypeAdapter(mContext, mBuyTypeChildList1)
                    }
                    1 -> {
                        mGoodsBuyTypeChildAdapter = HouseTypeAdapter(mContext, mBuyTypeChildList2)
                    }
                    2 -> {
                        mGoodsBuyTypeChildAdapter = HouseTypeAdapter(mContext, mBuyTypeChildList3)
                    }
                }

                // Binding a new adapter also drops the child highlight, which agrees with
                // mGoodsBuyTypeChildPosition having been reset to -1.
                gvGoodsBuyTypeChild.adapter = mGoodsBuyTypeChildAdapter
            }

        //采购种类子类
        gvGoodsBuyTypeChild.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mGoodsBuyTypeChildPosition = position
                mGoodsBuyTypeChildAdapter!!.setChoicePosition(mGoodsBuyTypeChildPosition)
                mGoodsBuyTypeChildAdapter!!.notifyDataSetChanged()
            }

        //申请人点击事件
        gvApply.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mApplyUserPosition = position
                mApplyUserAdapter!!.setChoicePosition(mApplyUserPosition)
                mApplyUserAdapter!!.notifyDataSetChanged()
            }

        //审核人点击事件
        gvExamine1.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mExamineUserPosition1 = position
                mExamineUserAdapter1!!.setChoicePosition(mExamineUserPosition1)
                mExamineUserAdapter1!!.notifyDataSetChanged()
            }

        //审核人点击事件
        gvExamine2.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mExamineUserPosition2 = position
                mExamineUserAdapter2!!.setChoicePosition(mExamineUserPosition2)
                mExamineUserAdapter2!!.notifyDataSetChanged()
            }

        //申请结果点击事件
        gvResult.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                mResultPosition = position
                mResultAdapter!!.setChoicePosition(mResultPosition)
                mResultAdapter!!.notifyDataSetChanged()
            }

        //重置事件
        tvReset.setOnClickListener {
            //采购种类选中状态重置
            mGoodsBuyTypePosition = -1
            // Reset only clears selections; the list is not reloaded until tvSub is tapped.
            mGoodsBuyTypeAdapter!!.setChoicePosition(mGoodsBuyTypePosition)
            mGoodsBuyTypeAdapter!!.notifyDataSetChanged()
            //采购种类子类选中状态重置（未选择采购种类时子类列表尚未创建）
            mGoodsBuyTypeChildPosition = -1
            // Uses ?. because the child adapter stays null until a purchase type has been tapped
            // at least once.
            mGoodsBuyTypeChildAdapter?.setChoicePosition(mGoodsBuyTypeChildPosition)
            mGoodsBuyTypeChildAdapter?.notifyDataSetChanged()
            //申请人选中状态重置
            mApplyUserPosition = -1
            mApplyUserAdapter!!.setChoicePosition(mApplyUserPosition)
            mApplyUserAdapter!!.notifyDataSetChanged()
            //审核人选中状态重置
            mExamineUserPosition1 = -1
            mExamineUserAdapter1!!.setChoicePosition(mExamineUserPosition1)
            mExamineUserAdapter1!!.notifyDataSetChanged()
            //审核人选中状态重置
            mExamineUserPosition2 = -1
            mExamineUserAdapter2!!.setChoicePosition(mExamineUserPosition2)
            mExamineUserAdapter2!!.notifyDataSetChanged()
            // 申请结果选中状态重置
            mResultPosition = -1
            mResultAdapter!!.setChoicePosition(mResultPosition)
            mResultAdapter!!.notifyDataSetChanged()
        }

        //完成事件
        tvSub.setOnClickListener {
            // Applies the drawer's current selections by requesting the first page again.
            getGoodsList(false, false)
            linDrawer.closeDrawers()
        }

        //刷新加载事件
        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // A last page smaller than 50 is treated as the end: 37 items shows the toast and
                // stops the spinner, while exactly 50 requests the next page.
                if (currentItemCount < Integer.parseInt("50")) {
                    showToast("无更多数据")
                    // Without this the load-more indicator would keep spinning, because no request
                    // is made that would end it through finishRefreshOrLoadMore.
                    srLayout.finishLoadmore()
                } else {
                    getGoodsList(false, true)
                }
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                getGoodsList(true, false)
            }
        })

        //item 点击事件
        mGoodsAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent()
            // The tapped row's goodsApplyId is passed to the detail screen under the "id" key.
            intent.putExtra("id", mGoodsAdapter!!.data[position].goodsApplyId)
            intent.setClass(mContext, GoodsBuyExamineDetailsActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initData() {
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        // Rows are inflated from item_car_record.
        mGoodsAdapter = GoodsBuyRecordAdapter(R.layout.item_car_record)
        rvRecord.adapter = mGoodsAdapter
        //防止空页
        showNotData(true)

        //采购种类
        mGoodsBuyTypeAdapter = HouseTypeAdapter(mContext, mBuyTypeList)
        gvGoodsBuyType.adapter = mGoodsBuyTypeAdapter

        // All three staff adapters share the same mUserNameList instance, so initUserData fills it
        // in place and only has to notify them.
        mApplyUserAdapter = HouseTypeAdapter(mContext, mUserNameList)
        gvApply.adapter = mApplyUserAdapter

        mExamineUserAdapter1 = HouseTypeAdapter(mContext, mUserNameList)
        gvExamine1.adapter = mExamineUserAdapter1

        mExamineUserAdapter2 = HouseTypeAdapter(mContext, mUserNameList)
        gvExamine2.adapter = mExamineUserAdapter2

        mResultAdapter = HouseTypeAdapter(mContext, mResultList)
        gvResult.adapter = mResultAdapter
    }

    // The two flags pass through to the presenter, which hands them back to
    // finishRefreshOrLoadMore to stop the right indicator.
    private fun getGoodsList(isRefresh: Boolean, isLoadingMore: Boolean) {
        //参数：申请结果
        val mApplyResult: String

        //参数：申请人
        val mApplyId: String
        //参数：审核人
        val mExamineUserId: String
        //参数：采购种类
        val mGoodsTypeId: String
        //参数：采购种类子类
        val mGoodsChildTypeId: String
        //开始时间
        val startTime: String
        //结束时间
        val endTime: String

        // Each filter sends an empty string when its position is -1.
        mApplyResult = if (mResultPosition == -1) "" else mResultPosition.toString()

        mApplyId = if (mApplyUserPosition ==-1) "" else mUserAllList[mApplyUserPosition].userId
        mExamineUserId = if (mExamineUserPosition1 ==-1) "" else mUserAllList[mExamineUserPosition1].userId
        // For example, position 1 sends "药物疫苗".
        mGoodsTypeId = if (mGoodsBuyTypePosition ==-1) "" else mBuyTypeList[mGoodsBuyTypePosition]
        //子类列表由所选采购种类决定
        mGoodsChildTypeId =
            when(mGoodsBuyTypePosition) {
                0 -> {
                    // getOrElse returns "" when no child is chosen (-1): type 0 with no child
                    // tapped sends an empty child type.
                    mBuyTypeChildList1.getOrElse(mGoodsBuyTypeChildPosition) { "" }
                }
                1 -> {
                    mBuyTypeChildList2.getOrElse(mGoodsBuyTypeChildPosition) { "" }
                }
                2 -> {
                    mBuyTypeChildList3.getOrElse(mGoodsBuyTypeChildPosition) { "" }
                }
                else -> ""
            }
        // A label still showing its placeholder text means no date is set; a picked day d becomes
        // d 00:00:00 to d 23:59:59, so both ends cover whole days.
        startTime = if (tvStartTime.text.toString() == "开始时间") "" else tvStartTime.text.toString()+" 00:00:00"
        endTime = if (tvEndTime.text.toString() == "结束时间") "" else tvEndTime.text.toString()+" 23:59:59"

        mPresenter!!.getGoodsApplyList(isRefresh, isLoadingMore, mApplyResult, mApplyId, mExamineUserId, mGoodsTypeId, mGoodsChildTypeId, startTime, endTime)
    }

    override fun logErrorMsg(msg: String) {
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    override fun initGoodsApplyList(dataList: List<GoodsBuyExamineBean.ResourcesBean>) {
        // On an empty result only the empty view is shown; the adapter keeps its earlier rows and
        // currentItemCount keeps its earlier value.
        if (dataList.size == 0) {
            //防止空页
            showNotData(true)
        } else {
            showNotData(false)
            currentItemCount = dataList.size
            mGoodsAdapter!!.setNewData(dataList)
        }
    }

    override fun addGoodsApplyList(dataList: List<GoodsBuyExamineBean.ResourcesBean>) {
        // Overwritten with this page's size rather than added to, so onLoadmore judges only the
        // latest page.
        currentItemCount = dataList.size
        mGoodsAdapter!!.addData(dataList)
    }

    override fun initUserData(userData: List<CompanyStaffBean.ListBean>) {
        // Both lists are cleared before refilling so repeated calls on each resume keep them
        // index-aligned without duplicates.
        mUserAllList.clear()
        mUserNameList.clear()
        mUserAllList.addAll(userData)
        for (dataBean in userData) {
            mUserNameList.add(dataBean.nickname)
        }

        // The result and type grids use fixed lists, so only the three staff grids need notifying.
        mApplyUserAdapter!!.notifyDataSetChanged()
        mExamineUserAdapter1!!.notifyDataSetChanged()
        mExamineUserAdapter2!!.notifyDataSetChanged()
    }

    override fun finishRefreshOrLoadMore(isRefresh: Boolean, isLoadingMore: Boolean) {
        // Refresh takes precedence; when both flags are false, as in filter-driven loads, neither
        // indicator is touched.
        if (isRefresh) {
            srLayout.finishRefresh()
        } else if (isLoadingMore) {
            srLayout.finishLoadmore()
        }
    }
}
