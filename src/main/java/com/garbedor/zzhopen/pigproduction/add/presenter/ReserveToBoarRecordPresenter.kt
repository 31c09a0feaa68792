/*
 * Loads reserve-to-boar records for a time range in pages of 50. mPageNow keeps the last page
 * requested. A fresh load or refresh resets it to 1 and replaces the view's list, while load-more
 * asks for the next page and appends to the list. If a load-more fails, the counter steps back so
 * the same page is requested again next time.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.pigproduction.add.contract.ReserveToBoarRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReserveToBoarRecordPresenter(context: Context,
                                   view: ReserveToBoarRecordContract.View)
    : ReserveToBoarRecordContract.Presenter {

    private val mContext: Context
    private val mView: ReserveToBoarRecordContract.View

    private var mLoginToken = ""
    private var mPigfarmId = ""
    /**
     * Starts at 1, so the first load-more asks for page 2.
     */
    private var mPageNow = 1

    private val mService: PigProductionService

    init {
        mContext = context
        mView = view
        mView.setPresenter(this)

        mService = NetWorkApi.getPigProductionService()
    }


    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getRecord(refresh: Boolean, loadMore: Boolean, startTime: String,
                           endTime: String) {
        mView.showLoadingDialog()

        // Example: after pages 1 and 2 have loaded, mPageNow is 2. A load-more raises it to 3; if
        // that call fails it drops back to 2, and the next load-more asks for page 3 again.
        mPageNow = if (loadMore) {
            mPageNow + 1
        } else {
            1
        }

        // The third argument is always an empty string here; the page number and page size are
        // sent as strings.
        mService.getReserveToBoarRecord(mLoginToken, mPigfarmId, "", startTime, endTime,
            mPageNow.toString(), "50")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()

                if (TextUtils.equals(it.code, "0")) {
                    if (loadMore) {
                        mView.addRecord(it.resources!!)
                    } else {
                        mView.initRecord(it.resources!!)
                    }

                } else {
                    mView.showToastMsg(it.desc)
                    if (loadMore) mPageNow--
                }

                // Called on both success and server-error paths, so the refresh or load-more
                // indicator always stops.
                mView.finishRefreshOrLoadMore(refresh, loadMore)
            }, {
                mView.hideLoadingDialog()
                // The error path also ends the refresh or load-more indicator, in the same way as
                // the success path.
                mView.finishRefreshOrLoadMore(refresh, loadMore)
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                if (loadMore) mPageNow--
                LogErrorMsg(mView, it).logError()
            })
    }

}
