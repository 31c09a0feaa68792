/*
 * Pairs a Presenter with a View. The Presenter extends BasePresenter and takes a login token plus
 * a pig farm id up front, and its two query methods take no arguments at all. The View receives
 * breeding-pig and semen-purchase lists or a failure callback.
 */
package com.garbedor.zzhopen.newpigproduction.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.SemenBuyRecordBean

interface MaleEarIdNewContract {
    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getQueryMale()
        fun getBuySemenEarId()
    }

    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initEarIdList(dataList:List<BreedingPigRecordBean.Resource>)
        fun initBuySemenEarId(dataList:List<SemenBuyRecordBean.Resource>)

        /**
         * Takes no arguments, so no error detail can reach the View through this call.
         */
        fun initResourceFail()
    }
}
