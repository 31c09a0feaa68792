/*
 * Drives a transfer entry screen against the remote pig production service: it looks up ear
 * numbers, loads the pen list and submits a transfer. The constructor binds the view and gets the
 * service. initData must store the login token first, since every call sends it. Calls run on an
 * IO thread and report on the main thread, where code "0" counts as success.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.TransferInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransferInputPresenter(val context: Context, val view: TransferInputContract.View) : TransferInputContract.Presenter{
    private var mLoginToken:String = ""
    private var mService: NewPigProductionService?
    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * The lookup has no dialog; a non-"0" code does nothing and errors are only logged.
     */
    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (bean.code == "0") {
                    // The raw resources go to the view unchanged, not reduced to ear number
                    // strings as in the record presenters.
                    view.initEarId(bean.resources)
                }
            }, { e ->
                LogErrorMsg(view, e).logError()
            })
    }

    override fun getPigPenList(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                view.hideLoadingDialog()
                if (bean.code == "0") {
                    // The pen response carries its data in list, not in resources.
                    val list = bean.list
                    view.initPigPen(list)
                } else {
                    view.showToastMsg(bean.desc)
                }
            }, { e ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, e).logError()
            })
    }

    override fun subTransfer(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.insertTransferInfo(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                view.hideLoadingDialog()
                if (bean.code == "0") {
                    // Success passes no data; the view is only told that the submission went
                    // through.
                    view.initSubResult()
                } else {
                    view.showToastMsg(bean.desc)
                }
            }, { e ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, e).logError()
            })
    }


}
