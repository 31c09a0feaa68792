/*
 * Declares the pig-intake entry form contract: the presenter loads all pens and commits an entry,
 * and the view receives the pen list, loading-dialog toggles and commitSuccess.
 */
package com.garbedor.zzhopen.pigproduction.add.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean

interface PorkerInInputContract {
    interface Presenter{
        fun initData(loginToken: String, pigfarmId: String)

        fun getAllPigpen()//查询所有栏舍

        /**
         * Every field is a String, including the counts, weights and time, so any parsing is left
         * to the implementation.
         */
        fun commitInput(purchaseType: String, pigType: String, count: String, days: String,
                        pigpenId: String, batch: String, allWeight: String, avgWeight: String, time: String)
    }

    interface View: BaseView<Presenter>{
        fun initPigpenList(dataList: MutableList<PigHouseListBean.ListBean>)//初始化栏舍列表

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun commitSuccess()
    }
}
