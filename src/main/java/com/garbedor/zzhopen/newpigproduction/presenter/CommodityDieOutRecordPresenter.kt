/*
 * Fetches stock-turn records and pig pen lists over the network and passes the results to its
 * view. The constructor registers the presenter with the view and gets the service. initData must
 * be called first, because every request sends the stored token with the caller's argument map.
 * Both requests run on an IO thread and return to the main thread. A response code of "0" goes to
 * the view's list setters; any other code is shown as a toast of desc.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.CommodityDieOutRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommodityDieOutRecordPresenter(val context: Context, val view: CommodityDieOutRecordContract.View)
    : CommodityDieOutRecordContract.Presenter {

    /**
     * Sent as the first argument of every request, so calls made before initData send this initial
     * value instead of a token.
     */
    private var mLoginToken = ""
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getRecord(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        // The loading dialog shown above is hidden in both the success and the error callback; the
        // !! throws if init left the service unassigned.
        this@CommodityDieOutRecordPresenter.mService!!.queryStockTurn(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: StockTurnBean? ->
                    view.hideLoadingDialog()
                    // RxJava 2 emits no null items, so bean is always present here; an exception
                    // thrown inside this lambda is passed on to the error callback, which hides
                    // the dialog a second time.
                    when (bean!!.code) {
                        "0" -> {
                            view.initRecordList(bean.resources)
                        }
                        else -> {
                            view.showToastMsg(bean.desc)
                        }
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    // Failures show a fixed string resource rather than server text; context is
                    // used only for this lookup.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun getPigPen(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        this@CommodityDieOutRecordPresenter.mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pigHouse: PigHouseListBean? ->
                    view.hideLoadingDialog()
                    when (pigHouse!!.code) {
                        "0" -> {
                            view.initPigPenList(pigHouse.list)
                        }
                        else -> {
                            view.showToastMsg(pigHouse.desc)
                        }
                    }
                }, { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }
}
