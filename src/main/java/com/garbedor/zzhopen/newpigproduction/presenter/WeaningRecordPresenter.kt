/*
 * Drives a weaning-record screen with the same setup as the entry presenter: init binds it to its
 * view and fetches the service, and initData stores the login token sent with each query. Record
 * and pen queries show and hide a loading dialog, pass data to the view on code "0" and toast the
 * server's desc otherwise. The ear-number search shows no dialog, ignores non-"0" codes and only
 * logs failures.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.WeaningRecordBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.WeaningRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WeaningRecordPresenter(val context: Context, val view: WeaningRecordContract.View):WeaningRecordContract.Presenter {
    private var mLoginToken = ""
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
        // Filter arguments in argMap go straight to the service; this presenter adds only the
        // token.
        mService!!.queryWeaningInfo(mLoginToken,argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                bean: WeaningRecordBean ->
                view.hideLoadingDialog()
                if (bean.code == "0") {
                    view.initRecordList(bean.resources)
                } else {
                    view.showToastMsg(bean.desc)
                }
            },{
                e:Throwable ->
                view.hideLoadingDialog()
                // Network or parsing failures show a generic string resource rather than the
                // exception text, which goes to the log instead.
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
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

    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken,argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ({
                bean: BreedingPigRecordBean ->
                if (bean.code == "0") {
                    // Builds a list of plain ear-number strings, one per resource in the same
                    // order, so the view gets strings rather than records; an empty resource list
                    // still reaches the view as an empty list.
                    val list = ArrayList<String>()
                    for (i in bean.resources) {
                        list.add(i.earNum)
                    }
                    view.initEarId(list)
                }
            },{
                e:Throwable ->
                LogErrorMsg(view,e).logError()
            })
    }
}
