/*
 * Supplies the lists of boar ear numbers for a screen that records male ear IDs. It can load them
 * from the farm's pig records or from semen purchases. Unlike the other presenters it uses
 * PigProductionService and also keeps a pig-farm id. initData must store both the token and that
 * id before either query, because each query builds its request map from them. Every failure path
 * calls initResourceFail as well as showing a toast, so the view can leave its waiting state.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.MaleEarIdNewContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MaleEarIdNewPresenter(
        context: Context,
        view: MaleEarIdNewContract.View
): MaleEarIdNewContract.Presenter {

    /**
     * Set once in init from the constructor arguments, since the class keeps no constructor
     * properties of its own.
     */
    private var mContext: Context
    private var mView: MaleEarIdNewContract.View
    private var mService: PigProductionService? = null
    private var mLoginToken: String
    private var mPigfarmId: String

    /**
     * The service is created inside init, so the !! in each query holds for any instance that
     * finishes construction.
     */
    init {
        mContext = context
        mView = view
        mLoginToken = ""
        mPigfarmId = ""
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigProductionService()
    }

    /**
     * Both values are read when a query runs, not when this method is called, so a later initData
     * changes what the next query sends.
     */
    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getQueryMale() {
        mView.showLoadingDialog()
        // Builds a fresh map on each call from the current farm id, with pigType fixed at "1". The
        // caller passes no filters.
        mService!!.getPigInfoRecord2(mLoginToken, mutableMapOf(Pair("pigfarmId", mPigfarmId),
                Pair("pigType", "1")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({bean ->
                    mView.hideLoadingDialog()
                    // TextUtils.equals treats two nulls as equal and one null as unequal, so a
                    // null code goes to the failure branch.
                    if (TextUtils.equals(bean.code, "0")) {
                        mView.initEarIdList(bean.resources)
                    } else {
                        mView.initResourceFail()
                        mView.showToastMsg(bean.desc)
                    }
                }) { e ->
                    mView.hideLoadingDialog()
                    mView.initResourceFail()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, e).logError()
                }
    }

    override fun getBuySemenEarId() {
        mView.showLoadingDialog()
        // Sends only the farm id. Unlike getQueryMale, this query adds no pigType filter.
        mService!!.querySemenBuy(mLoginToken, mutableMapOf(Pair("pigfarmId", mPigfarmId)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ bean ->
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(bean.code, "0")) {
                        mView.initBuySemenEarId(bean.resources)
                    } else {
                        mView.initResourceFail()
                        mView.showToastMsg(bean.desc)
                    }
                }) { e ->
                    mView.hideLoadingDialog()
                    // The error path mirrors the non-"0" branch: it hides the dialog, tells the
                    // view the load failed and shows the generic message.
                    mView.initResourceFail()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, e).logError()
                }
    }

    /**
     * Both lifecycle hooks have empty bodies here.
     */
    override fun onDestroy() {
    }

    override fun start() {
    }
}
