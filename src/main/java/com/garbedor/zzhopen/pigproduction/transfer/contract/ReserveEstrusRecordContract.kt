/*
 * Declares the view and presenter pair for browsing reserve-pig estrus records: the presenter
 * loads pig houses and a filtered record list, and the view receives houses and records and ends a
 * refresh or load-more.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.ReserveEstrusBean

interface ReserveEstrusRecordContract {

    interface View : BaseView<Presenter> {

        fun initPigHouseList(dataList: MutableList<PigHouseListBean.ListBean>)

        fun initEstrusList(dataList: List<ReserveEstrusBean.ResourcesBean>)

        fun addEstrusList(dataList: List<ReserveEstrusBean.ResourcesBean>)


        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun finishRefreshOrLoadingMore(isRefresh: Boolean, isLoadingMore: Boolean)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)

        fun getPigHouse(pigpenType: String)

        /**
         * The two flags tell a pull-to-refresh from a load-more request, and the pen, rut filters
         * and time range are all passed as strings.
         */
        fun getEstrusList(isRefresh: Boolean, isLoadingMore: Boolean, pigpenId: String, rutType: String, rutNum: String, rutNote: String, startTime: String, endTime: String)

    }


}
