/*
 * Loads person records, a company's pig farms, the record users and the current farm's name from
 * the PigLink service, and hands each result to the view. Every request shows the loading dialog,
 * subscribes on the io scheduler and handles the response on the Android main thread, hiding the
 * dialog on both success and failure. initData should run first, because every request sends the
 * stored login token and getPigfarmName also sends the stored farm id. A response code of "0"
 * counts as success; any other code shows the server's desc as a toast.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.PersonInRecordContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonInRecordPresenter(private val mContext: Context, private val mView: PersonInRecordContract.View)
    : PersonInRecordContract.Presenter {

    private val mService: PigLinkService?

    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""

    /**
     * Page number of the last list that loaded successfully; it starts at 1 and only changes when
     * a response has code "0".
     */
    private var pageNow = 1

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    /**
     * The pigfarmId argument is sent as given rather than the one stored by initData, and refresh
     * is only passed back to finishRefreshOrLoadMore.
     */
    override fun getRecord(refresh: Boolean, loadMore: Boolean, pigfarmId: String, userId: String, checkStatus: String,
                           startTime: String, endTime: String) {
        mView.showLoadingDialog()
        // first page on refresh, next page when loading more
        val page = if (loadMore) {
            pageNow + 1
        } else {
            1
        }
        // Page and page size (50) are sent as strings; for example, after pages 1 and 2 have
        // loaded, pageNow is 2 and a load-more asks for "3".
        mService!!.getPersonInRecord(mLoginToken, pigfarmId, userId, checkStatus, startTime, endTime, "$page", "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // Advancing pageNow only on success means a failed load-more asks for the
                        // same next page again on the next try.
                        pageNow = page
                        // Load-more appends rows to the list, while a refresh or first load
                        // replaces the whole list.
                        if (loadMore) {
                            mView.addRecord(it.resources)
                        } else {
                            mView.initRecord(it.resources)
                        }
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                    // The refresh or load-more indicator is stopped on every outcome, including
                    // error codes and network failures.
                    mView.finishRefreshOrLoadMore(refresh, loadMore)
                }, {
                    mView.hideLoadingDialog()
                    mView.finishRefreshOrLoadMore(refresh, loadMore)
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun getAllPigfarm(comId: String) {
        mView.showLoadingDialog()
        mService!!.getAllPersonalFactoryData(mLoginToken, comId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initAllPigfarm(it.resource)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun getRecordUsers() {
        mView.showLoadingDialog()
        mService!!.getRecordUsers(mLoginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initRecordUsers(it.resources)
                    } else {
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun getPigfarmName() {
        mView.showLoadingDialog()
        mService!!.getPersonalFactoryData(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // A missing farm or a blank name shows "-" instead, and so does a non-zero
                        // code, but a network failure leaves the shown name unchanged.
                        if (null != it.pigFarm && !it.pigFarm.pigfarmName.isNullOrBlank()) {
                            mView.initPigfarmName(it.pigFarm.pigfarmName)
                        } else {
                            mView.initPigfarmName("-")
                        }
                    } else {
                        mView.showToastMsg(it.desc)
                        mView.initPigfarmName("-")
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }
}
