/*
 * Loads reserve-pig estrus records page by page with optional filters, plus the pig-house list
 * used to pick a pen, and shows the results on a view. Construction binds this presenter to the
 * view and obtains the service, and initData supplies the token and farm id sent with every
 * request. pageNow is the one piece of state shared across calls: getEstrusList sets it before
 * each request, and a failed load-more moves it back. A successful result either replaces or
 * extends the view's list depending on whether more is being loaded, and the view is told to end
 * its refresh or load-more indicator whether the request succeeds or fails.
 */
package com.garbedor.zzhopen.pigproduction.transfer.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.pigproduction.transfer.contract.ReserveEstrusRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 后备猪--查看发情记录
 */
class ReserveEstrusRecordPresenter(context: Context, view: ReserveEstrusRecordContract.View) : ReserveEstrusRecordContract.Presenter {
    private val mContext: Context = context
    private val mView: ReserveEstrusRecordContract.View = view
    private lateinit var mService: PigProductionService
    private var mLoginToken = ""
    private var mPigfarmId = ""
    /**
     * Number of the last estrus page requested; it starts at 1 and only getEstrusList changes it.
     */
    private var pageNow = 1

    init {
        mView.setPresenter(this)
        initService()
    }


    /**
     * 初始化接口服务
     */
    private fun initService() {
        mService = NetWorkApi.getPigProductionService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    /**
     * 获取发情记录列表
     */
    override fun getEstrusList(isRefresh: Boolean, isLoadingMore: Boolean,
                               pigpenId: String, rutType: String, rutNum: String, rutNote: String,
                               startTime: String, endTime: String) {
        // A plain request or refresh resets to page 1; each load-more advances first, e.g. two
        // load-mores request pages 2 then 3. The counter is moved back when a load-more request fails.
        pageNow = if (isLoadingMore) {
            pageNow + 1
        } else {
            1
        }
        mView.showLoadingDialog()
        // The page goes out as pageNow's text with a fixed page size of "50", and the filter
        // arguments pass through unchanged.
        mService.getEstrusList(mLoginToken, mPigfarmId, pigpenId, rutType, rutNum, rutNote,
                startTime, endTime, pageNow.toString(), "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // A load-more result is appended to the rows already shown, while a first
                        // load or a refresh replaces them.
                        if (isLoadingMore) {
                            mView.addEstrusList(it.resources);
                        } else {
                            mView.initEstrusList(it.resources)
                        }
                    } else {
                        if (isLoadingMore) {
                            pageNow--
                        }
                        mView.showToastMsg(it.desc);
                    }
                    // Called after either branch, so the view's refresh or load-more indicator
                    // stops even when the server rejects the request.
                    mView.finishRefreshOrLoadingMore(isRefresh, isLoadingMore);
                }) {
                    // Matches the rejected-code branch: undoing the advance makes the next
                    // load-more ask for the same page again, while plain loads and refreshes stay
                    // on page 1.
                    if (isLoadingMore) {
                        pageNow--
                    }
                    mView.finishRefreshOrLoadingMore(isRefresh, isLoadingMore);
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                }
    }

    /**
     * 获取猪舍列表
     */
    override fun getPigHouse(pigpenType: String) {
        mView.showLoadingDialog()
        mService.getAllPigHouse(mLoginToken, mPigfarmId, pigpenType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    // Same success rule as the record list: only the code "0" passes the pens on
                    // to the view.
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initPigHouseList(it.list)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }) {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                }
    }


    override fun onDestroy() {
    }

    override fun start() {

    }
}
