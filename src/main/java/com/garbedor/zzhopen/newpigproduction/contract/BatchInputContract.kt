/*
 * MVP contract for batch entry. After initData sets the login token, searchEarId sends a query map
 * and the view receives the matching records through initEarId.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean

interface BatchInputContract {

    interface View : BaseView<Presenter>{

        fun initEarId(dataList : List<BreedingPigRecordBean.Resource>)
    }

    interface Presenter {

        fun initData(loginToken: String)

        fun searchEarId(argMap: Map<String, String>)


    }
}
