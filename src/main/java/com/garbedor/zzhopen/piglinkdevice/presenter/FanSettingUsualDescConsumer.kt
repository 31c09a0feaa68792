/*
 * Adapts an RxJava Consumer to FanSettingPresenter.lambdaUsualDesc: the presenter and twenty-eight
 * strings are captured at construction, and accept casts its input to UsualDescBean and passes it
 * after them. Unlike the two other consumers here it carries no flag, observable or Long, and the
 * presenter comes first rather than last.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean

import io.reactivex.functions.Consumer

class FanSettingUsualDescConsumer(
    val presenter: FanSettingPresenter,
    val text1: String,
    val text2: String,
    val text3: String,
    val text4: String,
    val text5: String,
    val text6: String,
    val text7: String,
    val text8: String,
    val text9: String,
    val text10: String,
    val text11: String,
    val text12: String,
    val text13: String,
    val text14: String,
    val text15: String,
    val text16: String,
    val text17: String,
    val text18: String,
    val text19: String,
    val text20: String,
    val text21: String,
    val text22: String,
    val text23: String,
    val text24: String,
    val text25: String,
    val text26: String,
    val text27: String,
    val text28: String
) : Consumer<Any> {
    override fun accept(value: Any?) {
        // A null or non-UsualDescBean input makes the cast throw, so lambdaUsualDesc is reached
        // only with a UsualDescBean.
        FanSettingPresenter.lambdaUsualDesc(
            presenter,
            text1,
            text2,
            text3,
            text4,
            text5,
            text6,
            text7,
            text8,
            text9,
            text10,
            text11,
            text12,
            text13,
            text14,
            text15,
            text16,
            text17,
            text18,
            text19,
            text20,
            text21,
            text22,
            text23,
            text24,
            text25,
            text26,
            text27,
            text28,
            value as UsualDescBean
        )
    }
}
