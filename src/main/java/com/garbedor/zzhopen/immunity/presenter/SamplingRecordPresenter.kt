/*
 * Drives the sampling record list screen and loads the pig pen list for it. getRecordList pages
 * through records, keeping the current page in mPageNum across calls. Refreshes reset it to 1, and
 * load-more calls advance it, rolling it back if that load fails. Both calls send the token and
 * farm id stored by initData, treat code "0" as success, and report results or errors through the
 * view on the main thread.
 */
package com.garbedor.zzhopen.immunity.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.immunity.contract.SamplingRecordContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 描述	  抽样管理的Presenter
 */
class SamplingRecordPresenter(private val mContext: Context ,private val mView : SamplingRecordContract.View) : SamplingRecordContract.Presenter{

    private var mService :ImmunityService? = null
    private var mLoginToken : String = ""
    private var mPigfarmId : String = ""
    /**
     * Page last requested; starts at 1 and is shared by every getRecordList call.
     */
    private var mPageNum : Int = 1

    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getImmunityService()
    }
    override fun start() {
    }

    override fun onDestroy() {

    }

    override fun initData(logintToken : String, pigfarmId: String) {
        mLoginToken = logintToken
        mPigfarmId = pigfarmId
    }

    override fun getRecordList(isRefresh : Boolean,isLoadingMore : Boolean, pigType: String, pigpenId: String, sampleType: String, startTime: String, endTime: String) {
        // Example: a refresh requests page 1, then two load-mores request pages 2 and 3. Any call
        // with isLoadingMore false, refresh or not, resets to page 1.
        if (isLoadingMore) {
            mPageNum++
        } else {
            mPageNum = 1
        }
        mView.showLoadingDialog()
        mService!!.getSamplingRecordList(mLoginToken,mPigfarmId,pigType,pigpenId,sampleType,startTime,endTime,mPageNum.toString(),"50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    //处理正常数据
                    if (TextUtils.equals(it.code, "0")) {
                        // Load-more appends to the shown list, while any other call replaces it.
                        if (isLoadingMore) {
                            mView.addRecordList(it.resources)
                        } else {
                            mView.initRecordList(it.resources)
                        }
                    } else {
                        // Undo the increment so a retry asks for the same page. For example, if
                        // page 3 fails, mPageNum returns to 2 and the next load-more requests page
                        // 3 again.
                        if (isLoadingMore) mPageNum--
                        mView.showToastMsg(it.desc)
                    }
                    // Runs for both success and server error, so the refresh or load-more
                    // indicator always stops.
                    mView.finishRefreshOrLoadMore(isRefresh,isLoadingMore)
                }, {
                    //处理异常
                    mView.hideLoadingDialog()
                    // Same rollback as for a server error, here for a failed network call.
                    if (isLoadingMore) mPageNum--
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    mView.finishRefreshOrLoadMore(isRefresh,isLoadingMore)
                    LogErrorMsg(mView, it).logError()
                })
    }

    /**
     * Unlike getRecordList, this call has no paging state; each success replaces the view's pig
     * pen list.
     */
    override fun getAllPigpenList() {
        mView.showLoadingDialog()
        mService!!.getAllPigHouse(mLoginToken, mPigfarmId,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    //处理正常数据
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initPigpenList(it.list)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    //处理异常
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })

    }
}
