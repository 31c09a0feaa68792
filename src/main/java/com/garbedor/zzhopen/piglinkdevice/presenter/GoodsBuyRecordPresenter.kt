/*
 * Backs a filterable, paged history of goods purchase applications and the staff list used to pick
 * filter users. initData stores the login token and farm id, which both requests send, so it must
 * run before either request. getGoodsApplyList forwards every filter from the caller and tracks
 * the page number. getUser fetches staff for the current user's role. Both requests run on an IO
 * thread and report back on the main thread. A "0" code passes data to the view, while any other
 * code or a thrown error becomes a toast, and errors are also logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsBuyRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsBuyRecordPresenter(context: Context, view: GoodsBuyRecordContract.View) :
    GoodsBuyRecordContract.Presenter {
    private var mContext: Context = context
    private var mView: GoodsBuyRecordContract.View = view
    private var mService: PigLinkService? = null
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    /**
     * Page sent with the next list request. It resets to 1 on a fresh load and grows by one per
     * load-more, so three calls of refresh, more and more ask for pages 1, 2 and 3.
     */
    private var pageNow: Int = 1

    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(
        loginToken: String,
        pigfarmId: String
    ) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getGoodsApplyList(
        isRefresh: Boolean,
        isLoadingMore: Boolean,
        applyResult: String,
        applyUserId: String,
        checkUserId: String,
        applyType1: String,
        applyType2: String,
        createTime1: String,
        createTime2: String
    ) {
        // The page moves before the request is sent, so the value used below is already the new
        // page.
        pageNow = if (isLoadingMore) {
            pageNow + 1
        } else {
            1
        }
        mView.showLoadingDialog()
        // Arguments go to the service in this exact order: credentials, result, applicant,
        // checker, the two type values, the two time bounds, page, and a fixed size of "50".
        mService!!.getGoodsBuyExamineList(
            mLoginToken, mPigfarmId, applyResult, applyUserId, checkUserId,
            applyType1, applyType2, createTime1, createTime2, pageNow.toString(), "50"
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: GoodsBuyExamineBean ->
                mView.hideLoadingDialog()
                // Only code "0" counts as success. In that case, load-more appends the page and
                // any other call replaces the list.
                if (TextUtils.equals(bean.code, "0")) {
                    if (isLoadingMore) {
                        mView.addGoodsApplyList(bean.resources)
                    } else {
                        mView.initGoodsApplyList(bean.resources)
                    }
                } else {
                    mView.showToastMsg(bean.desc)
                }
                // Runs after both outcomes so the pull-to-refresh or load-more state ends either
                // way.
                mView.finishRefreshOrLoadMore(isRefresh, isLoadingMore)
            }) { e ->
                mView.hideLoadingDialog()
                mView.finishRefreshOrLoadMore(isRefresh, isLoadingMore)
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, e).logError()
            }
    }

    /**
     * Fetches staff for the farm using the user's isComRole flag. Unlike the list call, this one
     * does not touch paging or the refresh state.
     */
    override fun getUser(user: User) {
        mView.showLoadingDialog()
        mService!!.getStaffData(
            mLoginToken, mPigfarmId, user.isComRole
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: CompanyStaffBean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    // On success, the staff list goes to the view unchanged; there is no paging
                    // here.
                    mView.initUserData(bean.list)
                } else {
                    mView.showToastMsg(bean.desc)
                }
            }) { e ->
                mView.hideLoadingDialog()
                // On failure the loading dialog is already hidden, so the view receives only the
                // generic error message.
                mView.showToastMsg(mContext.getString(R.string.error_presenter))
                LogErrorMsg(mView, e).logError()
            }
    }

    override fun start() {

    }

    override fun onDestroy() {

    }
}
