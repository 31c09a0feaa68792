/*
 * Pairs a Presenter with a View. The Presenter takes a login token and a pig farm id up front,
 * then offers two argument-free count queries. The View has no loading-dialog methods and receives
 * breeding counts as a string map and commodity counts as a list.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean

interface PigProductionContract {
    interface Presenter {
        fun initData(loginToken: String,pigFarmId: String)
        fun getBreedingPigCount()
        fun getCommodityPigCount()
    }

    interface View : BaseView<Presenter> {
        fun initBreedingPigCount(dataMap: Map<String,String>)
        fun initCommodityPigCount(dataList:List<CommodityPigBean.Resource>)
    }
}
