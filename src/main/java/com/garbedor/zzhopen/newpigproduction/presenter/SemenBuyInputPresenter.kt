/*
 * Submits the semen buy form. subSemenBoar sends the caller's argument map, with the token stored
 * by initData, to insertSemenBuy on an IO thread and handles the result on the main thread. A "0"
 * code tells the view to show the submit result, and any other code shows the server's desc. A
 * stream error shows a fixed message and is logged, and the loading dialog is hidden in every
 * case.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import com.garbedor.zzhopen.newpigproduction.contract.SemenBuyInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SemenBuyInputPresenter(val context: Context, val view: SemenBuyInputContract.View) : SemenBuyInputContract.Presenter {

    private var mLoginToken: String = ""
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    /**
     * Despite the method's name, this calls insertSemenBuy rather than insertSemenBoar.
     */
    override fun subSemenBoar(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.insertSemenBuy(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: UsualDescCodeBean? ->
                    view.hideLoadingDialog()
                    if (bean!!.code == "0") {
                        view.initSubResult()
                    } else {
                        view.showToastMsg(bean.desc)
                    }

                }, {
                    // Hiding the dialog here as well keeps it from staying open after the stream
                    // fails.
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })

    }

}
