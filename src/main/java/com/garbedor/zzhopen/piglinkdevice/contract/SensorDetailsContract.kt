/*
 * Contract for a sensor detail screen that shows fan records. getFanRecord takes a hwDeviceId and
 * a startTime and endTime pair as Strings, and initFanRecord receives the whole record list in one
 * call.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.FanRecordBean

/**
 * 描述： 传感器详情
 */
interface SensorDetailsContract {
    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initFanRecord(recordList:List<FanRecordBean.ResourcesBean>)
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String,pigfarmId: String)

        fun getFanRecord(hwDeviceId:String,startTime:String,endTime:String)
    }
}
