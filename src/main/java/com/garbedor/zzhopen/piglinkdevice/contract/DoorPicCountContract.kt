/*
 * Declares the contract for counting door pictures per device: getDoorPicCount takes a device id
 * and a time range, and initDoorPicCount receives the counts as a list.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorPicCountBean

interface DoorPicCountContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        fun initDoorPicCount(beanList: List<DoorPicCountBean.ResourceBean>)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getDoorPicCount(hwDeviceId: String, startTime: String, endTime: String)
    }
}
