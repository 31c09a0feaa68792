/*
 * Sends a child feed tower settings update to the PigLink service and reports the outcome to its
 * view. The constructor registers this presenter with the view and obtains the service. initData
 * must run before setFeedTower so the stored login token goes with the request. The request runs
 * on the IO scheduler and is handled on the main thread, where the loading dialog is hidden before
 * the success, message or error callback.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.ChildFeedTowerSettingContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChildFeedTowerSettingPresenter(context: Context, view: ChildFeedTowerSettingContract.View) : ChildFeedTowerSettingContract.Presenter {


    private val mContext: Context = context
    private val mView: ChildFeedTowerSettingContract.View = view

    private val mService: PigLinkService?
    private var mLoginToken: String = ""

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * argMap is handed unchanged to updateChildFeed together with the stored token.
     */
    override fun setFeedTower(argMap: MutableMap<String, Any>) {
        mView.showLoadingDialog()
        mService!!.updateChildFeed(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ bean ->
                    mView.hideLoadingDialog()
                    // Only a code of exactly "0" counts as success; any other code shows the
                    // reply's desc text.
                    if (bean.code == "0"){
                        mView.initSuccess()
                    }else{
                        mView.showToastMsg(bean.desc)
                    }
                },{ t ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, t).logError()
                })

    }


}
