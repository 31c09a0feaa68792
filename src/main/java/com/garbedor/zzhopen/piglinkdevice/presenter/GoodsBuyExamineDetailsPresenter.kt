/*
 * Presents one goods purchase application for review. It loads the application's details and sends
 * the reviewer's decision through PigLinkService. Each request shows the view's loading dialog and
 * runs on the io scheduler. The dialog is hidden on the main thread once any answer or error
 * arrives. Code "0" passes the result to the view, other codes toast the server's desc, and errors
 * toast a generic message and are logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsBuyExamineDetailsContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsBuyExamineDetailsPresenter : GoodsBuyExamineDetailsContract.Presenter {

    override fun start() {

    }

    override fun onDestroy() {

    }

    constructor(context: Context, view: GoodsBuyExamineDetailsContract.View) {
        mContext = context
        mView = view
        view.setPresenter(this)
        // Sets the service before any request method can dereference it with !!.
        initService()
    }

    private val mContext: Context
    private val mView: GoodsBuyExamineDetailsContract.View

    private var mService: PigLinkService? = null
    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    private var mLoginToken = ""
    private var mPigfarmId = ""
    /**
     * Stores the token sent with both requests, so this should be called before either of them.
     */
    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    /**
     * The details come back as the response's resources and go unchanged to
     * initGoodsBuyExamineDetails.
     */
    override fun getGoodsBuyExamineDetails(goodsApplyId: String) {
        mView.showLoadingDialog()

        mService!!.getSingleGoodsBuyExamine(mLoginToken, goodsApplyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")){
                        mView.initGoodsBuyExamineDetails(it.resources)
                    }else{
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    /**
     * Sends the application id, the decision value and the applicant's user id exactly as given.
     * On success the view is only told that the review went through, and no response data is
     * passed to it.
     */
    override fun examineGoodsBuy(goodsApplyId: String, applyResult: String, goodsApplyUserId: String) {
        mView.showLoadingDialog()

        mService!!.examineGoodsBuy(mLoginToken, goodsApplyId, applyResult, goodsApplyUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")){
                        mView.initExamineBuyResult()
                    }else{
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

}
