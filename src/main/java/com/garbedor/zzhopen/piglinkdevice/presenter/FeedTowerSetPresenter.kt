/*
 * Loads and saves the settings of one feed tower for a settings view through the PigLink service.
 * initData stores the login token that both requests read, so it must be called first. Each
 * request shows the loading dialog, runs on the io scheduler, returns to the main thread and hides
 * the dialog on success or error. A "0" code counts as success, any other code shows the server's
 * desc, and a failure shows a generic error string and is logged through LogErrorMsg.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.FeedTowerSetContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeedTowerSetPresenter(context: Context,
                            view: FeedTowerSetContract.View): FeedTowerSetContract.Presenter {

    private var mContext: Context = context

    private var mView: FeedTowerSetContract.View = view

    private var mLoginToken = ""

    private var mService: PigLinkService?

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getArgs(hwNum: String) {
        mView.showLoadingDialog()
        mService!!.getFeedTowerArgs(mLoginToken,hwNum)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code,"0")){
                        // Only the first entry of resources is shown; a null or empty list leaves
                        // the view unchanged and shows no message.
                        if (it.resources != null && it.resources.isNotEmpty()){
                            mView.initArgs(it.resources[0])
                        }
                    }else{
                        mView.showToastMsg(it.desc)
                    }
                },{
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView,it).logError()
                })
    }

    override fun updateArgs(hwNum: String, foodType: String, foodName: String, liaotaCapacity: String, hwName: String) {
        mView.showLoadingDialog()
        // The five values go to the service as given, with no checks here; the view hears back
        // only through updateSuccess or a toast.
        mService!!.updateFeedTowerArgs(mLoginToken,hwNum,foodType,foodName,liaotaCapacity,hwName)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code,"0")){
                        mView.updateSuccess()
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
