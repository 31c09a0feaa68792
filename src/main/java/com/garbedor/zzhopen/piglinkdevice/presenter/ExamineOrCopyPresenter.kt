/*
 * Fetches the user list from PigLinkService and hands it to its view. Construction registers the
 * presenter with the view and obtains the service. initData must run before getUser, or an empty
 * login token is sent. getUser shows a loading dialog, runs the request on the IO scheduler and
 * delivers on the main thread, where the dialog is hidden before anything else is shown.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.ExamineOrCopyContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ExamineOrCopyPresenter(context: Context, view: ExamineOrCopyContract.View) : ExamineOrCopyContract.Presenter {
    private var mContext: Context? = null
    private var mView: ExamineOrCopyContract.View? = null
    private var mService: PigLinkService? = null
    private var loginToken = ""
    private var pigframId = ""

    override fun start() {
    }

    init {
        mView = view
        mContext = context
        view.setPresenter(this)

        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigframId: String) {
        this.loginToken = loginToken
        this.pigframId = pigframId
    }

    /**
     * 获取用户列表
     */
    override fun getUser(user: User) {
        mView!!.showLoadingDialog()
        // Only the stored login token and the literal "1" are sent; the user argument and the
        // stored farm id are not used in this request.
        mService!!.getAllUserCom(loginToken, "1")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                mView!!.hideLoadingDialog()
                // TextUtils.equals is null-safe, so a null code is treated like any non-"0" code
                // and the server's desc is shown instead of the list.
                if (TextUtils.equals(bean.code, "0")) {
                    mView!!.initUserData(bean.list)
                } else {
                    mView!!.showToastMsg(bean.desc)
                }

            }, { e ->
                mView!!.hideLoadingDialog()
                mView!!.showToastMsg(mContext!!.getString(R.string.error_presenter))
                // The cast means the view must also implement BaseView, since the error is logged
                // against it.
                LogErrorMsg(mView as BaseView<*>, e).logError()
            })
    }


    override fun onDestroy() {
    }
}
