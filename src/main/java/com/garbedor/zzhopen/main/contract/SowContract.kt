/*
 * Pairs a view that shows a SowBean result with a presenter that takes a login token and farm id
 * through initData and fetches with getPigCount.
 */
package com.garbedor.zzhopen.main.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.main.SowBean

interface SowContract{
    interface View : BaseView<Presenter> {
        fun initPigCount(data : SowBean)
    }

    interface Presenter {
        fun getPigCount()

        fun initData(loginToken : String, pigFarmId : String)
    }
}
