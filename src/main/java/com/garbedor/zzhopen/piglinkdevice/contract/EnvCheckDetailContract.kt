/*
 * Declares the contract for one sensor's readings over a time range. getSensorData names the
 * device, the sensor number and the sensor type. The View receives the readings together with the
 * sensor type, so a single callback can handle every type.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvCheckDetailBean

interface EnvCheckDetailContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        fun initSensorData(dataList: MutableList<EnvCheckDetailBean.ResourcesBean>, sensorType: String)
    }

    interface Presenter {
        fun initData(loginToken: String)
        fun getSensorData(
            hwNum: String,
            sensorNum: String,
            sensorType: String,
            startTime: String,
            endTime: String
        )

    }
}
