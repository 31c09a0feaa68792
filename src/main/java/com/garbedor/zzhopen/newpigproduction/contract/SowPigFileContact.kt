/*
 * Pairs a Presenter, which takes a login token and then a Map of record-query arguments, with a
 * View whose initRecord receives a single PigInfoBean.Resources object.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigInfoBean

interface SowPigFileContact {
    interface Presenter {
        fun initData(loginToken: String)
        fun getRecord(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initRecord(data:PigInfoBean.Resources)
    }
}
