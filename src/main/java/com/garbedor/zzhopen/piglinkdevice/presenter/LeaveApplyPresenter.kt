/*
 * Submits leave applications and reads back two things for display: the user's leave count and
 * total time, and the pig farm name. Only commitLeaveInfo shows a loading dialog and reports
 * server errors as a toast. getLeaveInfo and getPigfarmName run quietly: they show no dialog,
 * ignore codes other than "0", and only log failures. All three calls send the token from
 * initData. mPigfarmId is used only by getPigfarmName, so initData must run before any of them.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveApplyContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LeaveApplyPresenter(
    private val mContext: Context,
    private val mView: LeaveApplyContract.View)
    : LeaveApplyContract.Presenter {

    private var mService: PigLinkService? = null

    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""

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

    override fun start() {

    }

    override fun onDestroy() {

    }

    override fun commitLeaveInfo(
        vacateType: String,
        startTime: String,
        endTime: String,
        timeSize: String,
        notes: String,
        userId2: String,
        userAccount2: String,
        nickname2: String,
        headImg2: String,
        copyUsersJson: String
    ) {
        mView.showLoadingDialog()
        // The arguments are forwarded in the service's order. copyUsersJson arrives already
        // serialized by the caller, and the farm id is not sent.
        mService!!.commitLeaveInfo(
            mLoginToken,
            vacateType,
            startTime,
            endTime,
            timeSize,
            notes,
            userId2,
            userAccount2,
            nickname2,
            headImg2,
            copyUsersJson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    // On success the view receives no data, only the signal that the submission
                    // was accepted.
                    mView.initCommitInfo()
                }
                else {
                    mView.showToastMsg(bean.desc)
                }
            }, {e ->
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, e).logError()
            })
    }

    override fun getLeaveInfo(
        userId: String,
        startTime: String,
        endTime: String
    ) {
        // This runs without a loading dialog, so it can happen alongside other screen activity
        // without blocking the user.
        mService!!.getLeaveCount(mLoginToken, userId, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean ->
                if (TextUtils.equals(bean.code, "0")) {
                    // Both values are read from bean.resources and passed to the view together.
                    mView.initLeaveInfo(bean.resources.count, bean.resources.sumTime)
                }
            }, {e ->
                LogErrorMsg(mView, e).logError()
            })
    }

    override fun getPigfarmName() {
        mService!!.getPersonalFactoryData(mLoginToken, mPigfarmId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean ->
                if (TextUtils.equals(bean.code, "0")) {
                    // A null pigFarm or a blank name shows "-" so the field is never left empty. A
                    // code other than "0" leaves whatever the view already shows.
                    if (bean.pigFarm != null && !bean.pigFarm.pigfarmName.isNullOrBlank()) {
                        mView.initPigfarmName(bean.pigFarm.pigfarmName)
                    }
                    else {
                        mView.initPigfarmName("-")
                    }
                }
            }, {e ->
                LogErrorMsg(mView, e).logError()
            })
    }
}
