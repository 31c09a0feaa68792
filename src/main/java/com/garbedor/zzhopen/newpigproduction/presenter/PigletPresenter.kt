/*
 * Fetches commodity-pig records for a PigletContract view using arguments supplied by the caller.
 * The login token stored by initData is sent with each request, so initData should run before
 * getPigInfo. The request runs on the IO scheduler with a loading dialog shown, and its result is
 * handled on the main thread.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.PigletContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PigletPresenter(
    val context: Context,
    val view: PigletContract.View
) : PigletContract.Presenter {

    private var mLoginToken: String = ""

    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getPigInfo(argMap: Map<String, String>) {
        view.showLoadingDialog()
        // This is the same service call that PigProductionPresenter uses for its farm count, but
        // here the caller's map is sent and the response code is checked.
        mService!!.getCommodityPigInfo(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ commodityPigBean: CommodityPigBean ->
                view.hideLoadingDialog()
                // Only code "0" fills the list through initPigInfoList, and any other code shows
                // the server's desc. The dialog is hidden before either branch runs.
                if (commodityPigBean.code == "0") {
                    view.initPigInfoList(commodityPigBean.resources)
                } else {
                    view.showToastMsg(commodityPigBean.desc)
                }
            }, { throwable: Throwable ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, throwable).logError()
            })
    }
}
