/*
 * Lists goods-in examination records for the logged-in user's farm. It offers date pickers and a
 * side drawer of filters for purchase type, disinfection type, examine result and examining user.
 * Every query goes through getGoodsInList, which turns the selected grid positions and date texts
 * into strings for the presenter. The presenter answers through initGoodsInList for a first page,
 * addGoodsInList for a further page, initUserData for the examiner choices and
 * finishRefreshOrLoadingMore to stop the pull indicator. setPresenter must run before onResume,
 * and initData before initListener, since both later paths dereference those objects with !!.
 */
package com.garbedor.zzhopen.piglinkdevice.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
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
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsInExamineBean
import com.garbedor.zzhopen.piglinkdevice.activity.GoodsInExamineDetailsActivity
import com.garbedor.zzhopen.piglinkdevice.adapter.GoodsInRecordAdapter
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsInRecordContract
import com.garbedor.zzhopen.pigproduction.statistics.adapter.HouseTypeAdapter
import com.garbedor.zzhopen.utils.TimeDialogUtils
import kotlinx.android.synthetic.main.fragment_goods_in_record.*

/**
 * 猪联物品入库记录
 */
class GoodsInRecordFragment : BaseFragment(), GoodsInRecordContract.View {
    // Assigned only by setPresenter; onResume and getGoodsInList use !! on it, so it must be set
    // before the fragment first resumes.
    private var mPresenter: GoodsInRecordContract.Presenter? = null
    private var user: User? = null
    // Taken in onResume and sent with the pause time by onPause, so the reported span covers one
    // visible period.
    private var mStartTimeL: Long = 0
    // Written by both initGoodsInList and addGoodsInList with the size of the page just delivered.
    private var mCurrentItemCount = 0
    private var mGoodsInAdapter: GoodsInRecordAdapter? = null
    // The chosen entry's text itself is sent as the filter value, so these strings must match what
    // the server expects.
    private val mBuyTypeList = arrayListOf("饲料原料", "药物疫苗", "五金杂物")
    private var mBuyTypeAdapter: HouseTypeAdapter? = null
    private val mDisinfectTypeList = arrayListOf("喷雾", "臭氧", "紫外线", "高温", "熏蒸", "其他")
    private var mDisinfectTypeAdapter: HouseTypeAdapter? = null
    // Only the index of the chosen entry is sent, so 待审核, 通过 and 未通过 go out as "0", "1" and "2",
    // and the order matters.
    private val mResultList = arrayListOf("待审核", "通过", "未通过")
    private var mResultAdapter: HouseTypeAdapter? = null
    // In each of these positions, -1 means no filter, and getGoodsInList sends an empty string for
    // it.
    private var mBuyTypePosition = -1
    private var mDisinfectTypePosition = -1
    private var mResultPosition = -1
    // Kept parallel to mUserAllList, so a position chosen in gvExamine picks the matching staff
    // bean for its user id.
    private val mExamineUserNameList: MutableList<String> = ArrayList()
    private val mUserAllList: MutableList<CompanyStaffBean.ListBean> = ArrayList()
    private var mExamineUserAdapter: HouseTypeAdapter? = null
    private var mExamineSelectPosition = -1
    // Mirrors the rows handed to mGoodsInAdapter so a click position can be mapped back to a
    // record's check id.
    private val mGoodsInDataList: MutableList<GoodsInExamineBean.ResourcesBean> = ArrayList()
    companion object {
        fun newInstance(): GoodsInRecordFragment {
            return GoodsInRecordFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_goods_in_record, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The user is reloaded on every resume, and its token and farm id reach the presenter
        // before the list request below.
        user = UserRepository.getInstance(mContext).loadUserInfo()
        mPresenter!!.initData(user!!.loginToken, user!!.pigframId)
        // Each resume requests the first page with the current filters, with neither the refresh
        // nor the load-more indicator involved.
        getGoodsInList(false, false)
        mStartTimeL = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        // Reports the visible time under a fixed key, from the onResume timestamp to now.
        AppUeAssist().appUeAssist(activity!!, "1B049", mStartTimeL, System.currentTimeMillis())
    }

    override fun initListener() {
        tvStartTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(
                mContext,
                false,
                true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvStartTime.text = time
                        getGoodsInList(false, false)
                    }
                })
        }
        tvEndTime.setOnClickListener {
            TimeDialogUtils().showSingleDayDialog(
                mContext,
                false,
                true,
                object : TimeDialogUtils.OnSelectSingleTime {
                    override fun onClick(time: String) {
                        tvEndTime.text = time
                        getGoodsInList(false, false)
                    }
                })
        }
        lin_choice.setOnClickListener { linDrawer.openDrawer(GravityCompat.END) }
        // Reset only clears the marks in all four grids; the list is not reloaded until tvSub is
        // tapped.
        tvReset.setOnClickListener {
            mBuyTypePosition = -1
            mBuyTypeAdapter!!.setChoicePosition(-1)
            mBuyTypeAdapter!!.notifyDataSetChanged()
            mDisinfectTypePosition = -1
            mDisinfectTypeAdapter!!.setChoicePosition(-1)
            mDisinfectTypeAdapter!!.notifyDataSetChanged()
            mResultPosition = -1
            mResultAdapter!!.setChoicePosition(mResultPosition)
            mResultAdapter!!.notifyDataSetChanged()
            mExamineSelectPosition = -1
            mExamineUserAdapter!!.setChoicePosition(mExamineSelectPosition)
            mExamineUserAdapter!!.notifyDataSetChanged()
        }
        // Submitting the drawer runs the query with the current selections and then closes the
        // drawer.
        tvSub.setOnClickListener {
            getGoodsInList(false, false)
            linDrawer.closeDrawers()
        }
        // Pull-down reloads the first page, while pull-up asks for the next page unless the last
        // page came back short.
        srLayout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener{
            override fun onRefresh(refreshlayout: RefreshLayout) {
                getGoodsInList(true, false)
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                // A page shorter than 50 rows is taken to mean the server has nothing more, so
                // load-more stops here. mCurrentItemCount holds only the size of the last loaded
                // page, not the running total.
                if (mCurrentItemCount < Integer.parseInt("50")) {
                    showToast("无更多数据")
                    srLayout.finishLoadmore()
                } else {
                    getGoodsInList(false, true)
                }
            }

        })
        // Tapping a grid cell only records and highlights the choice; no request is sent until
        // tvSub.
        gvGoodsInType.setOnItemClickListener{ _, _, position, _ ->
            mBuyTypePosition = position
            mBuyTypeAdapter!!.setChoicePosition(position)
            mBuyTypeAdapter!!.notifyDataSetChanged()
        }
        gvDisinfectType.setOnItemClickListener{ _, _, position, _ ->
            mDisinfectTypePosition = position
            mDisinfectTypeAdapter!!.setChoicePosition(position)
            mDisinfectTypeAdapter!!.notifyDataSetChanged()
        }
        gvResult.setOnItemClickListener{ _, _, position, _ ->
            mResultPosition = position
            mResultAdapter!!.setChoicePosition(position)
            mResultAdapter!!.notifyDataSetChanged()
        }
        gvExamine.setOnItemClickListener{ _, _, position, _ ->
            mExamineSelectPosition = position
            mExamineUserAdapter!!.setChoicePosition(position)
            mExamineUserAdapter!!.notifyDataSetChanged()
        }
        // The position indexes mGoodsInDataList, which holds the same rows as the adapter, so the
        // detail screen gets that row's check id.
        mGoodsInAdapter!!.setOnItemChildClickListener { _, _, position ->
            val intent = Intent()
            intent.setClass(mContext, GoodsInExamineDetailsActivity::class.java)
            intent.putExtra("id",mGoodsInDataList[position].getGoodsCheckId())
            startActivity(intent)
        }
    }


    override fun initData() {
        mBuyTypeAdapter = HouseTypeAdapter(mContext, mBuyTypeList)
        gvGoodsInType.adapter = mBuyTypeAdapter
        mDisinfectTypeAdapter = HouseTypeAdapter(mContext, mDisinfectTypeList)
        gvDisinfectType.adapter = mDisinfectTypeAdapter
        mResultAdapter = HouseTypeAdapter(mContext, mResultList)
        gvResult.adapter = mResultAdapter
        mExamineUserAdapter = HouseTypeAdapter(mContext, mExamineUserNameList)
        gvExamine.adapter = mExamineUserAdapter
        rvRecord.layoutManager = LinearLayoutManager(mContext)
        mGoodsInAdapter = GoodsInRecordAdapter(R.layout.item_car_record)
        rvRecord.adapter = mGoodsInAdapter
        // The empty-state view shows until the first non-empty page arrives.
        showNotData(true)
    }

    // Builds each filter from the current UI state. Buy-type position 1 sends "药物疫苗", and result
    // position 2 sends "2". A date label still showing its placeholder sends an empty bound.
    // Otherwise the start day gets " 00:00:00" and the end day gets " 23:59:59", so both chosen
    // days are included in full. The two flags tell the presenter whether this is a pull refresh,
    // a next page or a plain query.
    fun getGoodsInList(isRefresh: Boolean, isLoadingMore: Boolean) {
        mPresenter!!.getGoodsInList(
            isRefresh, isLoadingMore,
            if (mResultPosition == -1) "" else mResultPosition.toString() + "",
            if (mBuyTypePosition == -1) "" else mBuyTypeList[mBuyTypePosition],
            if (mDisinfectTypePosition == -1) "" else mDisinfectTypeList[mDisinfectTypePosition],
            if (mExamineSelectPosition == -1) "" else mUserAllList[mExamineSelectPosition].getUserId(),
            if (tvStartTime.text.toString() == "开始时间") "" else tvStartTime.text.toString() + " 00:00:00",
            if (tvEndTime.text.toString() == "结束时间") "" else tvEndTime.text.toString() + " 23:59:59"
        )
    }

    override fun showLoadingDialog() {
        loadingDialog.show()
    }

    override fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    // Starts the mirror list over and records this page's size. An empty page shows the no-data
    // view instead of filling the adapter.
    override fun initGoodsInList(dataList: List<GoodsInExamineBean.ResourcesBean>) {
        mGoodsInDataList.clear()
        mCurrentItemCount = dataList.size
        if (dataList.isEmpty()) {
            showNotData(true)
        } else {
            showNotData(false)
            mGoodsInDataList.addAll(dataList)
            mGoodsInAdapter!!.setNewData(dataList)
        }
    }

    // Appends to both the mirror and the adapter. If this page has fewer than 50 rows, the next
    // onLoadmore stops with a toast.
    override fun addGoodsInList(dataList: List<GoodsInExamineBean.ResourcesBean>) {
        mGoodsInDataList.addAll(dataList)
        mCurrentItemCount = dataList.size
        mGoodsInAdapter!!.addData(dataList)
    }

    // Ends only the indicator that started the request; when both flags are false, as on resume or
    // a filter change, nothing is finished.
    override fun finishRefreshOrLoadingMore(isRefresh: Boolean, isLoadingMore: Boolean) {
        if (isRefresh) {
            srLayout.finishRefresh()
        } else if (isLoadingMore) {
            srLayout.finishLoadmore()
        }
    }

    // Rebuilds the staff beans and their nicknames in the same order, keeping the two lists
    // index-aligned for gvExamine.
    override fun initUserData(userData: List<CompanyStaffBean.ListBean>) {
        mUserAllList.clear()
        mUserAllList.addAll(userData)
        mExamineUserNameList.clear()
        for (bean in userData) {
            mExamineUserNameList.add(bean.getNickname())
        }
        mExamineUserAdapter!!.notifyDataSetChanged()
    }

    override fun setPresenter(presenter: GoodsInRecordContract.Presenter) {
        mPresenter = presenter
    }

    // Streams composed with this transformer end when the fragment pauses, and onResume issues a
    // fresh request.
    override fun getFragmentLifecycle(): LifecycleTransformer<*> {
        return bindUntilEvent<Any>(FragmentEvent.PAUSE)
    }

    override fun showToastMsg(msg: String) {
        showToast(msg)
    }

    override fun logErrorMsg(msg: String) {

    }

}
