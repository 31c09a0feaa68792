/*
 * MVP contract for a farrowing entry form. The presenter, set up with a login token, searches ear
 * numbers, lists pens and fetches piglet batches from query maps, and each result has its own init
 * method on the view. subChildBirth submits the entry.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface ChildBirthInputContract {

   interface View : BaseView<Presenter>{

       fun showLoadingDialog()

       fun hideLoadingDialog()

       fun initEarId(dataList : List<BreedingPigRecordBean.Resource>)

       fun initPigPen(dataList : List<PigHouseListBean.ListBean>)

       fun initPigletBatch(dataList : List<String>)

       /**
        * Takes no data; it only signals that the submission has finished.
        */
       fun initSubResult()

   }

    interface Presenter {

        fun initData(loginToken: String)

        fun searchEarId(argMap: Map<String, String>)

        fun getPigPenList(argMap: Map<String, String>)

        fun getPigletBatch(argMap: Map<String, String>)

        fun subChildBirth(argMap: Map<String, String>)

    }

}
