/*
 * Supports a sale or stock-transfer entry form by loading pens, pig batches and pig counts from
 * the remote production service and submitting the transfer through insertStockTurn. Every method
 * follows one pattern: show the loading dialog, call the service with argMap and the token from
 * initData, switch to the main thread, hide the dialog, and then either pass code "0" results to
 * the view or toast the server's desc. Transport failures instead toast the generic error string
 * and log the throwable. initData has to run before any request so that the token is set.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.SaleInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaleInputPresenter(val context: Context, val view: SaleInputContract.View) : SaleInputContract.Presenter {

    private var mLoginToken = ""
    /**
     * Assigned once in init; each request dereferences it with !!.
     */
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * Posts the pen list to initPigPenList, which is a different view callback name from the one
     * the pregnancy-check presenters use.
     */
    override fun getPigPen(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        val pigPen: List<PigHouseListBean.ListBean> = it.list
                        view.initPigPenList(pigPen)
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    /**
     * Commodity batches and piglet batches both go to initPigBatch, so the view's batch list
     * reflects whichever of the two responses arrives last.
     */
    override fun getCommodityPigBatch(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.getCommodityPigBatch(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        view.initPigBatch(it.resources)
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    /**
     * Uses the same handling as getCommodityPigBatch but queries getPigletBatch.
     */
    override fun getPigletBatch(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigletBatch(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        view.initPigBatch(it.resources)
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    /**
     * Calls getCommodityPigInfo and forwards its resources to initPigCount as they arrive, with no
     * reshaping.
     */
    override fun getCommodityPigCount(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.getCommodityPigInfo(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        view.initPigCount(it.resources)
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    /**
     * Named subTransfer but posts to insertStockTurn; on success initTransferResult is called and
     * carries no data from the reply.
     */
    override fun subTransfer(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.insertStockTurn(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        view.initTransferResult()
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    // The dialog is hidden on both the success and failure paths, so the one shown
                    // at the start is dismissed once the call ends.
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

}
