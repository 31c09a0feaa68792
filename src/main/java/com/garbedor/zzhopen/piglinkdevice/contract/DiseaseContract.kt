/*
 * Declares the contract for a pen's devices and their recognition records. getHwDevicesData lists
 * the devices for a pigpenId, and the record request takes a device id with a start and end time.
 * Each request has its own View callback taking a bean list.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean
import com.garbedor.zzhopen.data.source.remote.pigLink.XunFeiRecordBean

interface DiseaseContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        //讯飞装
        fun setHwDevicesData(beans: List<HwDeviceAllBean.ResourceBean>)

        //设置识别记录
        fun setXunFeiRecord(beans: List<XunFeiRecordBean.ResourceBean>)


    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getHwDevicesData(pigpenId: String)
        fun getXunFeiRecord(
            hwDeviceId: String,
            startTime: String,
            endTime: String
        )

    }
}
