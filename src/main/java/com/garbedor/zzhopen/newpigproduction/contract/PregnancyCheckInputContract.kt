/*
 * Pairs a Presenter with a View. The Presenter takes a login token, then MutableMap arguments for
 * a pen lookup, an ear-id search and a check submission. The View receives pen lists,
 * BreedingPigRecordBean.Resource matches and an argument-free submit callback.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface PregnancyCheckInputContract {
    interface Presenter {
        fun initData(loginToken: String)
        /**
         * Because every Presenter method here takes a MutableMap, an implementation may alter the
         * caller's map, so reusing that map across calls can carry those changes over.
         */
        fun getPigPenList(argMap: MutableMap<String, String>)
        fun searchEarId(argMap: MutableMap<String, String>)
        fun subCheck(argMap: MutableMap<String, String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initPigPen(dataList:List<PigHouseListBean.ListBean>)
        fun initEarId(dataList:List<BreedingPigRecordBean.Resource>)
        fun initSubResult()
    }
}
