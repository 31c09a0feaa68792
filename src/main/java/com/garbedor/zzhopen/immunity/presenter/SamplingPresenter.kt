/*
 * Connects the sampling screen to ImmunityService. Each request method shows a loading dialog,
 * runs the remote call on the IO scheduler, then hides the dialog and updates the view on the main
 * thread. The login token and farm id stored by initData are sent with every request, so initData
 * must run before any request. A response counts as success only when its code is "0". Otherwise
 * its desc is shown as a toast, while getDays falls back to "0". Network errors show a generic
 * error string and are logged through LogErrorMsg.
 */
package com.garbedor.zzhopen.immunity.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.immunity.contract.SamplingContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 描述	     抽样模块的Presenter
 */
class SamplingPresenter(private val mContext: Context, private val mView: SamplingContract.View) :
        SamplingContract.Presenter {

    /**
     * Set once in init, which is what the `!!` dereferences in the request methods rely on.
     */
    private var mService :ImmunityService? = null
    private var mLoginToken : String = ""
    private var mPigfarmId : String = ""

    /**
     * The view gets its presenter reference here, before any request can be triggered from it.
     */
    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getImmunityService()
    }

    override fun start() {
    }

    override fun onDestroy() {
    }

    /**
     * These values are reused as the first two arguments of every service call below.
     */
    override fun initData(loginToken : String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getPigpenList() {
        mView.showLoadingDialog()
        mService!!.getAllPigHouse(mLoginToken, mPigfarmId,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                            //处理正常数据
                    if (TextUtils.equals(it.code, "0")) {
                        // On success the view receives the list carried by the response.
                        mView.initPigpenList(it.list)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                            //处理异常
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    // Error handling happens after the toast so the user is told even if logging
                    // is slow.
                    LogErrorMsg(mView, it).logError()
                })

    }

    override fun subSampling(pigType: String, pigpenId: String, pigpenName: String, dayAge: String, counts: String, sowNums: String, sampleType: String, sampleTime: String, notes: String) {
        mView.showLoadingDialog()
        // All form values are passed through as strings, unvalidated; the server's code and desc
        // decide success or failure.
        mService!!.subSample(mLoginToken, mPigfarmId, pigType, pigpenId, pigpenName, dayAge, counts, sowNums, sampleType, sampleTime, notes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    //处理正常数据
                    if (TextUtils.equals(it.code, "0")) {
                        // The view is only told that submission succeeded; no response data is
                        // forwarded.
                        mView.initSubResult()
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    //处理异常
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })


    }

    override fun getDays(pigpenId: String) {
        mView.showLoadingDialog()
        mService!!.getDays(mLoginToken, mPigfarmId,pigpenId,"","no")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    //处理正常数据
                    if (TextUtils.equals(it.code, "0")) {
                        // On success the view receives the average day value from the response's
                        // resource.
                        mView.initDays(it.resource.avgDay)
                    } else {
                        // A non-zero code is not shown to the user; the view simply receives "0",
                        // as it also does on a network error.
                        mView.initDays("0")
                    }
                }, {
                    //处理异常
                    mView.hideLoadingDialog()
                    mView.initDays("0")
                    LogErrorMsg(mView, it).logError()
                })


    }

}
