/*
 * Loads the environment check overview for one farm and gives it to the view. The constructor
 * registers the presenter and gets the service. initData stores the token and farm id that
 * getCheckInfo sends, so it must run first; both start empty. A loading dialog covers the request
 * and is closed on every outcome.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvCheckBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.EnvCheckContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EnvCheckPresenter(private var mContext: Context, view: EnvCheckContract.View)
    :EnvCheckContract.Presenter {

    private var mView: EnvCheckContract.View

    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    private var mService: PigLinkService? = null

    init {
        // The view is assigned before setPresenter, which calls into it.
        mView = view
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigfarmId

    }

    override fun getCheckInfo() {
        mView.showLoadingDialog()
        // The request uses only the stored token and farm id.
        mService!!.getEnvCheckInfo(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: EnvCheckBean ->
                    mView.hideLoadingDialog()
                    // A "0" code passes the resources to the view. Other codes show the server's
                    // desc instead.
                    if (TextUtils.equals(bean.code, "0")) {
                        val resources = bean.resources
                        mView.initCheckInfo(resources)
                    } else {
                        mView.showToastMsg(bean.desc)
                    }
                }, { throwable ->
                    mView.hideLoadingDialog()
                    // Failures show a generic resource message and are logged, and the view's data
                    // is left untouched.
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, throwable).logError()
                })

    }
}
