/*
 * Drives a pregnancy-check entry screen by fetching ear-number matches and pen lists from the
 * remote production service and submitting a check record, with results passed to the view. Each
 * request runs on the IO scheduler and is observed on the Android main thread, so every view
 * callback happens on the UI thread. The token stored by initData goes with every call, so
 * initData has to run before any request.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.PregnancyCheckInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PregnancyCheckInputPresenter(val context: Context, val view: PregnancyCheckInputContract.View) : PregnancyCheckInputContract.Presenter {

    private var mLoginToken = ""

    private var mService: NewPigProductionService? = null

    /**
     * Registers with the view first and then obtains the service; every request method
     * dereferences mService with !!, which throws if the factory returned null.
     */
    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * Shows no loading dialog and ignores any reply whose code is not "0", so an unmatched or
     * failed lookup leaves the view's ear-number list as it was; only transport errors are logged.
     */
    override fun searchEarId(argMap: MutableMap<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == "0") {
                        view.initEarId(it.resources)
                    }
                }, {
                    LogErrorMsg(view, it).logError()
                })
    }

    override fun getPigPenList(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    // Code "0" counts as success; any other code shows the server's desc text and
                    // leaves the pens unchanged.
                    if (it.code == "0") {
                        val pigPen: List<PigHouseListBean.ListBean> = it.list
                        view.initPigPen(pigPen)
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    // Network or parsing failures hide the dialog, show the generic error string
                    // and log the throwable.
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    /**
     * Uses the same loading, success and error handling as getPigPenList; on success the view is
     * only told that the submission finished, with no data passed.
     */
    override fun subCheck(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.insertPreCheck(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        view.initSubResult()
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
