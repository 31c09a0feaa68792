/*
 * Loads the ear-number lists that a selection screen shows: one from the service's querySow call
 * and one from getBuySemenEarId. Each call shows a loading dialog, runs on an RxJava io thread and
 * delivers its result to the view on the main thread. On a non-"0" code or a thrown error the view
 * gets initResourceFail plus a toast, so it can leave its loading state either way. Both
 * subscriptions are collected in mDisposables, and onDestroy clears them so a late response does
 * not call back into a view that is gone.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.pigproduction.add.contract.MaleEarIdContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

@Suppress("PrivatePropertyName")
/**
 * 选择耳号
 */
class MaleEarIdPresenter(context: Context, view: MaleEarIdContract.View): MaleEarIdContract.Presenter {

    private var mContext = context
    private var mView = view
    private var mService: PigProductionService? = null
    private var mLoginToken = ""
    private var mPigfarmId = ""
    /**
     * Holds both request subscriptions. clear disposes of them but keeps the container usable for
     * later adds.
     */
    private val mDisposables = CompositeDisposable()


    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigProductionService()
    }

    /**
     * Must be called before either query so the requests carry this token and farm id.
     */
    override fun initData(loginToken: String, pigfarmId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigfarmId
    }

    override fun start() {
    }

    override fun getQueryMale() {
        mView.showLoadingDialog()
        mDisposables.add(mService!!.querySow(mLoginToken, mPigfarmId, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // Success reads it.resource here but it.resources in getBuySemenEarId,
                        // because the two calls return different response types.
                        mView.initEarIdList(it.resource)
                    } else {
                        mView.initResourceFail()
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.initResourceFail()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                }))
    }

    override fun getBuySemenEarId() {
        mView.showLoadingDialog()
        mDisposables.add(mService!!.getBuySemenEarId(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initBuySemenEarId(it.resources)
                    } else {
                        mView.initResourceFail()
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.initResourceFail()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                }))
    }

    override fun onDestroy() {
        mDisposables.clear()
    }
}
