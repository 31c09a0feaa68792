/*
 * Defines the view and presenter pair for entering a sampling record. The presenter loads the pen
 * list and sampling days, and submits the record. The view receives these results and shows or
 * hides a loading dialog. Only initData takes the login token and farm id.
 */
package com.garbedor.zzhopen.immunity.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface SamplingContract {
    interface View: BaseView<Presenter> {
        fun initPigpenList(pigpenList: List<PigHouseListBean.ListBean>)
        fun initDays(day: String)     //初始化采样天数
        fun initSubResult()   //初始化提交后返回的结果
        fun showLoadingDialog()
        fun hideLoadingDialog()
    }
    interface Presenter: BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getDays(pigpenId: String)
        fun getPigpenList()
        /**
         * All nine record fields are passed as strings, including the count, head count, day age
         * and sample time.
         */
        fun subSampling(
            pigType: String,
            pigpenId: String,
            pigpenName: String,
            dayAge: String,
            counts: String,
            sowNums: String,
            sampleType: String,
            sampleTime: String,
            notes: String
        )   //提交采样信息
    }
}
