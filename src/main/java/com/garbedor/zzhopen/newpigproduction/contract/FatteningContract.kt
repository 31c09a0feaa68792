/*
 * Pairs a Presenter, which takes a login token and then a Map of query arguments, with a View that
 * toggles a loading dialog and receives a CommodityPigBean.Resource list.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean

interface FatteningContract {
    interface Presenter {
        fun initData(loginToken: String)
        fun getPigInfo(argMap: Map<String,String>)
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initPigInfoList(dataList:List<CommodityPigBean.Resource>)
    }
}
