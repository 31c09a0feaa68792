/*
 * Loads the history of death and cull records for a screen that can filter by pen and by ear
 * number. Every method sends the token stored by initData to the remote service on an IO thread
 * and updates the view on the main thread. getRecord and getPigPenList show a loading dialog, hide
 * it on both outcomes and toast any failure. searchEarId runs silently and only logs errors.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.DieOutRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DieOutRecordPresenter(
        val context: Context,
        val view: DieOutRecordContract.View) : DieOutRecordContract.Presenter {

    private var mService: NewPigProductionService? = null
    private var mLoginToken: String = ""

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * Code "0" passes the resources list to the view. Any other code shows the server's desc, and
     * a network error shows the generic error_presenter string.
     */
    override fun getRecord(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.queryDieOutInfo(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initRecordList(bean.resources)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                }) { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                }
    }

    override fun getPigPenList(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    if (bean.code == "0") {
                        view.initPigPen(bean.list)
                    } else {
                        view.showToastMsg(bean.desc)
                    }
                }) { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                }
    }

    /**
     * Feeds the ear-number suggestions. A response whose code is not "0" is ignored, so the
     * earlier suggestions stay as they were.
     */
    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    if (bean.code == "0") {

                        // Reduces each record to its earNum and keeps the order. For example, two
                        // records with ear numbers A1 and B2 give ["A1", "B2"]. An empty resources
                        // list still reaches the view as an empty list.
                        var earIdList = arrayListOf<String>()
                        bean.resources.forEach {
                            earIdList.add(it.earNum)
                        }
                        view.initEarId(earIdList)
                    }
                }, { e ->
                    LogErrorMsg(view, e).logError()
                })
    }

}
