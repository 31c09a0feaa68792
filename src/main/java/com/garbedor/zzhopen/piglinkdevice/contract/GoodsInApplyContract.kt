/*
 * Contract for submitting one goods entry application. The presenter gets a token and farm id from
 * initData. goodsInApply sends the goods, the sterilizeType, the userIdCheck fields, the times and
 * checkImgs, and the view's resultApply carries no data.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView

/**
 * 描述： 申请物品入场申请
 */
interface GoodsInApplyContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun resultApply()
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String,pigfarmId: String)

        /**
         * All eleven arguments are Strings, so the caller must already have turned the times and
         * checkImgs into text.
         */
        fun goodsInApply(goodsType:String,goodsName: String,sterilizeType:String,
                         userIdCheck:String,userAccountCheck: String,userNameCheck: String,
                         headImgCheck: String,startTime: String,endTime: String,submitTime: String,
                         checkImgs:String
        )
    }

}
