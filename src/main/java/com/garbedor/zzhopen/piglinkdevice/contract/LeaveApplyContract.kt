/*
 * Contract for filing a leave request. getLeaveInfo takes a userId and a startTime and endTime
 * pair, and the view gets count and days back as two Strings through initLeaveInfo.
 * commitLeaveInfo sends the request, initCommitInfo carries no data, and getPigfarmName is paired
 * with initPigfarmName.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView

/**
 * 描述： 申请请假
 */
interface LeaveApplyContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initLeaveInfo(count: String, days: String)

        fun initCommitInfo()

        fun initPigfarmName(pigfarmName: String)
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String, pigfarmId: String)

        fun getLeaveInfo(userId: String, startTime:String, endTime: String)

        /**
         * The fields ending in 2 describe one further user, while copyUsersJson packs the copied
         * users into a single String.
         */
        fun commitLeaveInfo(vacateType:String,startTime:String,endTime:String,timeSize:String,notes:String,
                            userId2:String,userAccount2:String,nickname2:String,headImg2:String,copyUsersJson:String)

        fun getPigfarmName()

    }

}
