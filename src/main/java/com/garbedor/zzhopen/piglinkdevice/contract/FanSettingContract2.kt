/*
 * Declares a map-based fan settings contract: both reading and writing take a String-to-String
 * argument map instead of fixed parameters, and the View has settingSuccess for the write.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanArgBean2

interface FanSettingContract2 {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        fun initFanArg(dataList: List<EnvFanArgBean2.Resource>)

        fun settingSuccess()
    }

    interface Presenter {
        fun initData(loginToken: String)
        fun getFanArg(argMap: MutableMap<String, String>)
        fun setFanArg(argMap: MutableMap<String, String>)
    }
}
