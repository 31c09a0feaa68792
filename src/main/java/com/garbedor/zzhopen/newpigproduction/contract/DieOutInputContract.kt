/*
 * Pairs a Presenter with a View. The Presenter takes a login token, then read-only Map arguments
 * for a pen lookup, an ear-id search and a submission. The View receives pen lists, ear-id matches
 * and an argument-free submit callback.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface DieOutInputContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getPigPenList(argMap: Map<String,String>)
        fun searchEarId(argMap: Map<String,String>)
        fun subDieOut(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initPigPen(dataList:List<PigHouseListBean.ListBean>)
        /**
         * Ear-id matches arrive here as whole BreedingPigRecordBean.Resource objects, not as plain
         * strings.
         */
        fun initEarId(dataList:List<BreedingPigRecordBean.Resource>)
        fun initSubResult()
    }
}
