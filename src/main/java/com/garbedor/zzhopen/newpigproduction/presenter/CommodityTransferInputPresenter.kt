/*
 * Backs a transfer input form. It loads pig pens, batch numbers from two service endpoints and an
 * available pig count, then submits the entry through insertStockTurn. Construction registers the
 * presenter with the view and gets the service. initData stores the login token that each later
 * request sends along with the caller's argument map. Every method follows the same path: show the
 * loading dialog, call the service on an IO thread, switch to the main thread, hide the dialog,
 * then pass the payload to a view setter on code "0" or toast desc otherwise.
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
import com.garbedor.zzhopen.newpigproduction.contract.CommodityTransferInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Description： 商品猪转种猪Presenter
 */
class CommodityTransferInputPresenter(val context: Context, val view: CommodityTransferInputContract.View)
    : CommodityTransferInputContract.Presenter {

    /**
     * Set only by initData; each service call reads it when the call is made, so a later initData
     * changes the token for every later request.
     */
    private var mLoginToken = ""
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        // Fetched once here and shared by all five requests, each of which unwraps it with !!.
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getPigPen(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        this@CommodityTransferInputPresenter.mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pigHouse: PigHouseListBean? ->
                    view.hideLoadingDialog()
                    // For any code other than "0", initPigPenList is not called, so whatever pen
                    // list the view already holds stays as it was.
                    when (pigHouse!!.code) {
                        "0" -> {
                            view.initPigPenList(pigHouse.list)
                        }
                        else -> {
                            view.showToastMsg(pigHouse.desc)
                        }
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * 获得商品猪填卡批次号
     */
    override fun getCommodityPigBatch(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        this@CommodityTransferInputPresenter.mService!!.getCommodityPigBatch(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: PigBatchBean? ->
                    view.hideLoadingDialog()
                    when (bean!!.code) {
                        "0" -> {
                            // Both batch methods deliver into initPigBatch, so when their requests
                            // overlap, the response that arrives later is the last one handed
                            // over, with nothing to mark which endpoint it came from.
                            view.initPigBatch(bean.resources)
                        }
                        else -> {
                            view.showToastMsg(bean.desc)
                        }
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * 获得仔猪批次号
     */
    override fun getPigletBatch(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        // Same flow as getCommodityPigBatch; only the service endpoint differs, and the result
        // lands in the same view setter.
        this@CommodityTransferInputPresenter.mService!!.getPigletBatch(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: PigBatchBean? ->
                    view.hideLoadingDialog()
                    when (bean!!.code) {
                        "0" -> {
                            view.initPigBatch(bean.resources)
                        }
                        else -> {
                            view.showToastMsg(bean.desc)
                        }
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * 获得可用数量的商品猪数量
     */
    override fun getCommodityPigCount(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        // The count is read through getCommodityPigInfo, and its resources object goes to
        // initPigCount whole; this presenter reads no field of it.
        this@CommodityTransferInputPresenter.mService!!.getCommodityPigInfo(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: CommodityPigBean? ->
                    view.hideLoadingDialog()
                    when (bean!!.code) {
                        "0" -> {
                            view.initPigCount(bean.resources)
                        }
                        else -> {
                            view.showToastMsg(bean.desc)
                        }
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * 提交转种信息
     */
    override fun subTransfer(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        // The argument map from the view is the whole submission. A success reply carries nothing
        // this presenter uses, which is why initTransferResult takes no argument.
        this@CommodityTransferInputPresenter.mService!!.insertStockTurn(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: UsualDescCodeBean? ->
                    view.hideLoadingDialog()
                    when (bean!!.code) {
                        "0" -> {
                            view.initTransferResult()
                        }
                        else -> {
                            view.showToastMsg(bean.desc)
                        }
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    // On a transport or parsing error initTransferResult is not called; the view
                    // gets the generic message and the throwable goes to LogErrorMsg.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

}
