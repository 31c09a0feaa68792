/*
 * Supports entering commodity pig deaths and culls. It loads pig pens, commodity or piglet batches
 * and pig counts, then submits the entry through insertStockTurn. All five methods follow one
 * pattern: show the loading dialog, call the service with the stored token and argMap on an io
 * thread, then handle the result on the main thread. Code "0" forwards data to the view, other
 * codes show desc, and errors show error_presenter and are logged. initData sets the token that
 * these calls read when they are made.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigBatchBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import com.garbedor.zzhopen.newpigproduction.contract.CommodityDieOutInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 商品猪死淘录入Presenter
 * */
class CommodityDieOutInputPresenter(val context: Context, val view: CommodityDieOutInputContract.View) : CommodityDieOutInputContract.Presenter {

    /**
     * Read by each request at call time, so calls made before initData use the initial value.
     */
    private var mLoginToken: String = ""
    private var mService: NewPigProductionService?

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    /**
     * Fetches the same pen list endpoint as ChildBirthRecordPresenter.getPigPenList, but delivers
     * the result to initPigPenList.
     */
    override fun getPigPen(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { bean: PigHouseListBean ->
                    view.hideLoadingDialog()
                    if (bean.getCode() == "0") {
                        val list = bean.getList()
                        view.initPigPenList(list)
                    } else {
                        view.showToastMsg(bean.getDesc())
                    }
                },
                { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * Shares initPigBatch with getPigletBatch, so the view cannot tell from the callback which
     * kind of batch it received. If both are called, the later response overwrites the earlier
     * one.
     */
    override fun getCommodityPigBatch(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getCommodityPigBatch(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { bean: PigBatchBean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initPigBatch(bean.resources)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                },
                { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * Differs from getCommodityPigBatch only in the service method called. The success and error
     * handling are the same.
     */
    override fun getPigletBatch(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigletBatch(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { bean: PigBatchBean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initPigBatch(bean.resources)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                },
                { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * Reuses getCommodityPigInfo, the call behind ChildCarePresenter's list, but hands the
     * resources to initPigCount. This lets the view derive a count from the same data.
     */
    override fun getCommodityPigCount(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getCommodityPigInfo(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { bean: CommodityPigBean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initPigCount(bean.resources)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                },
                { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * Submits the entry built in argMap to insertStockTurn. On code "0", initTransferResult is
     * called without arguments, so the view learns only that the submission succeeded. On a
     * failure code, the server's desc is shown.
     */
    override fun subTransfer(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.insertStockTurn(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { bean: UsualDescCodeBean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initTransferResult()
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                },
                { e ->
                    view.hideLoadingDialog()
                    // Network or parsing failures get the generic string rather than a server
                    // message, because no bean exists in this branch.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }
}
