/*
 * MVP contract for farrowing records. The presenter, set up with a login token, searches ear
 * numbers, lists pens and fetches records from query maps. The view receives each result through
 * its own init method.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.ChildBirthRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface ChildBirthRecordContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()



        /**
         * Receives a MutableList, while the similar record contracts take a read-only List.
         */
        fun initEarId(dataList : MutableList<String>)

        fun initPigPen(dataList : List<PigHouseListBean.ListBean>)

        fun initRecordList(dataList : List<ChildBirthRecordBean.Resource>)

    }

    interface Presenter {

        fun initData(loginToken: String)

        fun searchEarId(argMap: Map<String, String>)

        fun getPigPenList(argMap: Map<String, String>)

        fun getRecord(argMap: Map<String, String>)


    }
}
