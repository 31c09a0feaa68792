/*
 * Loads the vehicle dispatch record list with the user's filters, and the staff list for one farm.
 * queryCarExamine keeps its own page counter, so a load-more appends the next page while a refresh
 * or new search replaces the list from page 1. getUser asks for the staff of the farm id stored by
 * initData, which must run first together with the token. Both requests run on an io thread and
 * are observed on the main thread. On a non-"0" code they show the response desc as a toast.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.CarRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * --------------------------派车记录Presenter--------------------------
 */
class CarRecordPresenter(context: Context, view: CarRecordContract.View) : CarRecordContract.Presenter {

    /**
     * Ui
     */
    private val mContext = context

    private val mView = view

    private var mLoginToken = ""

    private var mService: PigLinkService? = null

    /**
     * Farm id from initData; sent as the second argument of the staff query.
     */
    private var mPigfarmId = ""

    /**
     * Page of the last request, starting at 1.
     */
    private var pageNum: Int = 1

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
        mPigfarmId = pigframId
    }

    /**
     * 请求车辆审核单page
     */
    override fun queryCarExamine(isRefresh: Boolean, loadMore: Boolean, checkResult: String,
                                 carType: String, carNum: String, carUser: String, carPhone: String,
                                 checkUserId: String, startTime: String, endTime: String) {
        mView.showLoadingDialog()
        // With page 3 loaded, a load-more asks for page 4 and any other call asks for page 1. The
        // counter moves before the request, so a page that fails still counts as loaded.
        pageNum = if (loadMore) pageNum + 1 else 1
        // checkResult, carType, carNum, carUser, carPhone, checkUserId and the start and end times
        // go into the request, with 50 records per page.
        mService!!.getCarRecord(mLoginToken, checkResult, carType, carNum, carUser, carPhone, checkUserId, startTime, endTime, pageNum.toString(), "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    mView.hideLoadingDialog()
                    when (TextUtils.equals(t.code, "0")) {
                        true -> {

                            // A load-more adds the page to the list; any other call replaces the
                            // list.
                            when (loadMore) {
                                true -> {
                                    mView.addExamineData(t.resources)
                                }
                                false -> {
                                    mView.initExamineData(t.resources)
                                }
                            }
                        }
                        false -> {
                            mView.showToastMsg(t.desc)
                        }
                    }
                    // Runs after either branch, so the view's indicator is finished whatever code
                    // comes back.
                    mView.finishRefreshOrLoadMore(isRefresh, loadMore)
                }, { error ->
                    mView.hideLoadingDialog()
                    // The error path also finishes the refresh or load-more indicator, so a failed
                    // call does not leave it running.
                    mView.finishRefreshOrLoadMore(isRefresh, loadMore)
                    mView.showToastMsg(mContext.getString(R.string.error_presenter))
                    LogErrorMsg(mView, error).logError()
                })
    }

    /**
     * 获取membership
     */
    override fun getUser(user: User) {
        mView.showLoadingDialog()
        // user.isComRole is forwarded with the stored farm id, and the staff come back in list.
        mService!!.getStaffData(mLoginToken, mPigfarmId, user.isComRole)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    mView.hideLoadingDialog()
                    when (TextUtils.equals(t.code, "0")) {
                        true -> {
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
