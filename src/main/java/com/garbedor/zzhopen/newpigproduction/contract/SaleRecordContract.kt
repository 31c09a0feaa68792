/*
 * Pairs a Presenter with a View. The Presenter takes a login token, then read-only Map arguments
 * for record and pen queries. The View toggles a loading dialog and accepts StockTurnBean.Resource
 * and PigHouseListBean.ListBean lists.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface SaleRecordContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getRecord(argMap: Map<String,String>)
        fun getPigPen(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initRecordList(dataList:List<StockTurnBean.Resource>)
        fun initPigPenList(dataList:List<PigHouseListBean.ListBean>)
    }
}
