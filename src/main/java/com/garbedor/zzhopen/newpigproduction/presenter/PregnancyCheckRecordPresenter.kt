/*
 * Backs a pregnancy-check record screen that loads check records, pen lists and ear-number
 * suggestions from the remote production service, using the token set by initData. Requests run on
 * the IO scheduler, and their results reach the view on the main thread. getRecord and
 * getPigPenList show a loading dialog and report non-"0" codes through the server's desc.
 * searchEarId stays silent apart from logging transport errors.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.PregnancyCheckRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class PregnancyCheckRecordPresenter(val context: Context, val view: PregnancyCheckRecordContract.View) : PregnancyCheckRecordContract.Presenter {

    private var mLoginToken = ""

    private var mService: NewPigProductionService? = null

    /**
     * The view receives this presenter before the service is fetched; later requests throw through
     * !! if the service is null.
     */
    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * Sends argMap unchanged to getPreCheckList, so any filtering comes from the keys the caller
     * put in the map.
     */
    override fun getRecord(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.getPreCheckList(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The dialog is hidden before the code check, so it closes on success and on
                    // server-reported failure alike.
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        view.initRecordList(it.resources)
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    override fun getPigPenList(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.hideLoadingDialog()
                    if (it.code == "0") {
                        val pigPen: List<PigHouseListBean.ListBean> = it.list
                        view.initPigPen(pigPen)
                    } else {
                        view.showToastMsg(it.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    /**
     * Unlike the entry screen's lookup, this one reduces each result to its earNum string before
     * handing it to the view.
     */
    override fun searchEarId(argMap: MutableMap<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code == "0") {
                        // Builds the suggestion list in result order; for results with earNum A1
                        // and B2 the view receives [A1, B2], and an empty result still calls
                        // initEarId, with an empty list.
                        val listEarId: MutableList<String> = ArrayList()
                        for (value in it.resources) {
                            listEarId.add(value.earNum)
                        }
                        view.initEarId(listEarId)
                    }
                }, {
                    LogErrorMsg(view, it).logError()
                })
    }
}
