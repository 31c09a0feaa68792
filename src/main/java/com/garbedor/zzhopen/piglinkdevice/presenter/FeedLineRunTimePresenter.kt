/*
 * Presenter that loads the run-time records of one feed line between a start time and an end time,
 * then hands them to the view. The view receives the presenter through setPresenter at
 * construction, and initData stores the token and farm id before getRunTime is called. getRunTime
 * makes one request on the io scheduler and handles the result on the main thread. A reply with
 * code "0" is passed to initRunTime, any other code shows its desc, and a failure shows the
 * generic error string and is logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.FeedLineRunTimeContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedLineRunTimePresenter(
    context: Context,
    view: FeedLineRunTimeContract.View
) : FeedLineRunTimeContract.Presenter {
    private var mContext = context
    private var mView = view
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigfarmId
    }

    override fun getRunTime(hwNum: String, startTime: String, endTime: String) {
        mView.showLoadingDialog()
        // Only the token from initData is sent here; the stored farm id is not part of this
        // request.
        mService!!.getFeedLineRunTime(mLoginToken, hwNum, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()
                if (it.code == "0") {
                    mView.initRunTime(it.resources)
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
}
