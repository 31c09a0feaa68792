/*
 * Shows one goods-in check record and submits the reviewer's decision on it. initData must store
 * the login token first, since both requests send it. The farm id is also stored here but neither
 * request passes it. getSingleGoodsIn loads the record for a goodsCheckId. examineGoodsIn posts a
 * checkResult for the same kind of id. Each request runs on an IO thread, and its reply returns on
 * the main thread. A "0" code hands the result to the view, while any other code or a failure
 * shows a toast.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsInExamineDetailsBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsInExamineDetailsConstract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsInExamineDetailsPresenter(context: Context, view: GoodsInExamineDetailsConstract.View) :
    GoodsInExamineDetailsConstract.Presenter {
    private var mContext: Context = context
    private var mView: GoodsInExamineDetailsConstract.View = view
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

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getSingleGoodsIn(goodsCheckId: String) {
        mView.showLoadingDialog()
        // The lookup needs only the token and the check id; no farm id is sent.
        mService!!.getSingleGoodsIn(
            mLoginToken, goodsCheckId
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: GoodsInExamineDetailsBean ->
                mView.hideLoadingDialog()
                // On success the record's resources go straight to the view.
                if (TextUtils.equals(bean.code, "0")) {
                    mView.initSigleGoodsIn(bean.resources)
                } else {
                    mView.showToastMsg(bean.desc)
                }
            }) { e ->
                mView.hideLoadingDialog()
                mView.showToastMsg(
                    mContext.resources.getString(R.string.error_presenter)
                )
                LogErrorMsg(mView, e).logError()
            }
    }

    /**
     * Posts the checkResult string unchanged for the given record and waits for the server's code.
     */
    override fun examineGoodsIn(goodsCheckId: String, checkResult: String) {
        mView.showLoadingDialog()
        mService!!.examineGoodsIn(
            mLoginToken, goodsCheckId, checkResult
        ).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: UsualDescCodeBean ->
                mView.hideLoadingDialog()
                // Success carries no data back. initExamineResult only tells the view that the
                // review was accepted.
                if (TextUtils.equals(bean.code, "0")) {
                    mView.initExamineResult()
                } else {
                    mView.showToastMsg(bean.desc)
                }
            }) { e ->
                mView.hideLoadingDialog()
                // Failures show the generic error_presenter text rather than a server message,
                // because no response body exists in this case.
                mView.showToastMsg(
                    mContext.resources.getString(R.string.error_presenter)
                )
                LogErrorMsg(mView, e).logError()
            }
    }

    override fun start() {

    }

    override fun onDestroy() {

    }
}
