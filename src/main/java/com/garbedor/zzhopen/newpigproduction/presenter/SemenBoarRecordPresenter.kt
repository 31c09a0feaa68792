/*
 * Serves the semen boar record screen. It queries records, loads the pig pen list and searches ear
 * IDs, each through the shared service with the token stored by initData. Requests run on an IO
 * thread, and their results are handled on the main thread. The record and pen queries wrap the
 * call in the loading dialog and split on the response code: "0" goes to the view, and anything
 * else is shown as the server's desc. Stream errors show a fixed message and are logged. The ear
 * ID search shows no dialog and reshapes its result before handing it over.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.SemenBoarRecordBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.SemenBoarRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SemenBoarRecordPresenter(val context: Context, val view: SemenBoarRecordContract.View) : SemenBoarRecordContract.Presenter {

    /**
     * Empty until initData runs, and every request sends it as the first service argument.
     */
    private var mLoginToken: String = ""
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    override fun getRecord(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.querySemenBoar(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: SemenBoarRecordBean? ->
                    view.hideLoadingDialog()
                    if (bean!!.code == "0") {
                        view.initRecordList(bean.resources)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                }, {
                    // Hidden here too, so a failed request does not leave the dialog open.
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    override fun getPigPenList(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: PigHouseListBean? ->
                    view.hideLoadingDialog()
                    if (bean!!.code == "0") {
                        view.initPigPen(bean.list)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })
    }

    /**
     * No loading dialog is shown and a non-"0" code is ignored, so only successful lookups change
     * the view.
     */
    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: BreedingPigRecordBean? ->
                    if (bean!!.code == "0") {
                        // Unlike the input screen's search, this passes on only each record's
                        // earNum, in the server's order. Two records with the same earNum give two
                        // equal entries, and an empty resources list gives an empty list.
                        val mutableList: MutableList<String> = mutableListOf()
                        bean.resources.forEach {
                            mutableList += it.earNum
                        }
                        view.initEarId(mutableList)
                    }
                }, {
                    // Errors are only logged, with no toast.
                    LogErrorMsg(view, it).logError()
                })
    }

}
