/*
 * Loads breeding records for a view from the remote pig production service. The constructor
 * registers with the view and obtains the service. initData must supply the login token before
 * getRecord, which otherwise sends an empty one. The query runs on an IO thread and reports on the
 * main thread.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.SowPigBreedingContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SowPigBreedingPresenter(val context: Context, val view: SowPigBreedingContract.View) : SowPigBreedingContract.Presenter{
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
        view.showLoadingDialog()
        mService!!.getBreedingListInfo(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                view.hideLoadingDialog()
                // Only code "0" passes resources to the view; any other code shows the server's
                // desc as a toast.
                if (bean.code == "0") {
                    view.initRecord(bean.resources)
                } else {
                    view.showToastMsg(bean.desc)
                }
            }, { e ->
                view.hideLoadingDialog()
                // Stream errors close the dialog, show a fixed string resource instead of server
                // text, and are logged.
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, e).logError()
            })
    }
}
