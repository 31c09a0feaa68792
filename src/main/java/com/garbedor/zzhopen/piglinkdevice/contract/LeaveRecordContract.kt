/*
 * Contract for the filtered, paged leave record. The presenter gets a token and farm id through
 * initData, takes a User in getUser, and loads pages with eight parameters. The view replaces or
 * appends LeaveInfoBean items, ends the matching refresh or load-more state, and takes staff
 * through initUserData.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveInfoBean

/**
 * 描述： 请假记录
 */
interface LeaveRecordContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initLeaveList(dataList: List<LeaveInfoBean.ResourcesBean>)

        fun addLeaveList(dataList: List<LeaveInfoBean.ResourcesBean>)

        fun finishRefreshOrLoadMore(isRefresh:Boolean,isLoadingMore:Boolean)

        fun initUserData(userData:List<CompanyStaffBean.ListBean>)
    }

    interface Presenter : BasePresenter {

        /**
         * The parameter is spelled pigframId here but pigfarmId in the other contracts, so calls
         * that use named arguments must use this spelling.
         */
        fun initData(loginToken: String,pigframId: String)

        /**
         * Takes both userId and userId2, a startTime and endTime pair, vacateResult and
         * vacateType, all as Strings.
         */
        fun getLeaveList(isRefresh: Boolean,isLoadingMore:Boolean,userId: String,userId2:String,
                         startTime:String,endTime:String,vacateResult:String,vacateType:String)

        fun getUser(user: User)
    }
}
