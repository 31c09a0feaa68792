/*
 * Backs a screen that fetches the pigpen list and submits an entered purchase record to the pig
 * production service. initData must run first so both requests carry the login token and farm id.
 * Both calls show a loading dialog, run on an RxJava io thread and report on the main thread. Each
 * hides the dialog first, then passes a code "0" success to the view and turns any other code or a
 * thrown error into a toast.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.pigproduction.add.contract.PorkerInInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Suppress("PrivatePropertyName")
/**
 * 录入数量
 */
class PorkerInInputPresenter(context: Context, view: PorkerInInputContract.View): PorkerInInputContract.Presenter {

    private var mContext = context
    private var mView = view
    private var mService: PigProductionService? = null
    private var mLoginToken = ""
    private var mPigfarmId = ""

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigProductionService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigfarmId
    }

    override fun getAllPigpen() {
        mView.showLoadingDialog()
        mService!!.getAllPigHouse(mLoginToken, mPigfarmId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // On success the pens are read from the response's list field and handed
                        // to the view unchanged.
                        mView.initPigpenList(it.list)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun commitInput(purchaseType: String, pigType: String, count: String, days: String, pigpenId: String, batch: String, allWeight: String, avgWeight: String, time: String) {
        mView.showLoadingDialog()
        // The service takes its arguments in a different order than commitInput receives them.
        // pigpenId, batch and allWeight come before days, a fixed "0" sits between days and time,
        // and count goes last. Any change to either signature must keep this mapping in step.
        mService!!.prurChase(mLoginToken, mPigfarmId, purchaseType, pigType, pigpenId, batch, allWeight, days, "0", time, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // On success the view only gets commitSuccess; no response data is passed
                        // back.
                        mView.commitSuccess()
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }
}
