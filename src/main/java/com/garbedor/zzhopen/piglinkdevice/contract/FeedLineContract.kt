/*
 * Declares the contract for a farm's feed lines: getFeedLineList loads their status, and
 * setFeedLine sends a status and an order for one line by hwNum, all as Strings.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedLineStatusBean

interface FeedLineContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initFeedLineList(bean: List<FeedLineStatusBean.ResourcesBean>)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)

        fun getFeedLineList()

        fun setFeedLine(hwNum: String, status: String, order: String)
    }
}
