/*
 * Contract for the detail and decision screen of one goods entry check, keyed by goodsCheckId. The
 * view receives one ResourcesBean through initSigleGoodsIn, and initExamineResult carries no data.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsInExamineDetailsBean

/**
 * 描述： 物品入场审批详情
 */
interface GoodsInExamineDetailsConstract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initSigleGoodsIn(data: GoodsInExamineDetailsBean.ResourcesBean)

        fun initExamineResult()

    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String,pigfarmId: String)

        fun getSingleGoodsIn(goodsCheckId:String)

        /**
         * Uses the same goodsCheckId as getSingleGoodsIn, and this signature does not limit the
         * values of checkResult.
         */
        fun examineGoodsIn(goodsCheckId: String,checkResult:String)
    }

}
