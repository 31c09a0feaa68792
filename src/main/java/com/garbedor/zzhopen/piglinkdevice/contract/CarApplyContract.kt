/*
 * Declares the MVP contract for submitting a car application. The Presenter fetches the
 * applicant's user data, the current farm name and a company's farm list, and then sends one
 * application. The View shows a loading dialog and has a callback for each of these results.
 * initData takes the login token and farm id, and neither getUserData nor getPigfarmName carries
 * them, so a caller supplies them there first.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean

interface CarApplyContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun addSuccess()

        /**
         * 初始化用户信息
         */
        fun initUserData(data: UserDataBean.UserBean)

        /**
         * 初始化猪场名称
         */
        fun initPigfarmName(pigfarmName: String)
        fun initAllPigfarm(dataList: MutableList<PigFactoryBean.ResourceBean>)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken:String,pigfarmId:String)
        fun getUserData()
        fun getPigfarmName()
        fun getAllPigfarm(comId: String)
        /**
         * Every field is a plain String, including the reviewer's id, phone, name and head image
         * and the attachments packed into jsonUserFiles, so a swapped argument compiles unless
         * named arguments are used.
         */
        fun addCarApply(
            pigfarmIdGO: String,
            pigfarmNameGo: String,
            carType: String,
            carNum: String,
            carUser: String,
            carPhone: String,
            carRes: String,
            checkUserId: String,
            checkUserPhone: String,
            checkUserName: String,
            checkUserHeadImg: String,
            applyTime: String,
            jsonUserFiles: String
        )
    }

}
