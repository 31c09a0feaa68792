/*
 * Pairs a Presenter, which takes a login token and one Map of submission arguments, with a View
 * that has only the loading-dialog pair and an argument-free initSubResult.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView

interface SemenBuyInputContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun subSemenBoar(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initSubResult()
    }
}
