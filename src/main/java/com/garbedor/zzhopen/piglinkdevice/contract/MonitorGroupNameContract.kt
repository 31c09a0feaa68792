/*
 * Contract for listing camera groups. getCameraType takes no arguments, so the token and farm id
 * are not passed per call, and setCameraTypeData receives the whole list at once.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeBean

/**
 * 描述： 监控分组名管理
 */
interface MonitorGroupNameContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun setCameraTypeData(data: List<CameraTypeBean.ResourceBean>)
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken:String,pigfarmId: String)

        fun getCameraType()
    }

}
