/*
 * Loads the leave list for the examination screen page by page. A refresh or first load replaces
 * the list with page 1, and a load-more call appends the next page. pageNum keeps the current page
 * between calls. It is raised before a load-more request and lowered again if the server returns a
 * non-"0" code or the call throws, so the next attempt asks for the same page. initData must run
 * first, because the request sends the stored token and farm id.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveInfoBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveExamineContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LeaveExaminePresenter(context: Context, view: LeaveExamineContract.View) :
    LeaveExamineContract.Presenter {

    private var mContext: Context = context
    private var mView: LeaveExamineContract.View = view
    private var mService: PigLinkService? = null

    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    /**
     * The 1-based page last requested; any call that is not loading more resets it to 1.
     */
    private var pageNum = 1

    init {
        view.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {

    }

    override fun onDestroy() {

    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getLeaveList(isRefresh: Boolean, isLoadingMore: Boolean, userId2: String, vacateResult: String) {
        mView.showLoadingDialog()
        // Example: after pages 1 and 2 have loaded, pageNum is 2. A load-more call makes it 3, and
        // a refresh sets it back to 1.
        pageNum = if (isLoadingMore) {
            ++pageNum
        } else {
            1
        }
        // Page size is fixed at 50 and sent as a string. The empty strings leave the other
        // positional parameters blank, and vacateResult and userId2 are passed through as given.
        mService!!.getLeaveList(mLoginToken, mPigfarmId, "", userId2, "", "", vacateResult, "", pageNum.toString(), "50")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: LeaveInfoBean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    if (isLoadingMore) {
                        mView.addLeaveList(bean.resources)
                    } else {
                        mView.initLeaveList(bean.resources)
                    }
                } else {
                    // Undo the increment so a retry requests the same page again.
                    if (isLoadingMore) pageNum--
                    mView.showToastMsg(bean.desc)
                }
                // Called after every response, so the list's refresh or load-more indicator always
                // stops.
                mView.finishRefreshOrLoadMore(isRefresh, isLoadingMore)
            }, { e ->
                if (isLoadingMore) pageNum--
                mView.finishRefreshOrLoadMore(isRefresh, isLoadingMore)
                // On an exception, the page rollback and indicator stop happen before the dialog
                // is hidden and the generic error is shown.
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })
    }
}
