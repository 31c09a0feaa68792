/*
 * Contract for the goods entry review list. getGoodsInList takes only a userId, and the view
 * receives the whole list through initGoodsInList. Neither side has refresh, load-more or append
 * calls.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsInExamineBean

/**
 * 描述： 物品入场申请审核
 */
interface GoodsInExamineContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initGoodsInList(dataList: List<GoodsInExamineBean.ResourcesBean>)
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String,pigfarmId: String)

        fun getGoodsInList(userId: String)
    }

}
