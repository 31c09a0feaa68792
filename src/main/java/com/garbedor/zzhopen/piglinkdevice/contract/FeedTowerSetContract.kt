/*
 * Declares the contract for one feed tower's settings: getArgs loads them by hwNum, and updateArgs
 * writes back the food type and name, the capacity and the display name, all as Strings.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerArgsBean

interface FeedTowerSetContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        fun initArgs(data: FeedTowerArgsBean.ResourcesBean)

        fun updateSuccess()
    }

    interface Presenter {
        fun initData(loginToken: String)

        fun getArgs(hwNum: String)
        fun updateArgs(
            hwNum: String,
            foodType: String,
            foodName: String,
            liaotaCapacity: String,
            hwName: String
        )
    }
}
