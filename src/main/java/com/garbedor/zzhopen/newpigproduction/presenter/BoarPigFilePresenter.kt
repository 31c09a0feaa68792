/*
 * Loads pig file records for a boar file screen. The view and service are bound during
 * construction. getRecord sends the token set by initData together with the caller's filter map.
 * The records, a server message or a generic error text are then shown on the main thread.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigInfoBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.BoarPigFileContact

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BoarPigFilePresenter(val context: Context,val view: BoarPigFileContact.View) : BoarPigFileContact.Presenter{

    private var mLoginToken: String = ""

    init {
        view.setPresenter(this)
    }
    private var mService: NewPigProductionService? = null

    init { mService = NetWorkApi.getNewPigProductionService() }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * argMap is passed through unchanged, so its keys must match what the getPigInfo endpoint
     * expects.
     */
    override fun getRecord(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigInfo(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: PigInfoBean ->
                    view.hideLoadingDialog()
                    // Code "0" means success; any other code shows the server's desc text as a
                    // toast instead of the records.
                    if (t.code == "0"){
                        view.initRecord(t.resources)
                    }else{
                        view.showToastMsg(t.desc)
                    }
                }, { e: Throwable ->
                    view.hideLoadingDialog()
                    // Network or parsing failures show the generic string resource rather than any
                    // server text.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

}
