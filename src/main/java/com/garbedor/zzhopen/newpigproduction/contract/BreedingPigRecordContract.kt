/*
 * MVP contract for browsing breeding-pig records. The presenter, set up with a login token, takes
 * mutable query maps for ear-number search, the pen list and the records. The view has a separate
 * init method for each of the three results.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface BreedingPigRecordContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()



        /**
         * Here ear numbers are plain strings, while the input contracts receive
         * BreedingPigRecordBean resources.
         */
        fun initEarId(dataList : List<String>)

        fun initPigPen(dataList : List<PigHouseListBean.ListBean>)

        fun initRecordList(dataList : List<BreedingPigRecordBean.Resource>)

    }

    interface Presenter {

        fun initData(loginToken: String)

        fun searchEarId(argMap: MutableMap<String,String>)

        fun getPigPenList(argMap: MutableMap<String,String>)

        fun getRecord(argMap: MutableMap<String,String>)


    }
}
