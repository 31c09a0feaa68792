/*
 * Creates and edits camera type records on the remote camera service and reports each outcome to
 * the view. The constructor registers this presenter with the view and then fetches the service.
 * initData has to run before either request, because both requests send the stored login token and
 * farm id. Each request follows the same path: it shows a loading dialog, does the network call on
 * the io scheduler, and hides the dialog on the main thread. A code of "0" then means success; any
 * other code shows the server's desc as a toast, and a thrown error shows a generic message and is
 * logged.
 */
package com.garbedor.zzhopen.tplink.presenter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.camera.CameraService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import com.garbedor.zzhopen.tplink.contract.MonitorGroupNameModifyContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MonitorGroupNameModifyPresenter : MonitorGroupNameModifyContract.Presenter {
    private var mServer: CameraService? = null
    private var mContext: Context
    private var mView: MonitorGroupNameModifyContract.View
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""


    constructor(context: Context, view: MonitorGroupNameModifyContract.View) {
        this.mContext = context
        this.mView = view
        // The view gets this presenter before initService runs, so mServer is still null during
        // setPresenter.
        this.mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mServer = NetWorkApi.getCameraService()
    }

    /**
     * Only stores the values; later requests read them, so calling this again switches which token
     * and farm id they use.
     */
    override fun initData(loginToken: String, pigframId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigframId
    }

    @SuppressLint("CheckResult")
    override fun updateCameraType(cameraTypeId: String, typeName: String, isUse: String) {
        mView.showLoadingDialog()
        // The isUse value is passed through as a string without any checks here.
        mServer!!.updateCameraType(mLoginToken, mPigfarmId, cameraTypeId, typeName, isUse)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: UsualDescBean ->
                mView.hideLoadingDialog()
                // TextUtils.equals returns false when code is null, so a missing code goes down
                // the error branch.
                if (TextUtils.equals(bean.code, "0")) {
                    mView.setUpdateResult()
                } else {
                    mView.showToastMsg(bean.desc)
                }
            }) { e: Throwable ->
                mView.hideLoadingDialog()
                // Transport or parsing failures never reach the success lambda, so the user sees
                // the app's own message rather than a server desc.
                mView.showToastMsg(
                    mContext.resources.getString(R.string.error_presenter)
                )
                LogErrorMsg(mView, e).logError()
            }
    }

    @SuppressLint("CheckResult")
    override fun addCameraType(typeName: String) {
        mView.showLoadingDialog()
        mServer!!.addCameraType(mLoginToken, mPigfarmId, typeName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: UsualDescCodeBean ->
                mView.hideLoadingDialog()
                // A null code is treated as a failure here too.
                if (TextUtils.equals(bean.code, "0")) {
                    mView.setUpdateResult()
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
