/*
 * Declares the contract for a paged list of drying records filtered by a time range. getDryingList
 * takes refresh and load-more flags. The View either sets or appends the list, and
 * finishRefreshOrLoadMore closes the gesture with the same flags.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.DryingBean

interface DryingContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initDryingList(beanList: List<DryingBean.ResourcesBean>)
        fun addDryingList(beanList: List<DryingBean.ResourcesBean>)

        /**
         * 刷新或加载更多完成
         */
        fun finishRefreshOrLoadMore(isRefresh: Boolean, isLoadMore: Boolean)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)

        fun getDryingList(
            isRefresh: Boolean,
            isLoadMore: Boolean,
            startTime: String,
            endTime: String
        )
    }
}
