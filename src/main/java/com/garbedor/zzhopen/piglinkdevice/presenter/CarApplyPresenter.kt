/*
 * Drives the vehicle application screen by calling PigLinkService through RxJava and reporting
 * results to CarApplyContract.View. Building it registers it with the view and obtains the
 * service. initData must then store the login token and farm id: every request sends the token,
 * and getPigfarmName also sends the farm id. Each call runs on the io scheduler and delivers on
 * the main thread. Response code "0" counts as success and any other code shows its desc as a
 * toast. A thrown error shows a generic string and is logged through LogErrorMsg.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.CarApplyContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 *功能：车辆申请Presenter
 */
class CarApplyPresenter(context: Context, view: CarApplyContract.View) : CarApplyContract.Presenter {
    private var mContext: Context = context
    private var mView: CarApplyContract.View = view
    private var mService: PigLinkService? = null
    /**
     * Set by initData and sent as the first argument of every service call.
     */
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""

    /**
     * The view receives this presenter before the service is obtained.
     */
    init {
        view.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {

    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    /**
     * The arguments go to the service in the same order after the token. Only code "0" calls
     * addSuccess.
     */
    override fun addCarApply(
        pigfarmIdGO: String,
        pigfarmNameGo: String,
        carType: String,
        carNum: String,
        carUser: String,
        carPhone: String,
        carRes: String,
        checkUserId: String,
        checkUserPhone: String,
        checkUserName: String,
        checkUserHeadImg: String,
        applyTime: String,
        jsonUserFiles: String
    ) {
        // The loading dialog is hidden when a response or an error arrives.
        mService!!.addCarApply(
            mLoginToken,
            pigfarmIdGO,pigfarmNameGo, carType, carNum,
            carUser, carPhone, carRes,
            checkUserId, checkUserPhone, checkUserName, checkUserHeadImg,
            applyTime, jsonUserFiles
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()
                if (TextUtils.equals(it.code, "0")) {
                    mView.addSuccess()
                } else {
                    mView.showToastMsg(it.desc)
                }
            }, {
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, it).logError()
            })
    }

    /**
     * Shows no loading dialog, and passes the user to the view only on code "0".
     */
    override fun getUserData() {
        mService!!.getUserData(mLoginToken)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (TextUtils.equals(it.code, "0")) {
                    mView.initUserData(it.user)
                } else {
                    mView.showToastMsg(it.desc)
                }
            }, {
                mView.showToastMsg(mContext.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, it).logError()
            })
    }

    override fun getAllPigfarm(comId: String) {
        mView.showLoadingDialog()
        // The third argument is always the literal "0"; the farm list comes from the response's
        // resource field.
        mService!!.getAllPersonalFactoryData(
            mLoginToken,
            comId,
            "0"
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()
                if (TextUtils.equals(it.code, "0")) {
                    mView.initAllPigfarm(it.resource)
                } else {
                    mView.showToastMsg(it.desc)
                }
            }, {
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, it).logError()
            })
    }

    /**
     * The view always gets a name on a response. With code "0", a null pigFarm or a blank or
     * whitespace-only name gives "-". A non-zero code shows desc and also sets "-". On an error
     * the name is left untouched.
     */
    override fun getPigfarmName() {
        mView.showLoadingDialog()
        mService!!.getPersonalFactoryData(mLoginToken,mPigfarmId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()
                if (TextUtils.equals(it.code, "0")) {
                     if(it.pigFarm!=null&&!it.pigFarm.pigfarmName.isNullOrBlank()){
                         mView.initPigfarmName(it.pigFarm.pigfarmName)
                     }else{
                         mView.initPigfarmName("-")
                     }
                } else {
                    mView.showToastMsg(it.desc)
                    mView.initPigfarmName("-")
                }
            }, {
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, it).logError()
            })
    }

    override fun onDestroy() {
    }
}
