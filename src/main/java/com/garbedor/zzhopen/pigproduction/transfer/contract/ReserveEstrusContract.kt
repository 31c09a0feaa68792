/*
 * Declares the view and presenter pair for entering a reserve-pig estrus record: the presenter
 * takes the login token and farm id, loads pig houses by pen type and submits an entry, and the
 * view shows the houses, a loading dialog and the submit result.
 */
package com.garbedor.zzhopen.pigproduction.transfer.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface ReserveEstrusContract {

    interface View : BaseView<Presenter> {

        fun initPigHouseList(dataList: MutableList<PigHouseListBean.ListBean>)

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initSubmitResult()

    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String, pigfarmId: String)

        fun getPigHouse(pigpenType: String)

        fun submitEstrus(pigpenId: String, pigpenName: String, earNum: String, estrusStatus: String, estrusCount: String, estrusNote: String, time: String)

    }
}
