/*
 * Drives the breeding-pig card entry screen: it loads pen choices and submits a new pig record
 * through the remote production service, and reports the outcome to the view. Each request sends
 * the token stored by initData along with the caller's argument map. It runs on the IO scheduler
 * and delivers its result on the Android main thread, where the loading dialog is hidden first.
 * Code "0" passes data to the view, any other code shows the server's desc as a toast, and a
 * stream error shows a generic message and logs the throwable.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.BreedingPigInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 种猪卡信息录入
 */
class BreedingPigInputPresenter(val context: Context,
                                val view: BreedingPigInputContract.View) : BreedingPigInputContract.Presenter {

    /**
     * Sent as the first argument of every service call and keeps its initial value until initData
     * replaces it, so initData should run before any request.
     */
    private var mLoginToken = ""
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    override fun getPigPen(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    // Only code "0" counts as success, and the pen list is handed to the view
                    // exactly as the response holds it.
                    if (it.code == "0") {
                        view.initPigPen(it.list)
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    override fun insertPigInfo(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.insertPigInfo(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        // On success the view gets only a signal, and none of the response's data
                        // is passed on.
                        view.initInsertResult()
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }
}
