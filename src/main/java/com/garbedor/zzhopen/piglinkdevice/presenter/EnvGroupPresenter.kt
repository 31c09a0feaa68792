/*
 * Loads the list of environment fans for one farm and passes it to the view. The view arrives as a
 * constructor property and is told about the presenter in init, where the service is also
 * obtained. initData must set the token and farm id before getEnvFanInfo sends them. The loading
 * dialog is hidden whether the request succeeds or fails.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanListBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.EnvGroupContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EnvGroupPresenter(private val mContext: Context, private val mView: EnvGroupContract.View)
    : EnvGroupContract.Presenter {

    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigfarmId
    }

    override fun getEnvFanInfo() {
        mView.showLoadingDialog()
        // The third argument is always an empty string here.
        mService!!.getEnvFanInfo(mLoginToken, mPigfarmId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: EnvFanListBean ->
                    mView.hideLoadingDialog()
                    // Kotlin's == on strings is null-safe, so this check matches the
                    // TextUtils.equals checks in the other presenters.
                    if (bean.code == "0") {
                        val resources = bean.resources
                        mView.initEnvFanList(resources)
                    } else {
                        // Any non-"0" code shows only the server's desc.
                        mView.showToastMsg(bean.desc)
                    }
                }, { throwable ->
                    mView.hideLoadingDialog()
                    // Errors show a generic resource message and are logged through LogErrorMsg.
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, throwable).logError()
                })
    }
}
