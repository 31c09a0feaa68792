/*
 * Sends one purchased-semen record to the pig production service and shows the outcome in the
 * view. The constructor registers this presenter with the view and gets the service. initData must
 * run before getBuySemen so the request carries the login token and farm id. The request runs on
 * an RxJava io thread and its result arrives on the Android main thread, where the loading dialog
 * is hidden before either outcome is shown.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.pigproduction.add.contract.BuySemenContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Suppress("PrivatePropertyName")
class BuySemenPresenter(context: Context, view: BuySemenContract.View): BuySemenContract.Presenter {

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

    override fun getBuySemen(earNum: String, breed: String, dosage: String, nums: String, supplier: String, proDate: String, saleDate: String) {
        mView.showLoadingDialog()
        // Passes the seven form values through unchanged, in the order the service method takes
        // them. A response code of "0" counts as success; any other code shows the server's desc
        // text.
        mService!!.getBuySemen(mLoginToken, mPigfarmId, earNum, breed, dosage, nums, supplier, proDate, saleDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initBuySemen()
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
