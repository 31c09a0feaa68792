/*
 * Declares the contract for saving feed tower settings as a String-to-Any map; its Presenter does
 * not extend BasePresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView

interface ChildFeedTowerSettingContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initSuccess()
    }

    interface Presenter {
        fun initData(loginToken: String)
        fun setFeedTower(argMap: MutableMap<String, Any>)
    }
}
