/*
 * Looks up pigs by partial ear id for a batch input screen. The constructor binds the view and the
 * service, initData stores the token, and searchEarId runs the lookup on the IO scheduler and
 * hands any matches to the view on the main thread.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.BatchInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BatchInputPresenter(val context: Context,val view: BatchInputContract.View) : BatchInputContract.Presenter{

    private var mLoginToken: String = ""

    /**
     * Runs before mService is assigned below, so the service is null while setPresenter executes.
     */
    init {
        view.setPresenter(this)
    }
    private var mService: NewPigProductionService? = null

    init { mService = NetWorkApi.getNewPigProductionService() }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun searchEarId(argMap: Map<String, String>) {
        // No loading dialog is shown here. A non-"0" code and a thrown error both leave the view
        // unchanged apart from logging; only code "0" delivers resources.
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: BreedingPigRecordBean ->
                    if (t.code == "0"){
                        view.initEarId(t.resources)
                    }
                }, { e: Throwable ->
                    LogErrorMsg(view, e).logError()
                })
    }
}
