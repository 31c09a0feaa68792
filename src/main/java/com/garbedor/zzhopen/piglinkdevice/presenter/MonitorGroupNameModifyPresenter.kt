/*
 * Edits and creates camera group types through CameraService for a
 * MonitorGroupNameModifyContract.View. initData stores the token and farm id that both requests
 * send, so it must run first. updateCameraType and addCameraType follow the same path: show the
 * loading dialog, call the service on the io scheduler and observe on the main thread. They then
 * hide the dialog and call setUpdateResult on code "0", or show desc for any other code. Network
 * errors show a fixed message and are logged. Both calls report success through the same view
 * method, so the callback alone does not tell the view which one finished.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.camera.CameraService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.MonitorGroupNameModifyContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MonitorGroupNameModifyPresenter : MonitorGroupNameModifyContract.Presenter {
    private val mContext: Context
    private val mView: MonitorGroupNameModifyContract.View
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    private lateinit var mServer: CameraService

    constructor(context: Context, view: MonitorGroupNameModifyContract.View) {
        this.mContext = context
        this.mView = view
        this.mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mServer = NetWorkApi.getCameraService()
    }

    override fun initData(loginToken: String, pigframId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigframId
    }

    override fun onDestroy() {
    }

    override fun start() {
    }

    /**
     * Sends the new name together with isUse for an existing type id; the service receives the
     * values unchanged.
     */
    override fun updateCameraType(cameraTypeId: String, typeName: String, isUse: String) {
        mView.showLoadingDialog()
        mServer.updateCameraType(mLoginToken, mPigfarmId, cameraTypeId, typeName, isUse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.setUpdateResult()
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    /**
     * Creates a type from its name alone; this service call takes no id and no isUse value.
     */
    override fun addCameraType(typeName: String) {
        mView.showLoadingDialog()
        mServer.addCameraType(mLoginToken, mPigfarmId, typeName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.setUpdateResult()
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
