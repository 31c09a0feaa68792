/*
 * Backs the work record detail screen: it queries one vehicle review entry and loads the staff
 * list for the farm id given at setup. initData must come first, because it stores both the token
 * and the farm id later sent as assistId. Both requests run on an io thread and report back on the
 * main thread. They pass the payload to the view when the code is "0" and show a toast otherwise.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.CarRecordDetailsContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * --------------------------工作记录详情 ux Presenter--------------------------
 */
class CarRecordDetailsPresenter(context: Context, view: CarRecordDetailsContract.View) : CarRecordDetailsContract.Presenter {

    /**
     * Ui
     */
    private val mContext = context

    private val mView = view

    private var mLoginToken = ""

    private var mService: PigLinkService? = null

    /**
     * Set by initData and sent as the assistId of the staff query.
     */
    private var mPigframId: String = ""

    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {
    }

    override fun onDestroy() {
    }

    /**
     * 初始化数据
     */
    override fun initData(loginToken: String, pigframId: String) {
        mLoginToken = loginToken
        mPigframId = pigframId
    }

    /**
     * 查询车辆审核单
     */
    override fun queryCarExamine(examineId: String, checkResult: String, pageSize: String) {
        mView.showLoadingDialog()
        // Only examineId and the caller's pageSize narrow the query. The other filters are null
        // and the page is fixed at 1, so a single page is fetched.
        mService!!.queryCarExamine(mLoginToken, examineId, null, null,
                null, null, null, null, 1, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    mView.hideLoadingDialog()
                    when (TextUtils.equals(t.code, "0")) {
                        true -> {
                            mView.initExamineData(t.resources)
                        }
                        false -> {
                            // Toasts the raw response code rather than its desc.
                            mView.showToastMsg(t.code)
                        }
                    }
                }, { error ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.getString(R.string.error_presenter))
                    LogErrorMsg(mView, error).logError()
                })
    }

    /**
     * 获取员工
     */
    override fun getUserData(user: User) {
        val assistId = mPigframId
        // The given user's isComRole goes to the staff query alongside the stored farm id.
        mService!!.getStaffData(mLoginToken, assistId, user.isComRole)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    mView.hideLoadingDialog()
                    when (TextUtils.equals(t.code, "0")) {
                        true -> {
                            // The staff payload arrives in list, not in resources as with the
                            // examine query.
                            val bean = t.list
                            mView.initUserData(bean)
                        }
                        false -> {
                            mView.showToastMsg(t.desc)
                        }
                    }
                }, { error ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.getString(R.string.error_presenter))
                    LogErrorMsg(mView, error).logError()
                })
    }
}
