/*
 * Pairs a Presenter with a View. The Presenter takes a login token, then read-only Map arguments
 * for pen lookup, ear-id search and record queries. The View receives pen lists, ear ids and
 * TransferRecordBean.Resource records.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.TransferRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface TransferRecordContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getPigPenList(argMap: Map<String,String>)
        fun searchEarId(argMap: Map<String,String>)
        fun getRecord(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initPigPen(dataList:List<PigHouseListBean.ListBean>)
        /**
         * Ear-id matches arrive as plain strings, whereas the records come as full
         * TransferRecordBean.Resource objects.
         */
        fun initEarId(dataList:List<String>)
        fun initRecordList(dataList:List<TransferRecordBean.Resource>)
    }
}
