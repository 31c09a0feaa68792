/*
 * Backs the breeding record screen with three remote lookups: the breeding record list, pen
 * choices and ear-number suggestions. Each request pairs the token from initData with the caller's
 * argument map, does its work on the IO scheduler and calls the view back on the main thread. The
 * list and pen requests show the loading dialog and hide it before handling the outcome. On code
 * "0" they pass the data on, on any other code they toast desc, and on errors they show a generic
 * message and log. The ear-number search is silent apart from logging failures.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.BreedingRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 种猪配种信息记录逻辑控制
 */
class BreedingRecordPresenter(val context: Context,
                              val view: BreedingRecordContract.View) : BreedingRecordContract.Presenter {

    /**
     * Shared by all three requests. It holds its initial value until initData sets it, so that
     * call has to come first.
     */
    private var mLoginToken = ""
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    override fun getRecord(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        // Fetches from getBreedingInfoList, and on success the response's resources go to
        // initRecordList unchanged.
        mService!!.getBreedingInfoList(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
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
                        // Uses the same pen endpoint as the record list but reads the response's
                        // list field, not resources.
                        view.initPigPen(it.list)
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
     * 按耳号查询耳号列表
     */
    override fun searchEarId(argMap: MutableMap<String, String>) {
        // Runs without the loading dialog, so it does not disturb a dialog opened by another
        // request.
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.code == "0"){
                        // Keeps only each resource's earNum, in response order. For example, three
                        // results yield a three-string list, and zero results still send an empty
                        // list to initEarId.
                        val list = arrayListOf<String>()
                        for (item in it.resources) {
                            list.add(item.earNum)
                        }
                        view.initEarId(list)
                    }
                }, {
                    // Any code other than "0" and any stream error both leave the view untouched;
                    // errors are only logged.
                    LogErrorMsg(view, it).logError()
                })
    }
}
