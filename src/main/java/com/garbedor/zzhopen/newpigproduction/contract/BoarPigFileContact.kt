/*
 * MVP contract for a boar's file. Once initData has the login token, getRecord sends a query map
 * and the view receives a single PigInfoBean.Resources, with loading-dialog hooks around the
 * request.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigInfoBean

interface BoarPigFileContact {

    interface View : BaseView<BoarPigFileContact.Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initRecord(data : PigInfoBean.Resources)

    }

    interface Presenter {

        fun initData(loginToken: String)


        fun getRecord(argMap: Map<String, String>)




    }
}
