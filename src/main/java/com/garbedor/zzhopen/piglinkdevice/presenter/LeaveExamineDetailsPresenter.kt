/*
 * Drives the leave examination details screen: it loads a user's leave count and total leave time
 * for a period, loads the copied users of one leave request, and submits an examination result for
 * that request. The constructor registers itself with the view and gets the service, and initData
 * has to run before any request, since every call sends the stored login token. Each call runs on
 * the io scheduler and reports back on the main thread. Only a response code of "0" counts as
 * success, and only checkLeaveInfo tells the user about other codes.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveCopyUsersBean
import com.garbedor.zzhopen.data.source.remote.pigLink.LeaveCountBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveExamineDetailsContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LeaveExamineDetailsPresenter(context: Context, view: LeaveExamineDetailsContract.View) :
    LeaveExamineDetailsContract.Presenter {

    private var mContext: Context = context
    private var mView: LeaveExamineDetailsContract.View = view
    /**
     * Nullable, but filled in by initService from the constructor, which the !! calls below depend
     * on.
     */
    private var mService: PigLinkService? = null

    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""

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

    /**
     * Call before any request method; until then the requests send the initial empty token.
     */
    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getLeaveInfo(userId: String, startTime: String, endTime: String) {
        // Runs without a loading dialog, so a non-"0" code leaves the view unchanged and an
        // exception is only logged.
        mService!!.getLeaveCount(mLoginToken, userId, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: LeaveCountBean ->
                if (TextUtils.equals(bean.code, "0")) {
                    mView.initLeaveInfo(bean.resources.count, bean.resources.sumTime)
                }
            }, { e ->
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })
    }

    override fun getCopyInfo(vacateId: String) {
        // The dialog is hidden first in both callbacks, so it closes on success, on an error code
        // and on an exception.
        mView.showLoadingDialog()
        mService!!.getCopyUserInfo(mLoginToken, vacateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: LeaveCopyUsersBean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    // The copied-user list from resources goes to the view unchanged.
                    mView.initCopyInfo(bean.resources)
                }
            }, { e ->
                mView.hideLoadingDialog()
                // Failures here are only logged, with no toast, unlike checkLeaveInfo.
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })
    }

    override fun checkLeaveInfo(vacateResult: String, vacateId: String, resultNotes: String) {
        mView.showLoadingDialog()
        // vacateResult, vacateId and resultNotes are forwarded as given, with no checks here.
        mService!!.checkLeaveInfo(mLoginToken, vacateResult, vacateId, resultNotes)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: UsualDescCodeBean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    mView.initCheckLeaveInfo()
                } else {
                    // A non-"0" code shows the server's own desc text.
                    mView.showToastMsg(bean.desc)
                }
            }, { e ->
                mView.hideLoadingDialog()
                // An exception shows the generic error string from resources and is then logged.
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })
    }
}
