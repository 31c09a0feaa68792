/*
 * Drives the leave record details screen: it loads the leave count and total time for a user and
 * period, loads the copied users of one leave request, and cancels that request. The constructor
 * registers itself with the view and gets the service. initData must be called first, because
 * every request sends the stored login token. Each call runs on the io scheduler and delivers its
 * result on the main thread. Only code "0" counts as success. cancelLeave reports other codes and
 * exceptions to the user, while the two fetches ignore error codes and only log exceptions.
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
import com.garbedor.zzhopen.piglinkdevice.contract.LeaveRecordDetailsContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LeaveRecordDetailsPresenter(context: Context, view: LeaveRecordDetailsContract.View) :
    LeaveRecordDetailsContract.Presenter {

    private var mContext: Context = context
    private var mView: LeaveRecordDetailsContract.View = view
    /**
     * Set by initService from the constructor; the !! calls below rely on that.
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

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getLeaveInfo(userId: String, startTime: String, endTime: String) {
        // No loading dialog is shown, so a non-"0" code or an exception leaves the screen as it
        // was.
        mService!!.getLeaveCount(mLoginToken, userId, startTime, endTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: LeaveCountBean ->
                if (TextUtils.equals(bean.code, "0")) {
                    // Both values come from resources and go to the view as they are.
                    mView.initLeaveInfo(bean.resources.count, bean.resources.sumTime)
                }
            }, { e ->
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })
    }

    override fun getCopyInfo(vacateId: String) {
        // Each callback hides this dialog again, so it closes on success, on an error code and on
        // an exception.
        mView.showLoadingDialog()
        mService!!.getCopyUserInfo(mLoginToken, vacateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: LeaveCopyUsersBean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    mView.initCopyInfo(bean.resources)
                }
            }, { e ->
                mView.hideLoadingDialog()
                // Exceptions here are only logged, with no toast.
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })
    }

    override fun cancelLeave(vacateId: String) {
        mView.showLoadingDialog()
        // Sends only the token and vacateId; the farm id stored by initData is not used.
        mService!!.cancelLeave(mLoginToken , vacateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: UsualDescCodeBean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    // The view is told the cancel succeeded only when the code is "0".
                    mView.initCancelResult()
                } else {
                    // Other codes show the server's desc text.
                    mView.showToastMsg(bean.desc)
                }
            }, { e ->
                mView.hideLoadingDialog()
                // An exception shows the generic error string from resources, then is logged
                // through the view.
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })
    }
}
