/*
 * Contract for the paged list of leave requests under review. getLeaveList takes refresh and
 * load-more flags, userId2 and vacateResult. The view replaces its list with initLeaveList,
 * appends with addLeaveList, and ends the matching state through finishRefreshOrLoadMore.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveInfoBean

/**
 * 描述： 审批列表
 */
interface LeaveExamineContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initLeaveList(dataList: List<LeaveInfoBean.ResourcesBean>)

        fun addLeaveList(dataList: List<LeaveInfoBean.ResourcesBean>)

        fun finishRefreshOrLoadMore(isRefresh:Boolean,isLoadingMore:Boolean)
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String,pigfarmId: String)

        fun getLeaveList(isRefresh: Boolean,isLoadingMore:Boolean,userId2: String,vacateResult:String)

    }

}
