/*
 * Fetches the goods-in list for one user and hands it to the view. Construction registers the
 * presenter with the view and gets the service. initData has to run before getGoodsInList, because
 * the token and farm id start empty and are sent with each request. The request runs on the IO
 * scheduler and its result comes back on the main thread. There a code of "0" fills the list and
 * any other code shows the server's desc.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsInExamineContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsInExaminePresenter(
    private val mContext: Context,
    private val mView: GoodsInExamineContract.View
) : GoodsInExamineContract.Presenter {

    private var mService: PigLinkService? = null

    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {

    }

    override fun onDestroy() {

    }

    override fun getGoodsInList(userId: String) {
        mView.showLoadingDialog()
        // The filters here are fixed. The last two values "1" and "100" take the page number and
        // page size positions that GoodsInRecordPresenter fills. So only a single page is
        // requested and there is no load-more path.
        mService!!.getGoodsInList(
            mLoginToken, mPigfarmId,
            "0", "",
            "", "", userId, "", "", "1", "100")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({bean ->
                mView.hideLoadingDialog()
                if (TextUtils.equals(bean.code, "0")) {
                    mView.initGoodsInList(bean.resources)
                } else {
                    mView.showToastMsg(bean.desc)
                }
            }, {e ->
                mView.hideLoadingDialog()
                // Network or parsing failures end up here rather than in the desc branch. The
                // dialog is hidden first so it cannot stay on screen, then a generic message is
                // shown and the error is logged.
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, e).logError()
            })
    }
}
