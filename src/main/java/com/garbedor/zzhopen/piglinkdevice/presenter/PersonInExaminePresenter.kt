/*
 * Loads the list of entry requests awaiting examination and hands it to the view, using the stored
 * login token. The call runs on the IO scheduler and reports on the main thread. A "0" code sends
 * resources to initExamineData, and any other code toasts desc. A thrown error toasts a generic
 * message and is logged. initData must be called first so the request carries the token.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.PersonInExamineContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonInExaminePresenter(private val mContext: Context, private val mView: PersonInExamineContract.View)
    : PersonInExamineContract.Presenter {

    private var mLoginToken = ""
    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * refresh is true when the list is reloaded by pull-to-refresh. finishRefresh then runs
     * when a response arrives. On a thrown error, finishRefresh also runs and the loading dialog is closed.
     */
    override fun getExamineList(refresh: Boolean) {
        mView.showLoadingDialog()
        // The loading dialog is shown even for a pull-to-refresh, so both the refresh indicator
        // and the dialog are closed before the result is handled.
        mService!!.getPersonInExamineList(mLoginToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (refresh) {
                        mView.finishRefresh()
                    }
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initExamineData(it.resources)
                    } else {
                        mView.showToastMsg(it.desc)
                    }

                }, {
                    if (refresh) {
                        mView.finishRefresh()
                    }
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

}
