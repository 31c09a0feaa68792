/*
 * MVP contract for stock-check records. The presenter, given a login token, loads the pen list and
 * the records from query maps. The view receives StockTurnBean resources and pen entries through
 * two init methods.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface CheckPigRecordContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()

        /**
         * Uses the same StockTurnBean record type as ChildCareDetailContract.
         */
        fun initRecordList(dataList : List<StockTurnBean.Resource>)

        fun initPigPenList(dataList : List<PigHouseListBean.ListBean>)

    }

    interface Presenter {

        fun initData(loginToken: String)

        fun getPigPen(argMap: Map<String, String>)

        fun getRecord(argMap: Map<String, String>)

    }
}
