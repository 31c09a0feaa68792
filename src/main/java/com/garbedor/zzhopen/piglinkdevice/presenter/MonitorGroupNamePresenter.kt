/*
 * Fetches the farm's camera types from CameraService and hands them to a
 * MonitorGroupNameContract.View. The constructor registers with the view and gets the service.
 * initData must then store the token and farm id before getCameraType runs, because both go with
 * the request. getCameraType is the only request: on code "0" it passes resource to
 * setCameraTypeData, and otherwise it shows desc. A thrown error shows a fixed message and is
 * logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.camera.CameraService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.MonitorGroupNameContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MonitorGroupNamePresenter : MonitorGroupNameContract.Presenter {
    private val mView: MonitorGroupNameContract.View
    private val mContext: Context
    private lateinit var cameraService: CameraService
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""

    constructor(context: Context, view: MonitorGroupNameContract.View) {
        this.mContext = context
        this.mView = view
        this.mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        cameraService = NetWorkApi.getCameraService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigfarmId
    }

    override fun getCameraType() {
        mView.showLoadingDialog()
        // Both handlers hide the dialog first, before the result is applied or the message is
        // shown.
        cameraService.getCameraType(mLoginToken, mPigfarmId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.setCameraTypeData(it.resource)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun onDestroy() {
    }

    override fun start() {
    }

}
