/*
 * Loads the paged list of vehicle review records for one user and feeds it to the list view. Each
 * call resets or advances the page counter, then requests that page on an io thread. On the main
 * thread it either replaces the shown list or appends to it. The view's refresh or load-more
 * indicator is finished on success and on error alike.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.CarExamineContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * --------------------------车辆反馈Presenter--------------------------
 */
class CarExaminePresenter(context: Context, view: CarExamineContract.View) : CarExamineContract.Presenter {

    /**
     * Ui
     */
    private val mContext = context

    private val mView = view

    private var mLoginToken = ""

    private var mService: PigLinkService? = null

    /**
     * Page last requested; only queryCarExamine changes it.
     */
    private var mPageNow: Int = 1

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
    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * 查询车辆审核单
     */
    override fun queryCarExamine(refresh: Boolean, loadMore: Boolean, userId: String) {

        // Pages hold 50 records, and the page number comes from mPageNow. A load-more advances one
        // page, and any other load starts again at page 1.
        mView.showLoadingDialog()
        // The counter moves before the request goes out, so it stays advanced even if that page
        // fails. For example, after pages 1 and 2 a load-more asks for page 3, and a refresh goes
        // back to page 1.
        mPageNow = if (loadMore) mPageNow + 1 else 1
        // Of the filters, only the fixed "0" and userId are set; the other filter arguments are
        // empty strings.
        mService!!.getCarRecord(mLoginToken, "0", "", "", "", "",
                userId, "", "", mPageNow.toString(), "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    mView.hideLoadingDialog()
                    when (TextUtils.equals(t.code, "0")) {
                        true -> {
                            // A load-more appends the page, while a refresh or first load replaces
                            // the shown list.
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
                            // Toasts the raw response code rather than a description.
                            mView.showToastMsg(t.code)
                        }
                    }
                    mView.finishRefreshOrLoadMore(refresh, loadMore)
                }, { error ->
                    mView.finishRefreshOrLoadMore(refresh, loadMore)
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.getString(R.string.error_presenter))
                    LogErrorMsg(mView, error).logError()
                })
    }
}
