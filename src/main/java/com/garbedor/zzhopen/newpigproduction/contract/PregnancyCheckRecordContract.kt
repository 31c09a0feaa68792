/*
 * Pairs a Presenter with a View. The Presenter takes a login token, then MutableMap arguments for
 * pen lookup, ear-id search and record queries. The View receives pen lists, ear ids and
 * PregnancyCheckRecordBean.Resource records.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PregnancyCheckRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface PregnancyCheckRecordContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getPigPenList(argMap: MutableMap<String, String>)
        fun searchEarId(argMap: MutableMap<String, String>)
        fun getRecord(argMap: MutableMap<String, String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initPigPen(dataList:List<PigHouseListBean.ListBean>)
        /**
         * Ear-id matches arrive as plain strings, not as record objects.
         */
        fun initEarId(dataList:List<String>)
        fun initRecordList(dataList:List<PregnancyCheckRecordBean.Resource>)
    }
}
