/*
 * Drives the sale record screen. Each request shows the view's loading dialog, calls the remote
 * service on an IO thread and handles the result on the main thread. Both queries send the token
 * stored by initData along with the caller's argument map, so initData must run first or the empty
 * default token is sent. A response code of "0" hands the payload to the view, and any other code
 * shows the server's desc as a toast. A stream error shows a fixed error string and is logged.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.SaleRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaleRecordPresenter(val context: Context, val view: SaleRecordContract.View) : SaleRecordContract.Presenter {

    /**
     * Holds the token passed to initData and stays empty until that call.
     */
    private var mLoginToken: String = ""
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        // The service is fetched once here and reused by both requests, which then assert it is
        // non-null.
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    override fun getRecord(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.queryStockTurn(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: StockTurnBean? ->
                    view.hideLoadingDialog()
                    // The dialog is hidden before the code check, so it closes on both the success
                    // path and the server-error path.
                    if (bean!!.code == "0") {
                        view.initRecordList(bean.resources)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    // Transport or stream failures never reach the code check, so the user sees
                    // this generic string instead of a server desc.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    override fun getPigPen(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: PigHouseListBean? ->
                    view.hideLoadingDialog()
                    if (bean!!.code == "0") {
                        view.initPigPenList(bean.list)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

}
