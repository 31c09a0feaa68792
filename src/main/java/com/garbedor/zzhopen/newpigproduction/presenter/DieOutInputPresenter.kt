/*
 * Runs the requests behind a screen for recording pigs that died or were culled: a fuzzy
 * ear-number search, a pig-pen list lookup and the final submission. Each call goes to the remote
 * service on an IO thread and hands the result back to the view on the main thread. initData must
 * run first, because every request sends the stored token, which stays empty until then. The pen
 * lookup and the submission show a loading dialog and report failures with a toast. The ear-number
 * search runs quietly and only logs errors.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.DieOutInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DieOutInputPresenter(
        val context: Context,
        val view: DieOutInputContract.View) : DieOutInputContract.Presenter {

    /**
     * Filled in by init before any method can run, which is what the non-null assertions in the
     * request methods rely on.
     */
    private var mService: NewPigProductionService? = null
    private var mLoginToken: String = ""

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * Shows no loading dialog and no toast. A response whose code is not "0" is dropped without
     * notice, and a network error is only logged.
     */
    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { bean ->
                    if (bean.code == "0") {
                        // The server's resources are handed to the view unchanged, with no mapping
                        // to plain ear-number strings.
                        view.initEarId(bean.resources)
                    }
                }, { e ->
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun getPigPenList(argMap: Map<String, String>) {
        // The dialog is hidden in both the success branch and the error branch, so it never stays
        // on screen after the request ends.
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initPigPen(bean.list)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                }) { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                }
    }

    override fun subDieOut(argMap: Map<String, String>) {
        view.showLoadingDialog()
        // Only after code "0" is the view told the save worked. Any other code shows the server's
        // own desc text instead.
        mService!!.insertOutSow(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initSubResult()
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
