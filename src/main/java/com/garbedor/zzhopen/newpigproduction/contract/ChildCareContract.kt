/*
 * MVP contract for a nursery overview. After initData sets the login token, getPigInfo sends a
 * query map and the view receives CommodityPigBean resources, with loading-dialog hooks.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean

interface ChildCareContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initPigInfoList(dataList : List<CommodityPigBean.Resource>)

    }

    interface Presenter {

        fun initData(loginToken: String)

        fun getPigInfo(argMap: Map<String, String>)

    }
}
