/*
 * Declares the contract for a fan device's run history. One request pulls records over a time
 * range, another pulls one fan's run info for a day, and a third pulls run times over a range.
 * Each request pairs with its own View callback.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRecordBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRunDetailsBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRunTimeDayBean

interface FanRunDetailsContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initFanRecord(recordList: List<FanRecordBean.ResourcesBean>)
        fun initFunRunInfo(infoList: List<FanRunDetailsBean.ResourcesBean>)
        fun initFanRunTime(infoList: List<FanRunTimeDayBean.ResourcesBean>, dateType: Int)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getFanRecord(hwDeviceId: String, startTime: String, endTime: String)
        fun getFunRunInfo(hwDeviceId: String, fanNum: String, dayTime: String)
        /**
         * initFanRunTime takes dateType as well as the list, so the view knows which dateType the
         * run times were fetched for.
         */
        fun getFanRunTime(hwDeviceId: String, startTime: String, endTime: String, dateType: Int)
    }
}
