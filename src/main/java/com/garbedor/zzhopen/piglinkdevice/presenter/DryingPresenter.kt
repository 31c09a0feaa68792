/*
 * Loads a paged list of drying records for a time range from the PigLink service and feeds it to
 * its view, either replacing the list or extending it. pageNow is the only state kept across
 * calls: a refresh resets it, a load-more advances it, and each page asks for 50 records. initData
 * must run first so the token and pig farm id are set. Both the success and the error path end by
 * telling the view to finish its refresh or load-more state.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.DryingContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DryingPresenter(context: Context, view: DryingContract.View) : DryingContract.Presenter {


    private val mContext: Context = context
    private val mView: DryingContract.View = view

    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    private var pageNow = 1

    private var mService : PigLinkService? = null

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getDryingList(isRefresh: Boolean, isLoadMore: Boolean, startTime: String, endTime: String) {
        // The prefix increment changes pageNow before the request. After a refresh sets it to 1,
        // two load-more calls request pages 2 and then 3, and any call without isLoadMore goes
        // back to page 1.
        pageNow = if (isLoadMore) ++pageNow else 1
        if (isRefresh){
            // The loading dialog is shown only for a refresh, though every reply hides it.
            mView.showLoadingDialog()
        }
        mService!!.getDryingList(mLoginToken, mPigfarmId, startTime, endTime, pageNow.toString(), "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe (
                        { bean ->
                            mView.hideLoadingDialog()
                            if (TextUtils.equals(bean.code, "0")){
                                if (isLoadMore){
                                    // 加载更多
                                    mView.addDryingList(bean.resources)
                                }else{
                                    // 刷新
                                    mView.initDryingList(bean.resources)
                                }
                            }else{
                                mView.showToastMsg(bean.desc)
                            }
                            // This runs whatever the code is, so the view's pull indicators stop
                            // even when the server reports an error.
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadMore)
                        },
                        { t->
                            mView.hideLoadingDialog()
                            mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                            LogErrorMsg(mView, t).logError()
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadMore)
                        })
    }


    override fun start() {

    }

    override fun onDestroy() {

    }

}
