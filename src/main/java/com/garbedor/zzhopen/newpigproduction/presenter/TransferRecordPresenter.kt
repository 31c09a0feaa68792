/*
 * Serves a transfer record screen with three independent queries to the remote pig production
 * service: transfer records, the pen list and ear number matches. The constructor binds the view
 * and obtains the service. initData must set the login token before any query, as each one sends
 * it and it starts empty. Each call subscribes on an IO thread and reports on the main thread,
 * treating code "0" as success.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.TransferRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TransferRecordPresenter(val context: Context, val view: TransferRecordContract.View) : TransferRecordContract.Presenter{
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
        // The dialog shown here is hidden first in both callbacks, before any result or message
        // reaches the view.
        view.showLoadingDialog()
        mService!!.queryTransferInfo(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                view.hideLoadingDialog()
                if (bean.code == "0") {
                    // Code "0" hands resources to the view; any other code shows desc as a toast.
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

    override fun getPigPenList(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                view.hideLoadingDialog()
                if (bean.code == "0") {
                    // Pen data comes back in list rather than in resources.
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

    /**
     * This lookup runs without a dialog and shows no toast; a non-"0" code leaves the view
     * unchanged.
     */
    override fun searchEarId(argMap: Map<String, String>) {

        mService!!.getPigInfoLike(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                if (bean.code == "0") {
                    // The records are reduced to earNum strings in response order; empty resources
                    // give an empty list.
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
