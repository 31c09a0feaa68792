/*
 * Contract for renaming one fan device. initDate takes the token and farm id, modifyFanName sends
 * hwDeviceId and the new hwName, and modifyFanNameSuccess carries no data.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView

/**
 * 描述：修改风机名称
 */
interface ModifyFanNameContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun modifyFanNameSuccess()
    }

    interface Presenter : BasePresenter {

        fun initDate(loginToken: String,pigfarmId: String)

        fun modifyFanName(hwDeviceId:String,hwName:String)
    }
}
