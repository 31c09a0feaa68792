/*
 * Loads pig pens, commodity and piglet batches and commodity pig counts for one input view, and
 * submits a stock-turn record. Every request method follows the same path: it shows the loading
 * dialog and calls one NewPigProductionService endpoint with the stored token and the caller's map
 * on the IO scheduler. Back on the main thread it hides the dialog and either passes the payload
 * to the view or toasts the server's desc. The token is shared state set by initData, so that call
 * must come before any request.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.CheckPigInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckPigInputPresenter(val context: Context, val view: CheckPigInputContract.View)
    : CheckPigInputContract.Presenter{

    /**
     * Keeps its initial value until initData stores the token, so any request made before then
     * sends this initial value.
     */
    private var mLoginToken = ""
    private var mService: NewPigProductionService? = null

    /**
     * Registers this presenter with the view and fetches the service during construction; the !!
     * on mService in every request method relies on this block having run.
     */
    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }
    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getPigPen(argMap: Map<String, String>) {
        view.showLoadingDialog()
        // The network call runs on the IO scheduler and its result is delivered on the main
        // thread, because both callbacks call methods on the view.
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    // Only a code of "0" counts as success; any other code shows the server's desc
                    // as a toast and initPigPenList is not called.
                    if (bean.code == "0") {
                        view.initPigPenList(bean.list)
                    }else{
                        view.showToastMsg(bean.desc)
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    // Any error from the call lands here: the user sees the generic
                    // error_presenter string, and the throwable is logged through LogErrorMsg with
                    // the view.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun getCommodityPigBatch(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getCommodityPigBatch(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        // Commodity and piglet batch responses both go to the same initPigBatch
                        // callback; only the service endpoint differs between the two methods.
                        view.initPigBatch(bean.resources)
                    }else{
                        view.showToastMsg(bean.desc)
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun getPigletBatch(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigletBatch(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initPigBatch(bean.resources)
                    }else{
                        view.showToastMsg(bean.desc)
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun getCommodityPigCount(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getCommodityPigInfo(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initPigCount(bean.resources)
                    }else{
                        view.showToastMsg(bean.desc)
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun subTransfer(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.insertStockTurn(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        // initTransferResult takes no arguments, so success is reported to the
                        // view without any data from the response.
                        view.initTransferResult()
                    }else{
                        view.showToastMsg(bean.desc)
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }
}
