/*
 * Defines the view and presenter pair for the sampling record list. The presenter fetches records
 * filtered by pig type, pen, sample type and a start and end time. It also fetches the full pen
 * list. The view gets records to set or add, refresh and load-more flags to finish, and loading
 * dialog calls.
 */
package com.garbedor.zzhopen.immunity.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.immunity.SamplingRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface SamplingRecordContract {
    interface View: BaseView<Presenter> {
        fun initRecordList(dataList: List<SamplingRecordBean.ResourcesBean>)
        fun addRecordList(dataList: List<SamplingRecordBean.ResourcesBean>)
        fun finishRefreshOrLoadMore(isRefresh: Boolean, isLoadingMore: Boolean)
        fun initPigpenList(pigpenList: List<PigHouseListBean.ListBean>)

        fun hideLoadingDialog()
        fun showLoadingDialog()
    }

    interface Presenter: BasePresenter {
        fun initData(
            logintToken: String,
            pigfarmId: String
        )
        /**
         * Both flags are passed in along with the filters, and finishRefreshOrLoadMore takes the
         * same pair. All filters, including the time bounds, are strings.
         */
        fun getRecordList(
            isRefresh: Boolean,
            isLoadingMore: Boolean,
            pigType: String,  //猪只类型
            pigpenId: String,  //猪舍
            sampleType: String,
            startTime: String,
            endTime: String
        )
        fun getAllPigpenList()   //获取全部猪舍列表
    }
}
