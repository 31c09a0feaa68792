/*
 * Declares the contract for a drying unit's temperature history and the naming of its temperature
 * labels. getTemp fetches readings for a record and a time range, and setDryingName renames one
 * temperature by its number.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.DryingTempInfoBean

interface DryingTempContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initTemp(data: DryingTempInfoBean)

        /**
         * 设置烘干温度标签名
         */
        fun initSetNameSuccess()
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)

        /**
         * 搜索历史温度
         */
        fun getTemp(recordId: Int, hwNum: String, startTime: String, endTime: String)

        /**
         * 设置烘干温度标签
         */
        fun setDryingName(recordId: String, tempNum: String, tempName: String)
    }
}
