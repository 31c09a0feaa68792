/*
 * Loads a paged list of goods purchase applications for one pig farm and pushes each page into the
 * view. initData stores the login token and farm id that every request sends, so it must run
 * before getGoodsApplyList. The service is fetched once, when the object is built. Each list call
 * first moves the page counter, then runs the request on an IO thread and handles the reply on the
 * main thread. There, a "0" code replaces or extends the list, and any other code or a failure
 * shows a toast.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsBuyExamineContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsBuyExaminePresenter(context: Context, view: GoodsBuyExamineContract.View) :
    GoodsBuyExamineContract.Presenter {
    private var mContext: Context = context
    private var mView: GoodsBuyExamineContract.View = view
    private var mService: PigLinkService? = null
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    /**
     * Page sent with the next request. For example, a refresh followed by two load-more calls asks
     * for pages 1, 2 and 3.
     */
    private var pageNow: Int = 1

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

    override fun getGoodsApplyList(
        isRefresh: Boolean,
        isLoadingMore: Boolean,
        checkUserId: String
    ) {
        mView.showLoadingDialog()
        // Load-more asks for the next page. Anything else restarts at page 1, which pairs with
        // initGoodsApplyList replacing the whole list below.
        pageNow = if (isLoadingMore) {
            pageNow + 1
        } else {
            1
        }
        // Fixed filter values: applyResult is "0" and the user, type and time fields are empty
        // strings, so checkUserId is the only filter the caller supplies.
        val applyResult = "0"
        val applyUserId = ""
        val applyType = ""
        val createTime1 = ""
        val createTime2 = ""
        // mService was set during construction. The same applyType value fills both type
        // parameters, and page size is fixed at "50".
        mService!!.getGoodsBuyExamineList(
            mLoginToken,
            mPigfarmId,
            applyResult,
            applyUserId,
            checkUserId,
            applyType,
            applyType,
            createTime1,
            createTime2,
            pageNow.toString(),
            "50"
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: GoodsBuyExamineBean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    if (isLoadingMore) {
                        mView.addGoodsApplyList(bean.resources)
                    } else {
                        mView.initGoodsApplyList(bean.resources)
                    }
                } else {
                    mView.showToastMsg(bean.desc)
                }
                // Called after either branch so the view can end its refresh or load-more state
                // even when the server returns an error code.
                mView.finishRefreshOrLoadMore(isRefresh, isLoadingMore)
            }) { e ->
                mView.hideLoadingDialog()
                // The error path also ends the refresh or load-more state, so the indicator never
                // stays stuck after a failed request.
                mView.finishRefreshOrLoadMore(isRefresh, isLoadingMore)
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, e).logError()
            }
    }

    override fun start() {

    }

    override fun onDestroy() {

    }
}
