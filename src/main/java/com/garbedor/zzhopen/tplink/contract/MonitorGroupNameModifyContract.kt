/*
 * Declares the view and presenter contract for renaming, enabling or adding a camera type, with a
 * loading dialog and an update-result callback on the view.
 */
package com.garbedor.zzhopen.tplink.contract

import com.garbedor.zzhopen.base.BaseView

interface MonitorGroupNameModifyContract {
    interface View:BaseView<Presenter>{
        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun setUpdateResult()
    }

    interface Presenter{
        fun initData(loginToken: String,pigfarmId: String)

        fun updateCameraType(cameraTypeId:String,typeName : String,isUse : String)

        fun addCameraType(typeName : String)
    }
}
