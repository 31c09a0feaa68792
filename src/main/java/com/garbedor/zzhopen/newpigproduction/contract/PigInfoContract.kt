/*
 * Pairs a Presenter with a View. The Presenter takes a login token, then Map arguments for
 * pig-info, ear-id and pen queries. The View receives pig data with a count, ear ids as strings,
 * and a string-to-string map.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean2

interface PigInfoContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getPigInfo(argMap: Map<String,String>)
        fun searchEarId(argMap: Map<String,String>)
        fun getPigPenSow(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        /**
         * The count is passed alongside the list; nothing in the signature ties it to
         * dataList.size.
         */
        fun initPigInfo(dataList:List<BreedingPigRecordBean2.Resources.Data>,count:Int)
        fun initEarId(dataList:List<String>)
        fun initPigPenSow(dataMap:Map<String,String>)
    }
}
