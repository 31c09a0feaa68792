/*
 * Declares the view and presenter pair for the comprehensive category screen: the presenter gets a
 * login token and company id through initData, queries group data by index, type and time range,
 * and returns the results through initGroupData.
 */
package com.garbedor.zzhopen.report.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.report.ComprehensiveGroupBean

/**
 * 综合类别
 */
interface ComprehensiveGroupContract {

    interface View: BaseView<Presenter> {
        fun initGroupData(groupBean: ComprehensiveGroupBean)

        fun showLoadingDialog()

        fun hideLoadingDialog()
    }

    interface Presenter: BasePresenter {

        fun getGroupData(wmIndexs1: String?, wmIndexs2: String?, wmType: String?, startTime: String?, endTime: String?)

        fun initData(loginToken: String, comId: String)
    }
}
