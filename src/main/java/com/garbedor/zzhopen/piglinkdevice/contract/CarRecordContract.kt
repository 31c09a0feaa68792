/*
 * Declares the contract for searching car report records. getUser loads company staff for the
 * reviewer filter, and queryCarExamine pages through reports that match up to eight String
 * filters. The View sets or appends the list, then closes the refresh or load-more with the flags
 * the query was given.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineBean2

interface CarRecordContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        /**
         * 初始化用户信息
         */
        fun initUserData(userData: List<CompanyStaffBean.ListBean>)

        /**
         * 初始化整车报备列表
         */
        fun initExamineData(data: List<CarExamineBean2.ResourcesBean>)

        /**
         * 刷新或加载更多完成
         */
        fun finishRefreshOrLoadMore(isRefresh: Boolean, loadMore: Boolean)

        /**
         * 加载更多
         */
        fun addExamineData(data: List<CarExamineBean2.ResourcesBean>)
    }

    interface Presenter : BasePresenter {
        /**
         * 获取用户信息
         */
        fun getUser(user: User)

        /**
         * Takes the login token and farm id, which queryCarExamine does not carry among its
         * parameters.
         */
        fun initData(loginToken: String,pigframId: String)

        /**
         * 搜索整车报备
         */
        fun queryCarExamine(
            isRefresh: Boolean,
            loadMore: Boolean,
            checkResult: String,
            carType: String,
            carNum: String,
            carUser: String,
            carPhone: String,
            checkUserId: String,
            startTime: String,
            endTime: String
        )
    }
}
