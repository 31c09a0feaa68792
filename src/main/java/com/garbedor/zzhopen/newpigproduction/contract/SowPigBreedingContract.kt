/*
 * Pairs a Presenter, which takes a login token and then a Map of record-query arguments, with a
 * View whose initRecord receives a single BreedingListInfoBean.Resources object rather than a
 * list.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingListInfoBean

interface SowPigBreedingContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getRecord(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initRecord(dataList:BreedingListInfoBean.Resources)
    }
}
