/*
 * Supports a birth-entry view: it looks up pigs by partial ear id, loads pens and piglet batches,
 * and submits a birth record. Requests use the token stored by initData, run on the IO scheduler
 * and report back on the main thread. The loading dialog is shown around the pen load and the
 * submission. The ear-id search and the batch load run without showing it.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.ChildBirthInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChildBirthInputPresenter(val context:Context,val view: ChildBirthInputContract.View)
    : ChildBirthInputContract.Presenter{
    /**
     * Holds the token from initData; every request passes it as the first argument.
     */
    private var mLoginToken = ""
    private var mService: NewPigProductionService? = null

    init {
        // Set during construction so that the !! dereferences in the request methods have a
        // service to call.
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }
    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun searchEarId(argMap: Map<String, String>) {
        // Runs without the loading dialog; an error is only logged, and the user sees no toast.
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (bean.code == "0") {
                        // Only code "0" reaches the view; any other code is dropped without a
                        // toast, unlike the other methods here, which show desc.
                        view.initEarId(bean.resources)
                    }
                }, { e ->
                    LogErrorMsg(view,e).logError()
                })
    }

    override fun getPigPenList(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                       // Pens come from the response's list field, while the other calls in this
                       // presenter read resources.
                       view.initPigPen(bean.list)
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
        mService!!.getPigletBatch(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({bean ->
                    if (bean.code == "0") {
                        // The success path does not touch the loading dialog, since this method
                        // never shows it before the request.
                        view.initPigletBatch(bean.resources)
                    }else{
                        view.showToastMsg(bean.desc)
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun subChildBirth(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.insertBirthInfo(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        // initSubResult takes no arguments, so the only thing the view learns is
                        // that the code was "0".
                        view.initSubResult()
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
