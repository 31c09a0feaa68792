/*
 * Pairs the view and presenter for the purchased-semen record list. The presenter takes the login
 * token and farm id through initData, then fetches records by filter. The view shows loading, ends
 * refresh or load-more, and either replaces or appends rows.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.record.BuySemenRecordBean

interface BuySemenRecordContract{
    interface View: BaseView<Presenter>{
        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean)

        fun initBuySemenRecord(dataList: List<BuySemenRecordBean.ResourcesBean>)

        fun addBuySemenRecord(dataList: List<BuySemenRecordBean.ResourcesBean>)
    }

    interface Presenter{
        fun initData(loginToken: String, pigfarmId: String)

        fun getBuySemenRecord(refresh: Boolean, loadMore: Boolean, earNum: String, breed: String, startTime: String, endTime: String)
    }
}
