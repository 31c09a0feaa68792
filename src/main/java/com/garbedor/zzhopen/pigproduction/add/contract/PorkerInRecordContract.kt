/*
 * Declares the pig-intake record list contract: getRecord queries by pigType and time range, and
 * the view receives records through initRecord or addRecord.
 */
package com.garbedor.zzhopen.pigproduction.add.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.PorkerInRecordBean

interface PorkerInRecordContract {
    interface Presenter{
        fun initData(loginToken: String, pigfarmId: String)

        /**
         * The View's finishRefreshOrLoadMore takes the same pair of refresh and loadMore flags.
         */
        fun getRecord(refresh: Boolean, loadMore: Boolean, pigType: String, startTime: String, endTime: String)
    }
    interface View: BaseView<Presenter>{
        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean)

        fun initRecord(dataList: List<PorkerInRecordBean.ResourceBean>)

        fun addRecord(dataList: List<PorkerInRecordBean.ResourceBean>)
    }
}
