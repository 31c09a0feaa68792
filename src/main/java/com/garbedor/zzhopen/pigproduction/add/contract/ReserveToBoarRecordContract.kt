/*
 * Declares the ReserveToBoar record list contract: getRecord queries a time range, and the view
 * receives records through initRecord or addRecord, along with refresh and loading controls.
 */
package com.garbedor.zzhopen.pigproduction.add.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.ReserveToBoarRecordBean

interface ReserveToBoarRecordContract {
    interface Presenter{
        fun initData(loginToken: String, pigfarmId: String)

        /**
         * Unlike the pig-intake record query, no pig-type filter is passed, so only the time range
         * narrows the results.
         */
        fun getRecord(refresh: Boolean, loadMore: Boolean, startTime: String, endTime: String)
    }
    interface View: BaseView<Presenter>{
        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean)

        fun initRecord(dataList: MutableList<ReserveToBoarRecordBean.ResourcesBean>)

        fun addRecord(dataList: MutableList<ReserveToBoarRecordBean.ResourcesBean>)
    }
}
