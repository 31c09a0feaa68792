/*
 * Backs the breeding-pig card record screen with three remote lookups: the record list, pen
 * choices and ear-number suggestions. Each call sends the token set by initData plus the caller's
 * map, subscribes on the IO scheduler and reports on the main thread. The record and pen requests
 * wrap the call in the loading dialog. They toast the server's desc for any code other than "0",
 * and on a stream error they toast a generic string and log the throwable. The ear-number search
 * shows no dialog and no toast in any case.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.BreedingPigRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 种猪卡信息记录逻辑处理
 */
class BreedingPigRecordPresenter(val context: Context,
                                 val view: BreedingPigRecordContract.View) : BreedingPigRecordContract.Presenter {

    /**
     * Every request sends this value, and it stays at its initial value until initData is called.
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

    override fun getRecord(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        // Uses the getPigInfoRecord2 endpoint and hands the response's resources straight to
        // initRecordList.
        mService!!.getPigInfoRecord2(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        view.initRecordList(it.resources)
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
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

    override fun searchEarId(argMap: MutableMap<String, String>) {
        // No loading dialog is shown here, so this lookup neither opens nor closes the view's
        // dialog.
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A non-"0" code is dropped without feedback, and initEarId is not called, so
                    // the view keeps whatever suggestions it already had.
                    if(it.code == "0"){
                        // Collects each item's earNum in response order. For example, resources
                        // with ear numbers A1 and A2 give [A1, A2], and an empty resources still
                        // calls initEarId with an empty list.
                        val list = arrayListOf<String>()
                        for (item in it.resources) {
                            list.add(item.earNum)
                        }
                        view.initEarId(list)
                    }
                }, {
                    // Failures are only logged, and the user sees nothing.
                    LogErrorMsg(view, it).logError()
                })
    }
}
