/*
 * Loads the stock-turn records behind a fattening-detail screen. initData stores the login token,
 * and getRecord sends it with the caller's filter map to the remote service. The call runs on an
 * IO thread and its result returns on the main thread. The loading dialog is hidden on both
 * success and failure before the outcome is shown.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.FatteningDetailContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FatteningDetailPresenter(
        val context: Context,
        val view: FatteningDetailContract.View
): FatteningDetailContract.Presenter {

    private var mService: NewPigProductionService? = null
    private var mLoginToken: String = ""

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getRecord(argMap: Map<String, String>) {
        view.showLoadingDialog()
        // argMap goes to queryStockTurn unchanged, so any filter keys are set by the caller.
        mService!!.queryStockTurn(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ bean ->
                    view.hideLoadingDialog()
                    // Only code "0" fills the record list. Any other code leaves the list as it
                    // was and shows the server's desc.
                    if (bean.code == "0") {
                        view.initRecordList(bean.resources)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                }) { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                }
    }
}
