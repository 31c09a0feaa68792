/*
 * Loads leave records page by page, and the farm's staff list, from PigLinkService for a
 * LeaveRecordContract.View. The login token and farm id stored by initData go with every request,
 * so initData has to run before getLeaveList or getUser, or empty strings are sent. Each request
 * shows the loading dialog, does its network work on the io scheduler and returns to the main
 * thread. It then hides the dialog and treats code "0" as success. Any other code shows desc as a
 * toast, and a thrown error shows a fixed message and is logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LeaveRecordPresenter : LeaveRecordContract.Presenter {
    private val mContext: Context
    private val mView: LeaveRecordContract.View
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    private lateinit var mService: PigLinkService
    /**
     * Page number sent with the most recent list request; it is reset to 1 on refresh and stepped
     * back when a load-more fails.
     */
    private var pageNum = 1//没来记录时页码为1

    constructor(context: Context, view: LeaveRecordContract.View) {
        this.mContext = context
        this.mView = view
        this.mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigframId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigframId
    }

    override fun onDestroy() {
    }

    override fun start() {
    }

    override fun getLeaveList(isRefresh: Boolean, isLoadingMore: Boolean, userId: String, userId2: String, startTime: String, endTime: String, vacateResult: String, vacateType: String) {
        mView.showLoadingDialog()
        // A refresh or first load restarts at page 1, while a load-more asks for the next page
        // (page 3 becomes 4); each page holds up to 50 records.
        pageNum = if (isLoadingMore) pageNum + 1 else 1
        mService.getLeaveList(mLoginToken, mPigfarmId, userId, userId2, startTime, endTime, vacateResult, vacateType, "$pageNum", "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        if (isLoadingMore) {
                            mView.addLeaveList(it.resources)
                        } else {
                            mView.initLeaveList(it.resources)
                        }
                    } else {
                        // Rolls back the advance so the next load-more retries the same page (4
                        // returns to 3).
                        if (isLoadingMore) pageNum--
                        mView.showToastMsg(it.desc)
                    }
                    // Called for a success and a failure code alike, so the refresh or load-more
                    // indicator stops in both cases.
                    mView.finishRefreshOrLoadMore(isRefresh, isLoadingMore)
                }, {
                    mView.hideLoadingDialog()
                    if (isLoadingMore) pageNum--
                    mView.finishRefreshOrLoadMore(isRefresh, isLoadingMore)
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun getUser(user: User) {
        mView.showLoadingDialog()
        mService.getStaffData(mLoginToken, mPigfarmId, user.isComRole).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initUserData(it.list)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }
}
