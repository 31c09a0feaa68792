/*
 * Fetches the readings of one sensor on one device between two times and passes them to the view.
 * The constructor registers the presenter with the view. initData only stores the token, which
 * every request sends, so it should run before getSensorData. A loading dialog covers the request
 * and is hidden on both success and error.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvCheckDetailBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.EnvCheckDetailContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class EnvCheckDetailPresenter(private val mContext: Context, view: EnvCheckDetailContract.View)
    :EnvCheckDetailContract.Presenter {

    private val mView: EnvCheckDetailContract.View = view

    private var mLoginToken: String = ""
    /**
     * Assigned in init and dereferenced with !! in getSensorData.
     */
    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    /**
     *获取传感器数据
     *
     * @param hwNum 设备号
     * @param sensorNum 传感器编号
     * @param sensorType 传感器类型
     * */
    override fun getSensorData(hwNum: String, sensorNum: String, sensorType: String, startTime: String, endTime: String) {
        mView.showLoadingDialog()
        // All six values go to the service as given; the presenter does not check the time range.
        mService!!.getEnvCheckDetailInfo(mLoginToken, hwNum, sensorNum, sensorType, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: EnvCheckDetailBean ->
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(bean.code, "0")) {
                        val resources = bean.resources
                        // sensorType is passed back with the readings, so the view can tell which
                        // kind of sensor the data belongs to.
                        mView.initSensorData(resources, sensorType)
                    } else {
                        // On any code other than "0", the view gets only the server's desc and no
                        // data.
                        mView.showToastMsg(bean.desc)
                    }
                }, { throwable ->
                    mView.hideLoadingDialog()
                    // Network or parsing failures show a generic resource string and are logged
                    // through LogErrorMsg.
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, throwable).logError()
                })

    }

}
