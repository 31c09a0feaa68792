/*
 * Loads fan run data for one hardware device and passes it to its view. It covers the day's run
 * status for a given fan, run-time statistics over a date range, and run records over a date
 * range. initData stores the token and farm id that the requests read, so it must be called first.
 * Each request shows a loading dialog, runs on the IO scheduler, returns to the main thread and
 * hides the dialog. It then either forwards the response resources when code is "0" or shows the
 * server's desc. On a thrown error it shows a generic string and logs the error.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.FanRunDetailsContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds no per-request state; only the token and farm id persist between calls, and each call
 * starts its own independent subscription.
 */
class FanRunDetailsPresenter(context: Context, view: FanRunDetailsContract.View) :
    FanRunDetailsContract.Presenter {
    private var mService: PigLinkService? = null
    private var mContext: Context? = null
    private var mView: FanRunDetailsContract.View? = null
    private var mLoginToken = ""
    private var mPigfarmId = ""

    override fun start() {
    }

    init {
        mContext = context
        mView = view
        view.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    /**
     * 请求风机运行状态
     */
    override fun getFunRunInfo(hwDeviceId: String, fanNum: String, dayTime: String) {
        // The dialog is shown on the calling thread before subscribing, so this method is expected
        // to be called from the main thread.
        mView!!.showLoadingDialog()
        mService!!.getFanRunInfo(mLoginToken, mPigfarmId, hwDeviceId, fanNum, dayTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                mView!!.hideLoadingDialog()
                // TextUtils.equals is null-safe, so a response with no code takes the desc branch
                // rather than throwing.
                if (TextUtils.equals(bean.code, "0")) {
                    mView!!.initFunRunInfo(bean.resources)
                } else {
                    mView!!.showToastMsg(bean.desc)
                }

            }, { e ->
                mView!!.hideLoadingDialog()
                // Network or parsing failures land here rather than in the success branch, so the
                // user sees the generic presenter error instead of a server message.
                mView!!.showToastMsg(mContext!!.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })
    }

    /**
     * 风机运行时间统计
     */
    override fun getFanRunTime(hwDeviceId: String, startTime: String, endTime: String, dateType: Int) {
        mView!!.showLoadingDialog()
        // Unlike the other two requests this one sends no farm id. dateType is never sent to the
        // server; it is carried through the closure and handed back with the result so the view
        // knows which range granularity the statistics belong to.
        mService!!.getFanRunTimeDay(mLoginToken, hwDeviceId, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                mView!!.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    // Example: a call with dateType 2 yields initFanRunTime(resources, 2) once the
                    // response with code "0" arrives.
                    mView!!.initFanRunTime(bean.resources, dateType)
                } else {
                    mView!!.showToastMsg(bean.desc)
                }

            }, { e ->
                mView!!.hideLoadingDialog()
                mView!!.showToastMsg(mContext!!.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })

    }


    /**
     * 风机运行记录
     */
    override fun getFanRecord(hwDeviceId: String, startTime: String, endTime: String) {
        mView!!.showLoadingDialog()
        // This sends both the token and the farm id from initData along with the device and the
        // startTime to endTime range.
        mService!!.getFanRecord(mLoginToken, mPigfarmId, hwDeviceId, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                mView!!.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    mView!!.initFanRecord(bean.resources)
                } else {
                    mView!!.showToastMsg(bean.desc)
                }

            }, { e ->
                mView!!.hideLoadingDialog()
                mView!!.showToastMsg(mContext!!.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })

    }


    override fun onDestroy() {
    }
}
