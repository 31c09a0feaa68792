/*
 * Queries stock-turn records through the remote production service for a PigletDetailContract
 * view. The constructor registers with the view and gets the service, and initData stores the
 * login token that getRecord sends. getRecord runs the query on the IO scheduler with a loading
 * dialog shown and handles the result on the main thread.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.PigletDetailContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PigletDetailPresenter(
    val context: Context,
    val view: PigletDetailContract.View
) : PigletDetailContract.Presenter {

    private var mLoginToken: String = ""

    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getRecord(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.queryStockTurn(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ stockTurnBean: StockTurnBean ->
                view.hideLoadingDialog()
                // Code "0" passes resources to initRecordList, and any other code shows the
                // response desc. A thrown error shows the generic error string and is logged
                // through LogErrorMsg.
                if (stockTurnBean.code == "0") {
                    view.initRecordList(stockTurnBean.resources)
                } else {
                    view.showToastMsg(stockTurnBean.desc)
                }
            }, { throwable: Throwable ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, throwable).logError()
            })
    }
}
