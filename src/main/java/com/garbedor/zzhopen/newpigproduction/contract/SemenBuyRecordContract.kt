/*
 * Pairs a Presenter with a View. The Presenter takes a login token, then Map arguments for ear-id
 * search and record queries. The View receives ear ids as plain strings and
 * SemenBuyRecordBean.Resource records, and has no pen methods.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.SemenBuyRecordBean

interface SemenBuyRecordContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun searchEarId(argMap: Map<String,String>)
        fun getRecord(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initEarId(dataList:List<String>)
        fun initRecordList(dataList:List<SemenBuyRecordBean.Resource>)
    }
}
