/*
 * Pairs a Presenter with a View. The Presenter takes a login token, then string-keyed argument
 * maps for record and pen queries. The View toggles a loading dialog and accepts
 * StockTurnBean.Resource and PigHouseListBean.ListBean lists.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface CommodityTransferRecordContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getRecord(argMap: MutableMap<String, String>)
        fun getPigPen(argMap: MutableMap<String, String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initRecordList(dataList:List<StockTurnBean.Resource>)
        fun initPigPenList(dataList:List<PigHouseListBean.ListBean>)
    }
}
