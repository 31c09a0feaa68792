/*
 * Fetches sensor records for a trend view from the PigLink service, either over a start and end
 * time range or for a single hour-level time. Construction binds the presenter to the view and
 * obtains the service. initData must run before either request so the login token and pig farm id
 * are set. Both requests run on the IO scheduler and deliver on the main thread. They call the
 * view with the resource when the code is "0" and otherwise show the reply's desc.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.DiseaseTrendContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiseaseTrendPresenter(context: Context, view: DiseaseTrendContract.View) : DiseaseTrendContract.Presenter {

    private var mLoginToken: String? = null
    private var mPigfarmId: String? = null

    private val mView: DiseaseTrendContract.View = view
    private val mContext: Context = context

    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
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
     * The range request shows and hides a loading dialog and reports failures with the network
     * warning text.
     */
    override fun getXunFeiRecord(hwDeviceId: String, startTime: String, endTime: String) {
        mView.showLoadingDialog()
        mService!!.getXunFeiRecord(mLoginToken,mPigfarmId,hwDeviceId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ bean ->
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(bean.code, "0")){
                        mView.setXunFeiRecord(bean.resource!!)
                    }else {
                        mView.showToastMsg(bean.desc)
                    }
                },{t ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.getString(R.string.warning_error_network))
                    LogErrorMsg(mView, t).logError()
                })
    }

    /**
     * The hourly request shows no loading dialog, and on failure it shows the general presenter
     * error text instead of the network warning.
     */
    override fun getXunFeiHourRecord(hwDeviceId: String, time: String) {
        mService!!.getXunFeiHourRecord(mLoginToken,mPigfarmId,hwDeviceId, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ bean ->
                    if (TextUtils.equals(bean.code, "0")){
                        mView.setXunFeiHourRecord(bean.resource)
                    }else {
                        mView.showToastMsg(bean.desc)
                    }
                },{t ->
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, t).logError()
                })
    }

    /**
     * No setup or teardown is done for this presenter.
     */
    override fun start() {
    }

    override fun onDestroy() {
    }

}
