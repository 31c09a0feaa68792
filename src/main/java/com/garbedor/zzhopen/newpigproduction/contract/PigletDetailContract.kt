/*
 * Pairs a Presenter, which takes a login token and then a Map of record-query arguments, with a
 * View that toggles a loading dialog and receives a StockTurnBean.Resource list.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean

interface PigletDetailContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getRecord(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initRecordList(dataList:List<StockTurnBean.Resource>)
    }
}
