/*
 * Declares the contract for listing a farm's environment fans; getEnvFanInfo takes no arguments,
 * and the Presenter does not extend BasePresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanListBean

interface EnvGroupContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initEnvFanList(envFanList: List<EnvFanListBean.ResourcesBean>)
    }

    interface Presenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getEnvFanInfo()
    }
}
