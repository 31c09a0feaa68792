/*
 * Declares the contract for a car record's detail view. getUserData loads company staff as
 * reviewer candidates, and queryCarExamine looks a report up by deconCheckId and checkResult.
 * Unlike the list contracts it uses CarExamineBean rather than CarExamineBean2, and the detail
 * still arrives as a list.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineBean

interface CarRecordDetailsContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        /**
         * 初始化审核人员信息
         */
        fun initUserData(data: List<CompanyStaffBean.ListBean>)

        /**
         * 初始化报备详情
         */
        fun initExamineData(data: List<CarExamineBean.ResourcesBean>)
    }

    interface Presenter : BasePresenter {
        /**
         * 获取人员信息
         */
        fun getUserData(user: User)

        fun initData(loginToken: String,pigfarmId: String)

        /**
         * 搜索车辆详情
         */
        fun queryCarExamine(
            deconCheckId: String,
            checkResult: String,
            pageSize: String
        )
    }
}
