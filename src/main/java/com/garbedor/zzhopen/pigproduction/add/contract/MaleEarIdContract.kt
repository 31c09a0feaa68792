/*
 * Declares the view and presenter for ear-number lists: the view receives QuerySowBean or
 * BuySemenEarIdBean items, a failure callback and loading-dialog toggles.
 */
package com.garbedor.zzhopen.pigproduction.add.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.BuySemenEarIdBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.QuerySowBean

interface MaleEarIdContract {
    interface View: BaseView<Presenter>{
        fun showLoadingDialog()

        fun initEarIdList(dataList: List<QuerySowBean.ResouceBean>)

        fun initBuySemenEarId(dataList: List<BuySemenEarIdBean.ResourcesBean>)

        fun hideLoadingDialog()

        fun initResourceFail()
    }

    interface Presenter: BasePresenter{
        /**
         * The two query methods take no parameters, so initData carries the only session ids this
         * presenter receives.
         */
        fun initData(loginToken: String, pigfarmId: String)

        fun getQueryMale()

        fun getBuySemenEarId()
    }
}
