/*
 * Loads stock-turn records and pig pens for a record-listing view. Each call shows the loading
 * dialog, runs the service request on the IO scheduler, and then returns to the main thread to
 * hide the dialog and pass on either the data or a toast. initData must run first because both
 * requests send the stored token.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.CheckPigRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CheckPigRecordPresenter(val context: Context, val view: CheckPigRecordContract.View)
    : CheckPigRecordContract.Presenter{

    private var mLoginToken = ""
    private var mService: NewPigProductionService? = null

    /**
     * Binds the presenter to the view and obtains the service before any request method can be
     * called, which the !! dereferences below depend on.
     */
    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }
    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getRecord(argMap: Map<String, String>) {
        view.showLoadingDialog()
        // The query filters come entirely from argMap; this presenter adds only the login token.
        mService!!.queryStockTurn(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    // A code other than "0" leaves initRecordList uncalled and shows the server's
                    // desc instead.
                    if (bean.code == "0") {
                        view.initRecordList(bean.resources)
                    }else{
                        view.showToastMsg(bean.desc)
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    // Any error shows the generic error_presenter text and logs the throwable
                    // through LogErrorMsg.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun getPigPen(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initPigPenList(bean.list)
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
