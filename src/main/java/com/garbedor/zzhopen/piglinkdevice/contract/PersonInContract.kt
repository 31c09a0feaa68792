/*
 * Contract for a person entry application. personInApply takes the target farm, checkInfo, timeIn,
 * the checkUser fields, jsonImgs and jsonUsers as Strings, and applySuccess carries no data. This
 * Presenter does not extend BasePresenter, unlike most contracts in this package.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView

/**
 * 描述： 人员入场申请
 */
interface PersonInContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun applySuccess()

        fun initPigfarmName(pigfarmName:String)
    }

    interface Presenter {

        fun initData(loginToken:String,pigfarmId:String)

        fun personInApply(pigfarmIdIn:String,checkInfo:String,
                          timeIn:String,checkUserId:String,checkUserAccount:String,
                          checkNickname:String,checkHeadImg:String,jsonImgs:String,jsonUsers:String)

        fun getPigfarmName()

    }

}
