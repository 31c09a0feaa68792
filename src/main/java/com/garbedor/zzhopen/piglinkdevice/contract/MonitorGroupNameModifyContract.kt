/*
 * Contract for creating or editing a camera group. addCameraType takes only a name, while
 * updateCameraType also takes cameraTypeId and isUse. The view has one result call,
 * setUpdateResult, which carries no data.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView

/**
 * 描述： 监控分组名管理
 */
interface MonitorGroupNameModifyContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun setUpdateResult()
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken:String,pigfarmId: String)

        fun addCameraType(typeName: String)

        /**
         * isUse is passed as a String, not as a Boolean.
         */
        fun updateCameraType(cameraTypeId:String,typeName:String,isUse:String)
    }

}
