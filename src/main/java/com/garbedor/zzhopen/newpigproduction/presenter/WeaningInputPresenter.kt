/*
 * Drives a weaning-entry screen: it binds itself to its view, takes the shared pig-production
 * service, and keeps a login token that initData stores and every request sends. Each request runs
 * on the RxJava io scheduler and delivers to the Android main thread, where a bean code of "0"
 * counts as success. The pen list and the weaning submission show a loading dialog and toast
 * failures, while the ear-number search runs quietly and only logs errors.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import com.garbedor.zzhopen.newpigproduction.contract.WeaningInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WeaningInputPresenter(val context: Context, val view: WeaningInputContract.View):WeaningInputContract.Presenter {
    private var mLoginToken = ""
    private var mService: NewPigProductionService? = null

    init {
        // Registering in init means the view holds this presenter as soon as it is constructed,
        // before any request method can be called.
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    override fun searchEarId(argMap: Map<String, String>) {
        // No loading dialog here; a non-"0" code is dropped without feedback, so the view is
        // simply not updated.
        mService!!.getPigInfoLike(mLoginToken,argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                bean: BreedingPigRecordBean ->
                if (bean.code == "0") {
                    // Resources go to the view unchanged, unlike the record screen's search, which
                    // maps them to ear numbers first.
                    view.initEarId(bean.resources)
                }
            },{
                e:Throwable ->
                LogErrorMsg(view,e).logError()
            })
    }

    override fun getPigPenList(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken,argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                bean ->
                view.hideLoadingDialog()
                // The dialog is hidden before the code check so it closes on both success and a
                // server-side failure.
                if (bean.code == "0") {
                    view.initPigPen(bean.list)
                } else {
                    view.showToastMsg(bean.desc)
                }
            },{
                e:Throwable ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view,e).logError()
            })
    }

    override fun subWeaning(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.insertWeaningInfo(mLoginToken,argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                bean :UsualDescCodeBean ->
                view.hideLoadingDialog()
                if (bean.code == "0") {
                    // Success carries no data back; the view only learns that the submission was
                    // accepted.
                    view.initSubResult()
                } else {
                    view.showToastMsg(bean.desc)
                }
            },{
                e:Throwable ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view,e).logError()
            })
    }

}
