/*
 * MVP contract for a farm report screen. The presenter is set up with a login token and a pig farm
 * id. getReport then takes start and end times, and the view receives an AllReportBean.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.AllReportBean

interface AllReportContract {

    interface View : BaseView<Presenter>{

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initReportData(data:AllReportBean)
    }

    interface Presenter {

        /**
         * Needs the farm id as well as the token, unlike the other contracts here, which take only
         * a token.
         */
        fun initData(loginToken: String,pigFarmId:String)

        fun getReport(startTime :String, endTime :String)




    }
}
