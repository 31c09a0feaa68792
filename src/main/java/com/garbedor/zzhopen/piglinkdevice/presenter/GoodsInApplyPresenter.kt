/*
 * Sends one goods-in application to the server and tells the view how it turned out. initData
 * stores the login token and farm id, which are sent first with the request, so it must run before
 * goodsInApply. The request runs on an IO thread and the reply is handled on the main thread. A
 * "0" code calls resultApply; any other code shows the server's desc as a toast. A thrown error
 * shows a generic message and is logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsInApplyContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsInApplyPresenter(
    context: Context, view: GoodsInApplyContract.View
) : GoodsInApplyContract.Presenter {
    private var mContext: Context = context
    private var mView: GoodsInApplyContract.View = view
    private var mService: PigLinkService? = null
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""

    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {

    }

    override fun initData(
        loginToken: String,
        pigfarmId: String
    ) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    /**
     * Every argument is passed to the service unchanged and in the same order, after the token and
     * farm id. Nothing is checked here, so empty values reach the server as they are.
     */
    override fun goodsInApply(
        goodsType: String,
        goodsName: String,
        sterilizeType: String,
        userIdCheck: String,
        userAccountCheck: String,
        userNameCheck: String,
        headImgCheck: String,
        startTime: String,
        endTime: String,
        submitTime: String,
        checkImgs: String
    ) {
        // The dialog opens before the request, and each of the two callbacks closes it, so it
        // closes on success, server error and failure alike.
        mView.showLoadingDialog()
        mService!!.submitGoodsInApply(
            mLoginToken,
            mPigfarmId,
            goodsType,
            goodsName,
            sterilizeType,
            userIdCheck,
            userAccountCheck,
            userNameCheck,
            headImgCheck,
            startTime,
            endTime,
            submitTime,
            checkImgs
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: UsualDescCodeBean ->
                mView.hideLoadingDialog()
                // Success is signalled through resultApply with no data; the view decides what
                // happens next.
                if (TextUtils.equals(bean.code, "0")) {
                    mView.resultApply()
                } else {
                    mView.showToastMsg(bean.desc)
                }
            }) { e ->
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, e).logError()
            }
    }

    override fun onDestroy() {

    }
}
