/*
 * Declares the contract for recognition trends of one device. One request fetches records over a
 * start-to-end range, and another fetches hourly records for a single time value, each with its
 * own View callback. The range callback takes a MutableList, while the hourly one takes a
 * read-only List.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.XunFeiHourRecordBean
import com.garbedor.zzhopen.data.source.remote.pigLink.XunFeiRecordBean

interface DiseaseTrendContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        //设置识别记录
        fun setXunFeiRecord(beans: MutableList<XunFeiRecordBean.ResourceBean>)

        fun setXunFeiHourRecord(beans: List<XunFeiHourRecordBean.ResourceBean>)

    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getXunFeiRecord(
            hwDeviceId: String,
            startTime: String,
            endTime: String
        )

        fun getXunFeiHourRecord(
            hwDeviceId: String,
            time: String
        )
    }


}
