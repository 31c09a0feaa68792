/*
 * Contract for the detail and decision screen of one goods purchase application.
 * getGoodsBuyExamineDetails and examineGoodsBuy are both keyed by goodsApplyId. The view receives
 * one ResourcesBean through initGoodsBuyExamineDetails, and initExamineBuyResult carries no data.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineDetailsBean

/**
 * 描述： 申请购买的审批详情
 */
interface GoodsBuyExamineDetailsContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initExamineBuyResult()

        fun initGoodsBuyExamineDetails(data: GoodsBuyExamineDetailsBean.ResourcesBean)

    }

    interface Presenter : BasePresenter {

        fun getGoodsBuyExamineDetails(goodsApplyId:String)

        /**
         * applyResult is a plain String, so this signature does not limit its values, and
         * goodsApplyUserId is sent as a separate argument.
         */
        fun examineGoodsBuy(goodsApplyId: String,applyResult:String,goodsApplyUserId:String)

        fun initData(loginToken:String,pigfarmId: String)
    }

}
