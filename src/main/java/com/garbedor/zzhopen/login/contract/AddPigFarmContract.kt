/*
 * Pairs a presenter that loads data by login token and submits JSON with a view that toggles
 * loading and takes results.
 */
package com.garbedor.zzhopen.login.contract

import com.garbedor.zzhopen.base.BaseView

/**
 * 添加猪场
 * */
interface AddPigFarmContract {

    interface Presenter {
        fun initData(loginToken: String)
        fun setupAddComAndFarm(json: String)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun initResult()
        fun hideLoadingDialog()
    }
}
