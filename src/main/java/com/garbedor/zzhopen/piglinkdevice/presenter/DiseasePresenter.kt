/*
 * Loads sensor records and a device list for a disease screen from the PigLink service and passes
 * them to its view. Construction binds the presenter to the view and obtains the service. initData
 * stores the login token and pig farm id that both requests send, so it must run first. Each
 * request shows a loading dialog and runs on the IO scheduler; on the main thread it hides the
 * dialog, then hands the resource to the view or shows the reply's message. Failures show a
 * network warning and are logged through LogErrorMsg.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.DiseaseContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiseasePresenter(context: Context, view: DiseaseContract.View) : DiseaseContract.Presenter {

    private var mLoginToken: String? = null
    private var mPigfarmId: String? = null

    private val mView: DiseaseContract.View = view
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

    override fun getXunFeiRecord(hwDeviceId: String, startTime: String, endTime: String) {
        mView.showLoadingDialog()
        mService!!.getXunFeiRecord(mLoginToken,mPigfarmId,hwDeviceId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ bean ->
                    mView.hideLoadingDialog()
                    // TextUtils.equals treats a null code as unequal to "0", so a reply without a
                    // code goes to the message branch.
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

    override fun getHwDevicesData(pigpenId: String) {
        mView.showLoadingDialog()
        // The pen id narrows the device query, and the fixed "3" is passed through as given.
        mService!!.getHwDevices(mLoginToken,mPigfarmId,pigpenId,"3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ bean ->
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(bean.code, "0")){
                        // Here the resource goes to the view as it is, with no non-null assertion,
                        // unlike the record request.
                        mView.setHwDevicesData(bean.resource)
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
     * There is nothing to start or release here, and the request subscriptions are not stored.
     */
    override fun start() {

    }

    override fun onDestroy() {

    }
}
