/*
 * MVP contract for a commodity-pig loss entry form. It has the same members as
 * CheckPigInputContract: the presenter, given a login token, fetches pens, two kinds of batch and
 * counts from query maps, and submits with subTransfer. The view gets the lists and a result hook
 * that carries no data.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface CommodityDieOutInputContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initPigPenList(dataList : List<PigHouseListBean.ListBean>)

        fun initPigBatch(dataList : List<String>)

        fun initPigCount(dataList : List<CommodityPigBean.Resource>)

        fun initTransferResult()

    }

    interface Presenter {

        fun initData(loginToken: String)

        fun getPigPen(argMap: Map<String, String>)

        fun getPigletBatch(argMap: Map<String, String>)

        fun getCommodityPigBatch(argMap: Map<String, String>)

        fun getCommodityPigCount(argMap: Map<String, String>)

        /**
         * Completion reaches the view through initTransferResult, which takes no arguments.
         */
        fun subTransfer(argMap: Map<String, String>)
    }
}
