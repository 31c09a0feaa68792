/*
 * Backs the semen boar input screen with three service calls that share the token set by initData:
 * an ear ID lookup, a pig pen list load and a submission of the form's argument map. Every call
 * subscribes on an IO thread and observes on the main thread, so view callbacks run on the UI
 * thread. The pen load and the submit wrap the call in the loading dialog and hide it on every
 * outcome. They report non-"0" codes through the server's desc, and report stream errors through a
 * fixed message plus logging.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import com.garbedor.zzhopen.newpigproduction.contract.SemenBoarInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SemenBoarInputPresenter(val context: Context, val view: SemenBoarInputContract.View) : SemenBoarInputContract.Presenter {

    private var mLoginToken: String = ""
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    /**
     * Runs without a loading dialog, and a non-"0" code leaves the view untouched, so only a
     * successful lookup reaches initEarId, which gets the resources unchanged.
     */
    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: BreedingPigRecordBean? ->
                    if (bean!!.code == "0") {
                        view.initEarId(bean.resources)
                    }
                }, {
                    // A failed lookup is only logged and nothing is shown to the user.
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

    override fun subSemenBoar(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.insertSemenBoar(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: UsualDescCodeBean? ->
                    view.hideLoadingDialog()
                    if (bean!!.code == "0") {
                        // initSubResult takes no data, so success is signalled only by the "0"
                        // code and not by any returned content.
                        view.initSubResult()
                    } else {
                        view.showToastMsg(bean.desc)
                    }

                }, {
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, it).logError()
                })

    }

}
