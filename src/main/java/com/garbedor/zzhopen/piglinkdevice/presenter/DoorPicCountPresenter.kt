/*
 * Asks the camera service for the door picture count of one device over a time range and shows it
 * in its view. Construction binds the presenter to the view and obtains the camera service.
 * initData stores the token and pig farm id sent with each query, so it must run before
 * getDoorPicCount. The request runs on the IO scheduler and its reply is handled on the main
 * thread.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.camera.CameraService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.DoorPicCountContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DoorPicCountPresenter(context: Context, view: DoorPicCountContract.View) : DoorPicCountContract.Presenter{

    private var loginToken: String = ""
    private var pigfarmId: String = ""

    private var mService : CameraService? = null

    private val context: Context = context
    private val mView: DoorPicCountContract.View = view

    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getCameraService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        this.loginToken = loginToken
        this.pigfarmId = pigfarmId
    }

    override fun getDoorPicCount(hwDeviceId: String, startTime: String, endTime: String) {
        mView.showLoadingDialog()
        mService!!.getDoorPicCount(loginToken, pigfarmId, hwDeviceId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ bean ->
                    mView.hideLoadingDialog()
                    // A code of "0" hands the resource to initDoorPicCount; any other code, null
                    // included, shows the reply's desc.
                    if (TextUtils.equals(bean.code, "0")) {
                        mView.initDoorPicCount(bean.resource)
                    } else {
                        mView.showToastMsg(bean.desc)
                    }
                }, { t -> mView.hideLoadingDialog()
                    mView.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, t).logError()
                })
    }

    override fun start() {
    }

    override fun onDestroy() {
    }

}
