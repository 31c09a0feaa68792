/*
 * MVP contract for entering a breeding pig. The presenter, set up with a login token, fetches pig
 * pens for initPigPen and submits the pig-info map through insertPigInfo. initInsertResult is the
 * view's result hook and takes no data.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface BreedingPigInputContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initPigPen(dataList : List<PigHouseListBean.ListBean>)

        fun initInsertResult()

    }

    interface Presenter {

        fun initData(loginToken: String)


        /**
         * Takes a mutable map, unlike the read-only maps in the other input contracts.
         */
        fun insertPigInfo(argMap: MutableMap<String,String>)

        fun getPigPen(argMap: MutableMap<String,String>)




    }
}
