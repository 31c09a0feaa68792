/*
 * Fetches fan records for one device over a time range from the PigLink service and passes them to
 * the view, using the login token and farm id stored by initData. The request runs on the io
 * scheduler and the result is handled on the main thread, where the loading dialog is hidden on
 * both success and failure.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.SensorDetailsContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SensorDetailsPresenter(private val mContext: Context, private val mView: SensorDetailsContract.View)
    : SensorDetailsContract.Presenter {

    private var mService: PigLinkService? = null

    private var mLoginToken: String
    private var mPigfarmId: String

    init {
        mLoginToken = ""
        mPigfarmId = ""
        mView.setPresenter(this)
        initService()
    }

    /**
     * Called from init, so mService is assigned before any request method can run.
     */
    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {

    }

    override fun onDestroy() {

    }

    /**
     * Must run before getFanRecord, since both values start as empty strings and are sent
     * unchanged in the request.
     */
    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getFanRecord(hwDeviceId: String, startTime: String, endTime: String) {
        mView.showLoadingDialog()
        mService!!.getFanRecord(mLoginToken, mPigfarmId, hwDeviceId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    // Code "0" means success; for any other code the server's desc is shown as a
                    // toast and the view's data is left as it was.
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initFanRecord(it.resources)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    // On a network or parse error, a generic error string is shown and the
                    // throwable is logged through LogErrorMsg.
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }
}
