/*
 * Fetches semen purchase records and ear number matches from the remote pig production service for
 * its view. The constructor registers with the view and obtains the service. initData must run
 * first, because every request sends the stored token, and that token starts empty. Results arrive
 * on the main thread, and a response code of "0" is treated as success.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.SemenBuyRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SemenBuyRecordPresenter(val context: Context, val view: SemenBuyRecordContract.View) : SemenBuyRecordContract.Presenter{

    private var mLoginToken:String = ""
    private var mService: NewPigProductionService?

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }
    override fun initData(loginToken: String) {
        mLoginToken = loginToken

    }

    override fun getRecord(argMap: Map<String, String>) {

        // The dialog is opened here and closed in both callbacks, so success and error alike
        // dismiss it.
        view.showLoadingDialog()
        mService!!.querySemenBuy(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                view.hideLoadingDialog()
                if (bean.code == "0") {
                    view.initRecordList(bean.resources)
                } else {
                    view.showToastMsg(bean.desc)
                }
            }, { e ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, e).logError()
            })
    }

    /**
     * This lookup is silent: it shows no dialog, a non-"0" code changes nothing, and errors are
     * only logged.
     */
    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (bean.code == "0") {
                    // Only each record's earNum is kept, in server order; empty resources give the
                    // view an empty list.
                    val list = arrayListOf<String>()
                    bean.resources.forEach {
                        list.add(it.earNum)
                    }
                    view.initEarId(list)
                }
            }, { e ->
                LogErrorMsg(view, e).logError()
            })
    }

}
