/*
 * Contract for the detail screen of a leave record that can be cancelled. It has the same
 * copied-user, count and days calls as the review detail contract. In place of the decision call
 * it has cancelLeave, which takes only vacateId, and the view's initCancelResult carries no data.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveCopyUsersBean

/**
 * 描述： 审批详情(撤销请假记录详情)
 */
interface LeaveRecordDetailsContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initLeaveInfo(count: String, days: String)

        fun initCopyInfo(copyInfo: List<LeaveCopyUsersBean.ResourcesBean>)

        fun initCancelResult()
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String,pigfarmId: String)

        fun getCopyInfo(vacateId:String)

        fun getLeaveInfo(userId: String, startTime:String, endTime: String)

        /**
         * Takes no notes or result, unlike checkLeaveInfo in the review contract.
         */
        fun cancelLeave(vacateId:String)
    }

}
