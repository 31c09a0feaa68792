/*
 * Loads pig file records for a view through getPigInfo on the remote pig production service. The
 * constructor binds the view and fetches the service. initData then stores the token that every
 * later request sends.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.SowPigFileContact

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SowPigFilePresenter(val context: Context, val view: SowPigFileContact.View): SowPigFileContact.Presenter{
    private var mLoginToken:String = ""
    private var mService: NewPigProductionService?

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getRecord(argMap: Map<String, String>) {
        // The dialog is shown before the call and hidden as the first step of either callback, so
        // no outcome leaves it open.
        view.showLoadingDialog()
        mService!!.getPigInfo(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                view.hideLoadingDialog()
                if (bean.code == "0") {
                    view.initRecord(bean.resources)
                } else {
                    view.showToastMsg(bean.desc)
                }
            }, { e ->
                view.hideLoadingDialog()
                // Errors carry no server text, so a fixed string resource is shown and the error
                // is logged.
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, e).logError()
            })
    }
}
