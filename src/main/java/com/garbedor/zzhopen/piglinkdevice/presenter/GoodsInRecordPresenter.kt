/*
 * Loads goods-in records page by page with the caller's filters, and loads the staff list used for
 * picking a user. pageNum is the state shared between calls. A refresh resets it to 1, a load-more
 * moves it forward, and a failed load-more moves it back, so the next attempt asks for the same
 * page again. Both requests run on the IO scheduler and report to the view on the main thread.
 * initData must supply the token and farm id first.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsInRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsInRecordPresenter(
    private val mContext: Context,
    private val mView: GoodsInRecordContract.View)
    : GoodsInRecordContract.Presenter {

    private var mService: PigLinkService? = null

    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""

    /**
     * Starts at 0 and becomes 1 on the first call that is not a load-more.
     */
    private var pageNum = 0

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

    override fun getGoodsInList(
        isRefresh: Boolean,
        isLoadingMore: Boolean,
        checkResult: String,
        goodsType: String,
        sterilizeType: String,
        userIdCheck: String,
        submitTime1: String,
        submitTime2: String
    ) {
        // Worked example: a refresh sets pageNum to 1. Two load-mores make it 2 and then 3. A
        // third load-more makes it 4, and if that fails it goes back to 3.
        if (isLoadingMore) {
            pageNum++
        }
        else {
            pageNum = 1
        }
        mView.showLoadingDialog()
        // The page size is fixed at "50". The empty string sits between goodsType and
        // sterilizeType in the service's argument order.
        mService!!.getGoodsInList(
            mLoginToken, mPigfarmId,
            checkResult, goodsType, "", sterilizeType, userIdCheck,
            submitTime1, submitTime2,
            pageNum.toString(), "50")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    if (isLoadingMore) {
                        // A load-more appends to the list, while a refresh or first load replaces
                        // it.
                        mView.addGoodsInList(bean.resources)
                    }
                    else {
                        mView.initGoodsInList(bean.resources)
                    }
                }
                else {
                    // Undoes the increment made before the request, so a rejected page is not
                    // skipped.
                    if (isLoadingMore) pageNum--
                    mView.showToastMsg(bean.desc)
                }
                // This runs after both the success branch and the server-error branch, so the
                // refresh or load-more indicator always stops.
                mView.finishRefreshOrLoadingMore(isRefresh, isLoadingMore)
            }, {e ->
                if (isLoadingMore) pageNum--
                mView.finishRefreshOrLoadingMore(isRefresh, isLoadingMore)
                // In the failure path the indicator is finished before the dialog is hidden, the
                // reverse of the success path.
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, e).logError()
            })
    }

    override fun getUser(user: User) {
        mView.showLoadingDialog()
        // Staff are requested with the user's isComRole flag, and a "0" code passes bean.list to
        // initUserData.
        mService!!.getStaffData(mLoginToken, mPigfarmId, user.isComRole)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    mView.initUserData(bean.list)
                }
                else {
                    mView.showToastMsg(bean.desc)
                }
            }, {e ->
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.getString(R.string.error_presenter))
                LogErrorMsg(mView, e).logError()
            })
    }
}
