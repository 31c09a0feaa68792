/*
 * Declares the contract for a paged list of car reports awaiting review. queryCarExamine takes a
 * refresh flag, a load-more flag and a user id. The View has one callback that sets the list, one
 * that appends to it, and finishRefreshOrLoadMore, which takes the same two flags as the query.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineBean2

interface CarExamineContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        /**
         * 初始化整车报备信息
         */
        fun initExamineData(data: List<CarExamineBean2.ResourcesBean>)

        /**
         * 刷新或加载更多完成
         */
        fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean)

        /**
         * 加载更多
         */
        fun addExamineData(data: List<CarExamineBean2.ResourcesBean>)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String)

        /**
         * 获取整车报备信息
         */
        fun queryCarExamine(refresh: Boolean, loadMore: Boolean, userId: String)
    }
}
