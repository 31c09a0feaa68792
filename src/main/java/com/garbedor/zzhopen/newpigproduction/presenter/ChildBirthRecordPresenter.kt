/*
 * Loads farrowing records, pig pen lists and ear-number suggestions from NewPigProductionService
 * and passes the results to the contract view. The constructor registers the presenter with the
 * view and obtains the service. initData then stores the login token that each of the three
 * requests sends. Each request runs on an RxJava io thread and delivers its result on the Android
 * main thread, so view callbacks happen on the UI thread. A response code of "0" hands data to the
 * view, and other codes show the response's desc. getRecord and getPigPenList wrap their call in
 * the loading dialog, while searchEarId shows no dialog and only logs errors.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.ChildBirthRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 产仔记录Presenter
 * */
class ChildBirthRecordPresenter(val context: Context, val view: ChildBirthRecordContract.View) : ChildBirthRecordContract.Presenter {

    /**
     * Sent as the first argument of every service call in this class, so the requests use whatever
     * token initData last stored.
     */
    private var mLoginToken: String = ""
    private var mService: NewPigProductionService?

    init {
        // Registering here lets the view reach this presenter as soon as the constructor finishes.
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    override fun getRecord(argMap: Map<String, String>) {
        view.showLoadingDialog()
        // argMap is passed through unchanged. The second lambda handles transport or parsing
        // errors: it hides the dialog, shows the generic error_presenter string and logs the
        // throwable through LogErrorMsg.
        mService!!.getChildBirthInfo(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { bean ->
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

    override fun getPigPenList(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: PigHouseListBean ->
                view.hideLoadingDialog()
                // PigHouseListBean is read through getters, unlike the other beans here, which
                // expose code, desc and resources as properties.
                if (bean.getCode() == "0") {
                    val list = bean.getList()
                    view.initPigPen(list)
                } else {
                    view.showToastMsg(bean.getDesc())
                }
            },
                { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: BreedingPigRecordBean ->
                run {
                    // When the code is not "0", nothing reaches the view and no message is shown.
                    if (bean.code == "0") {
                        val list = ArrayList<String>()
                        // Keeps only earNum from each record, in response order. For example,
                        // three records give the view a list of three ear-number strings.
                        for (i in bean.resources!!) {
                            list.add(i.earNum)
                        }
                        view.initEarId(list)
                    }
                }
            },
                { e ->
                    LogErrorMsg(view, e).logError()
                })
    }
}
