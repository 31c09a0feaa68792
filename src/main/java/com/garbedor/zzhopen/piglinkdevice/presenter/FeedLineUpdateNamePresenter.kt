/*
 * Presenter that renames one hardware device. updateName sends the token, farm id, device id and
 * new name in a single request on the io scheduler and handles the answer on the main thread.
 * initData has to run first, because the token and farm id it stores are read when the request is
 * built. Code "0" calls the view's updateSuccess, any other code shows the reply's desc, and a
 * failure shows the generic error string and logs it.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.FeedLineUpdateNameContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedLineUpdateNamePresenter(
    context: Context,
    view: FeedLineUpdateNameContract.View
) : FeedLineUpdateNameContract.Presenter {
    private var mContext = context
    private var mView = view
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {
    }

    override fun initData(loginToken: String, pigframId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigframId
    }

    override fun updateName(hwDeviceId: String, hwName: String) {
        mView.showLoadingDialog()
        mService!!.updateHwName(mLoginToken, mPigfarmId, hwDeviceId, hwName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The dialog is hidden before the code check, so both the success path and the
                // rejected path close it.
                mView.hideLoadingDialog()
                if (it.code == "0") {
                    mView.updateSuccess()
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
