/*
 * Registers an estrus event for a reserve pig and loads the pig-house list the form needs, passing
 * results between a view and the pig-production network service. Construction binds this presenter
 * to the view and obtains the service, and initData must then supply the login token and farm id,
 * because both requests send them and they start as empty strings. Each request shows a loading
 * dialog, runs on the io scheduler, and hides the dialog again on the main thread. It then either
 * hands the result to the view when the response code is "0" or shows the server's description,
 * while transport errors show a generic message and are logged.
 */
package com.garbedor.zzhopen.pigproduction.transfer.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.pigproduction.transfer.contract.ReserveEstrusContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 后备猪--登记发情
 */
class ReserveEstrusPresenter(context: Context, view: ReserveEstrusContract.View) : ReserveEstrusContract.Presenter {
    private val mContext: Context = context
    private val mView: ReserveEstrusContract.View = view
    /**
     * Assigned in init through initService, so it is set before any request method can run.
     */
    private lateinit var mService: PigProductionService
    private var mLoginToken = ""
    private var mPigfarmId = ""


    init {
        mView.setPresenter(this)
        initService()
    }


    /**
     * 初始化接口服务
     */
    private fun initService() {
        mService = NetWorkApi.getPigProductionService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    /**
     * 获取猪舍列表
     */
    override fun getPigHouse(pigpenType: String) {
        mView.showLoadingDialog()
        mService.getAllPigHouse(mLoginToken, mPigfarmId, pigpenType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    // Only the code "0" counts as success; any other code, including a null one,
                    // falls to the toast with the server's desc.
                    if (TextUtils.equals(it.code, "0")) {
                        mView.initPigHouseList(it.list)
                    } else {
                        mView.showToastMsg(it.desc);
                    }
                }) {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                }
    }

    /**
     * 提交发情登记信息
     */
    override fun submitEstrus(pigpenId: String, pigpenName: String, earNum: String, estrusStatus: String,
                              estrusCount: String, estrusNote: String, time: String) {
        mView.showLoadingDialog()
        mService.submitEstrus(mLoginToken, mPigfarmId, pigpenId, pigpenName, earNum, estrusStatus, estrusCount,
                estrusNote, time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // The view gets no response data here, only notice that the submission
                        // succeeded.
                        mView.initSubmitResult()
                    } else {
                        mView.showToastMsg(it.desc);
                    }
                }) {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                }
    }

    override fun onDestroy() {

    }

    override fun start() {

    }
}
