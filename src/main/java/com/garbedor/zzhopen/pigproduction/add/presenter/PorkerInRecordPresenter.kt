/*
 * Fetches in-pig records for a pig type and date range, one page at a time, for a list that
 * supports both refresh and load-more. mPageNow tracks the last page requested, and every request
 * asks for 50 rows. A successful refresh replaces the list and a successful load-more appends to
 * it. finishRefreshOrLoadMore is called on every outcome so the view can stop its refresh or
 * load-more indicator.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.pigproduction.add.contract.PorkerInRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Suppress("PrivatePropertyName")
class PorkerInRecordPresenter(context: Context, view: PorkerInRecordContract.View): PorkerInRecordContract.Presenter {
    private var mContext = context
    private var mView = view
    private var mService: PigProductionService? = null
    private var mLoginToken = ""
    private var mPigfarmId = ""
    /**
     * Page counter that starts at 1; it goes back to 1 on every request that is not a load-more.
     */
    private var mPageNow = 1

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigProductionService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigfarmId
    }

    override fun getRecord(refresh: Boolean, loadMore: Boolean, pigType: String, startTime: String, endTime: String) {
        mView.showLoadingDialog()
        if (loadMore) {
            // Incremented before the call so the new page number is sent with the request.
            mPageNow++
        } else {
            mPageNow = 1
        }
        mService!!.getPorkerInRecord(mLoginToken, mPigfarmId, pigType, startTime, endTime, mPageNow.toString(), "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // 区分刷新和加载更多
                        if (loadMore) {
                            mView.addRecord(it.resource)
                        } else {
                            mView.initRecord(it.resource)
                        }
                    } else {
                        // Rolls the counter back on failure, here and in the error branch.
                        // Example: after pages 1 and 2 are shown, a load-more raises mPageNow to
                        // 3. If that call fails, the counter drops back to 2, so the next
                        // load-more asks for page 3 again.
                        if (loadMore) mPageNow--
                        mView.showToastMsg(it.desc)
                    }
                    mView.finishRefreshOrLoadMore(refresh, loadMore)
                }, {
                    mView.hideLoadingDialog()
                    if (loadMore) mPageNow--
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                    mView.finishRefreshOrLoadMore(refresh, loadMore)
                })
    }
}
