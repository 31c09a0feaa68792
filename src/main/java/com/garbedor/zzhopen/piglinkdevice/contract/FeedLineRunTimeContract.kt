/*
 * Declares the contract for a feed line's run times: getRunTime takes the line's hwNum and a time
 * range, and initRunTime receives the resulting list.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedLineRunTimeBean

interface FeedLineRunTimeContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initRunTime(bean: List<FeedLineRunTimeBean.ResourcesBean>)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getRunTime(hwNum: String, startTime: String, endTime: String)
    }
}
