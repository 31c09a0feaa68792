/*
 * Declares the contract for reading and writing a fan controller's settings. getFanArg loads the
 * current arguments for a device, setFan writes them back, and initFanSetResult reports an Int
 * result.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanArgBean

interface FanSettingContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initFanArg(envFanArg: List<EnvFanArgBean.ResourcesBean>)
        fun initFanSetResult(result: Int)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getFanArg(hwDeviceId: String)

        /**
         * Every setting is a separate String: a fan mode pair, ten temperature points, three
         * warnings, eight gas points and five values whose names begin with hz. Because all
         * parameters share one type, a swap compiles unless named arguments are used.
         */
        fun setFan(
            hwDeviceId: String,
            fanModel: String,
            fanModelTrue: String,
            vptTemp1: String,
            vptTemp2: String,
            vptTemp3: String,
            vptTemp4: String,
            vptTemp5: String,
            vptTemp6: String,
            vptTemp7: String,
            vptTemp8: String,
            vptTemp9: String,
            vptTemp10: String,
            highWarn: String,
            lowWarn: String,
            gasWarn: String,
            vptGas1: String,
            vptGas2: String,
            vptGas3: String,
            vptGas4: String,
            vptGas5: String,
            vptGas6: String,
            vptGas7: String,
            vptGas8: String,
            hzTempStart: String,
            hzGasStart: String,
            hzTempLow: String,
            hzTempUp: String,
            hzGasup: String
        )
    }
}
