/*
 * Pairs a view that shows an InventoryBean result with a presenter that takes a login token and
 * farm id through initData and fetches with getPigCount.
 */
package com.garbedor.zzhopen.main.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.main.InventoryBean

interface InventoryContract{
    interface View : BaseView<Presenter>{
        fun initPigCount(data : InventoryBean)
    }

    interface Presenter {

        fun getPigCount()

        fun initData(loginToken : String, pigFarmId : String)
    }
}
