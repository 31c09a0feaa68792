/*
 * Fetches stock-turn records through queryStockTurn and shows them in the contract view, framed by
 * the view's loading dialog. The constructor registers the presenter with the view and obtains the
 * service. initData stores the login token that getRecord sends with each query. Results arrive on
 * the Android main thread. Code "0" delivers resources to initRecordList and other codes show
 * desc. Errors hide the dialog, show the generic error string and are logged.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.ChildCareDetailContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 仔猪转入记录详情Presenter
 * */
class ChildCareDetailPresenter(val context: Context, val view: ChildCareDetailContract.View) : ChildCareDetailContract.Presenter {

    private var mLoginToken: String = ""
    private var mService: NewPigProductionService?

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    override fun getRecord(argMap: Map<String, String>) {
        view.showLoadingDialog()
        // argMap goes to queryStockTurn unchanged, so the caller decides every query parameter.
        mService!!.queryStockTurn(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { bean: StockTurnBean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0")
                        view.initRecordList(bean.resources)
                    else
                        view.showToastMsg(bean.desc)
                },
                { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                }
            )
    }
}
