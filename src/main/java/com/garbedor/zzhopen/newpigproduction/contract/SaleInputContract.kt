/*
 * Pairs a Presenter with a View. Once initData has a login token, the Presenter's five query and
 * submit methods each take a MutableMap of string arguments. The View receives batch names as
 * strings, CommodityPigBean.Resource counts, pen lists and an argument-free result callback.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface SaleInputContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getCommodityPigBatch(argMap: MutableMap<String, String>)
        fun getCommodityPigCount(argMap: MutableMap<String, String>)
        fun getPigletBatch(argMap: MutableMap<String, String>)
        fun getPigPen(argMap: MutableMap<String, String>)
        /**
         * The parameter is a MutableMap, so an implementation can add, change or remove entries in
         * the very map the caller passed in.
         */
        fun subTransfer(argMap: MutableMap<String, String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initPigBatch(dataList:List<String>)
        fun initPigCount(dataList:List<CommodityPigBean.Resource>)
        fun initPigPenList(dataList:List<PigHouseListBean.ListBean>)

        fun initTransferResult()
    }
}
