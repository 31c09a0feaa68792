/*
 * Declares the contract for picking staff as reviewers or copy recipients: getUser loads the
 * company staff for a user, and initUserData receives them as a list.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean

interface ExamineOrCopyContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        /**
         * 初始化用户信息
         */
        fun initUserData(userData: List<CompanyStaffBean.ListBean>)
    }

    interface Presenter : BasePresenter {
        fun getUser(user: User)

        fun initData(loginToken: String, pigframId: String)
    }
}
