/*
 * Adapts an RxJava Consumer to a static presenter routine: the constructor captures an observable,
 * twenty-seven strings, a shared flag and the presenter. Each value given to accept is cast to
 * Long and forwarded with them to FanSettingPresenter.lambdaLong. No logic lives here, so the
 * argument order must keep matching that routine's parameter list.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

/**
 * flag is a Ref.BooleanRef box rather than a Boolean, so every holder of the same instance sees
 * any write made through it.
 */
class FanSettingLongConsumer(
    val observable: Observable<*>,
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
    val flag: Ref.BooleanRef,
    val presenter: FanSettingPresenter
) : Consumer<Any> {
    override fun accept(value: Any) {
        // The Long is passed last. A value of any other type makes the cast throw
        // ClassCastException before lambdaLong runs.
        FanSettingPresenter.lambdaLong(
            observable,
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
            flag,
            presenter,
            value as Long
        )
    }
}
