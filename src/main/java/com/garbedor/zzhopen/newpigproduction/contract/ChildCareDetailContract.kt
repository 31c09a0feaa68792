/*
 * MVP contract for a nursery detail screen. After initData sets the login token, getRecord sends a
 * query map and the view receives StockTurnBean resources, with loading-dialog hooks.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean

interface ChildCareDetailContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initRecordList(dataList : List<StockTurnBean.Resource>)

    }

    interface Presenter {

        fun initData(loginToken: String)

        fun getRecord(argMap: Map<String, String>)

    }
}
