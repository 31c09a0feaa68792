/*
 * Declares the contract for a farm's environment check list, which reaches the View as a list.
 * getCheckInfo takes no arguments, and the Presenter does not extend BasePresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvCheckBean

interface EnvCheckContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        fun initCheckInfo(dataList: List<EnvCheckBean.ResourcesDTO>)
    }

    interface Presenter {
        fun initData(loginToken: String,pigfarmId:String)
        fun getCheckInfo()
    }
}
