/*
 * Declares the contract for submitting a goods purchase application. getPigfarmName fills in the
 * farm name, and submitGoodsApply sends the cause, two types, getTime, notes, images, checkers and
 * the item list.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView

interface GoodsBuyApplyContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        fun initSubmit()
        fun initPigfarmName(name: String)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String, pigfarmId: String)
        fun getPigfarmName()
        /**
         * goodsCheckImgs, checkUsers and goodsApplyInfos are each a single String, so several
         * values must be joined or serialized before the call.
         */
        fun submitGoodsApply(
            applyCause: String,
            applyType1: String,
            applyType2: String,
            getTime: String,
            notes: String,
            goodsCheckImgs: String,
            checkUsers: String,
            goodsApplyInfos: String
        )
    }

}
