/*
 * Pairs the production daily report view with its presenter: after initData supplies the token and
 * company id, getDailyGroup queries one report date, and the combined ReportGroupBean comes back
 * through initReportGroupData.
 */
package com.garbedor.zzhopen.report.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.report.ReportGroupBean

/**
 * 生产日报组
 */
interface ProductionDailyGroupContract {

    interface View : BaseView<Presenter> {

        fun initReportGroupData(reportData: ReportGroupBean)

        fun showLoadingDialog()

        fun hideLoadingDialog()
    }

    interface Presenter : BasePresenter {

        fun getDailyGroup(reportTime: String)

        fun initData(loginToken: String, comId: String)
    }
}
