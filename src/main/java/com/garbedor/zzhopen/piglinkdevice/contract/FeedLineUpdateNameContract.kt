/*
 * Declares the contract for renaming a device: updateName sends the new hwName for a hwDeviceId,
 * and the View's updateSuccess covers the outcome.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView

interface FeedLineUpdateNameContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun updateSuccess()
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigframId: String)
        fun updateName(hwDeviceId: String, hwName: String)
    }
}
