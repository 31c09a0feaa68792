/*
 * Fetches paged purchased-semen records from RecordService on an IO thread and delivers them to
 * the view on the main thread. initData must run before getBuySemenRecord, because every request
 * sends the token and farm id it stores. pageNow is shared across calls: a refresh resets it to 1,
 * a load-more advances it, and a failed load-more rolls it back so the same page is requested
 * again.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.record.RecordService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.pigproduction.statistics.contract.BuySemenRecordContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BuySemenRecordPresenter(private val mContext: Context, private val mView: BuySemenRecordContract.View)
    : BuySemenRecordContract.Presenter {

    private var mLoginToken = ""
    private var mPigfarmId = ""
    private var pageNow = 1
    private var mService: RecordService? = null

    init {
        mView.setPresenter(this)

        mService = NetWorkApi.getRecordService()
    }

    override fun initData(loginToken: String, pigfarmId: String){
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getBuySemenRecord(refresh: Boolean, loadMore: Boolean, earNum: String, breed: String, startTime: String, endTime: String, ) {
        mView.showLoadingDialog()
        // Example: after a refresh loads page 1, two load-mores request pages 2 and 3.
        if (loadMore){
            pageNow++
        }else{
            pageNow = 1
        }
        // Each request asks for 50 records, with the page number sent as text.
        mService!!.getBuySemenRecord(mLoginToken, mPigfarmId, earNum, breed, startTime, endTime, pageNow.toString(), "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { bean ->
                            mView.hideLoadingDialog()
                            // The refresh or load-more indicator is stopped before the result is
                            // checked, so it ends on success and on failure alike.
                            mView.finishRefreshOrLoadMore(refresh, loadMore)
                            // A code of "0" means success: a refresh replaces the list and a
                            // load-more appends rows.
                            if (TextUtils.equals(bean.code, "0")){
                                if (loadMore){
                                    mView.addBuySemenRecord(bean.resources)
                                }else{
                                    mView.initBuySemenRecord(bean.resources)
                                }
                            }else{
                                if (loadMore) pageNow--
                                mView.showToastMsg(bean.desc)
                            }
                        },
                        { e ->
                            mView.hideLoadingDialog()
                            mView.finishRefreshOrLoadMore(refresh, loadMore)
                            if (loadMore) pageNow--
                            mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                            LogErrorMsg(mView, e).logError()
                        })
    }
}
