package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

/**
 * Entry screen. The view has a single initPigBatch, while the presenter offers both piglet and
 * commodity batch lookups.
 */
interface CheckPigInputContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initPigPenList(dataList : List<PigHouseListBean.ListBean>)

        fun initPigBatch(dataList : MutableList<String>)

        fun initPigCount(dataList : MutableList<CommodityPigBean.Resource>)

        /**
         * Signals that a submission finished. It carries no data.
         */
        fun initTransferResult()

    }

    interface Presenter {

        fun initData(loginToken: String)

        fun getPigPen(argMap: MutableMap<String,String>)

        fun getPigletBatch(argMap: MutableMap<String,String>)

        fun getCommodityPigBatch(argMap: MutableMap<String,String>)

        fun getCommodityPigCount(argMap: MutableMap<String,String>)

        fun subTransfer(argMap: MutableMap<String,String>)
    }
}
