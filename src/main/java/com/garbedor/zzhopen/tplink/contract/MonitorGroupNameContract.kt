/*
 * Declares the view and presenter contract for a screen that shows camera types: the presenter
 * gets a login token and farm id, then fetches the types for the view.
 */
package com.garbedor.zzhopen.tplink.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeBean

interface MonitorGroupNameContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun setCameraTypeData(data: List<CameraTypeBean.ResourceBean>)
    }

    interface Presenter{
        fun initData(loginToken: String,pigfarmId: String)
        fun getCameraType()
    }
}
