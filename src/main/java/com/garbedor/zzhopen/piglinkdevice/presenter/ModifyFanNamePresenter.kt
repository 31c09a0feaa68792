/*
 * Renames one device through PigLinkService.updateHwName for a ModifyFanNameContract.View, using
 * the token and farm id stored by initDate. The constructor registers with the view and gets the
 * service, so initDate must be called before modifyFanName or empty strings are sent. Code "0" in
 * the reply calls modifyFanNameSuccess. Any other code shows desc, and a thrown error shows a
 * fixed message and is logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.ModifyFanNameContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ModifyFanNamePresenter : ModifyFanNameContract.Presenter {
    private val mContext: Context
    private val mView: ModifyFanNameContract.View
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    private lateinit var mService : PigLinkService
    constructor(context: Context, view: ModifyFanNameContract.View) {
        mContext = context
        mView = view
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initDate(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun onDestroy() {
    }

    override fun start() {
    }

    override fun modifyFanName(hwDeviceId: String, hwName: String) {
        mView.showLoadingDialog()
        // The dialog shown above is hidden again as the first step of both the success handler and
        // the error handler.
        mService.updateHwName(mLoginToken,mPigfarmId,hwDeviceId,hwName).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")){
                        mView.modifyFanNameSuccess()
                    }else{
                        mView.showToastMsg(it.desc)
                    }
                },{
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView,it).logError()
                })
    }
}
