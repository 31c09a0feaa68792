/*
 * Fetches the wash records for one uuidNum from the PigLink service and shows them in the view,
 * sending the token saved by initData. The request runs on the io scheduler and the response is
 * handled on the main thread, where the loading dialog is hidden and the refresh indicator is
 * stopped in every case.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.WashRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WashRecordPresenter(private val mContext: Context, private val mView: WashRecordContract.View)
    : WashRecordContract.Presenter {

    private val mService: PigLinkService?

    private var mLoginToken: String = ""

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getRecord(uuidNum: String) {
        mView.showLoadingDialog()
        mService!!.getWashRecord(mLoginToken, uuidNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    // Only code "0" replaces the list; for any other code the server's desc is
                    // shown and the current list stays.
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initRecord(it.resources)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                    // Called after either branch, so a pull-to-refresh also stops when the server
                    // returns an error code.
                    mView.finishRefresh()
                }, {
                    // The refresh indicator is also stopped when the request itself fails.
                    mView.finishRefresh()
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }
}
