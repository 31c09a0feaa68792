/*
 * MVP contract for browsing breeding records. The presenter, given a login token, searches ear
 * numbers, lists pig pens and fetches records from mutable query maps. The view receives each
 * result through its own init method.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingInfoBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface BreedingRecordContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()



        fun initEarId(dataList : List<String>)

        fun initPigPen(dataList : List<PigHouseListBean.ListBean>)

        /**
         * Records are BreedingInfoBean resources, while the same-shaped BreedingPigRecordContract
         * uses BreedingPigRecordBean.
         */
        fun initRecordList(dataList : List<BreedingInfoBean.Resource>)

    }

    interface Presenter {

        fun initData(loginToken: String)

        fun searchEarId(argMap: MutableMap<String,String>)

        fun getPigPenList(argMap: MutableMap<String,String>)

        fun getRecord(argMap: MutableMap<String,String>)


    }
}
