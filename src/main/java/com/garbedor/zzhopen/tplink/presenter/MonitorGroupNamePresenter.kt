/*
 * Loads the list of camera types for one farm and passes it to the view. The constructor registers
 * this presenter with the view and gets the camera service. initData must run before
 * getCameraType, which sends the stored token and farm id. The call runs on the io scheduler and
 * the result comes back on the main thread, where the loading dialog is hidden. A code of "0"
 * passes the resource to the view; other codes show desc as a toast, and errors show a generic
 * message and are logged.
 */
package com.garbedor.zzhopen.tplink.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.camera.CameraService
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.tplink.contract.MonitorGroupNameContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MonitorGroupNamePresenter : MonitorGroupNameContract.Presenter {
    private var cameraService: CameraService? = null
    private var mView: MonitorGroupNameContract.View
    private var mContext: Context
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""

    constructor(context: Context, view: MonitorGroupNameContract.View) {
        this.mContext = context
        this.mView = view
        // The presenter is handed to the view before cameraService is assigned.
        this.mView.setPresenter(this)
        initService()
    }


    private fun initService() {
        cameraService =
            NetWorkApi.getCameraService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    @SuppressLint("CheckResult")
    override fun getCameraType() {
        mView.showLoadingDialog()
        cameraService!!.getCameraType(mLoginToken, mPigfarmId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: CameraTypeBean ->
                mView.hideLoadingDialog()
                // TextUtils.equals is null-safe, so a response without a code shows desc instead
                // of crashing.
                if (TextUtils.equals(bean.code, "0")) {
                    // The resource is passed on without a null or empty check, so the view must
                    // handle both.
                    val resource = bean.resource
                    mView.setCameraTypeData(resource)
                } else {
                    mView.showToastMsg(bean.desc)
                }
            }) { e: Throwable ->
                mView.hideLoadingDialog()
                mView.showToastMsg(
                    mContext.resources.getString(R.string.error_presenter)
                )
                LogErrorMsg(mView, e).logError()
            }
    }

}
