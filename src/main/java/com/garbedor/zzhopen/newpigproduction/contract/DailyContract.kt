/*
 * Pairs a Presenter with a View. The Presenter's initData takes both a login token and a pig farm
 * id, and getDaily takes only a time string. The View receives one DailyBean rather than a list.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.DailyBean

interface DailyContract {
    interface Presenter {
        fun initData(loginToken: String,pigFarmId: String)
        fun getDaily(time:String)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initDailyData(data: DailyBean)
    }
}
