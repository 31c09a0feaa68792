/*
 * Drives the screen for adding a reserve-to-boar transfer: it loads the source pens, the batches
 * within a chosen pen and the destination pens, then submits the transfer. Every request follows
 * the same path: show the loading dialog, call the pig production service on the IO scheduler,
 * deliver the result on the main thread, then hide the dialog. A response code of "0" passes the
 * data to the view; any other code shows the server's desc text as a toast. A network or stream
 * error shows a generic error string and logs the throwable. initData must run before any request,
 * because the token and farm id start empty.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.pigproduction.add.contract.ReserveToBoarAddContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Registers itself with the view in init, so the view can call back into this presenter as soon as
 * it is constructed.
 */
class ReserveToBoarAddPresenter(context: Context, view: ReserveToBoarAddContract.View)
    : ReserveToBoarAddContract.Presenter {

    private val mContext: Context
    private val mView: ReserveToBoarAddContract.View

    /**
     * Both stay empty until initData is called, and every service call sends them as they are.
     */
    private var mLoginToken = ""
    private var mPigfarmId = ""

    private val mService: PigProductionService

    init {
        mContext = context
        mView = view
        mView.setPresenter(this)

        mService = NetWorkApi.getPigProductionService()
    }


    /**
     * Only stores the values; it sends no request.
     */
    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    //查询转出猪舍
    override fun getOutPigPens() {
        mView.showLoadingDialog()
        // "4" is the house-type argument for the source pens; getInPigPens sends "5" for the
        // destination list.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "4")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()

                if (TextUtils.equals(it.code, "0")) {
                    mView.initOutPigpens(it.list!!)

                } else {
                    mView.showToastMsg(it.desc)
                }
            }, {
                // The dialog is hidden before the toast, so a failed call does not leave it open.
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, it).logError()
            })
    }

    //查询猪舍下的批次
    override fun getBatch(pigpenId: String) {
        mView.showLoadingDialog()
        // The pen id comes from the source pen the user picked, so this normally follows
        // getOutPigPens; the batches arrive in the resource field, not in list.
        mService.getGrowFatPigpen(mLoginToken, mPigfarmId, pigpenId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()

                if (TextUtils.equals(it.code, "0")) {
                    mView.initBatch(it.resource!!)

                } else {
                    mView.showToastMsg(it.desc)
                }
            }, {
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, it).logError()
            })
    }

    //查询转入猪舍
    override fun getInPigPens() {
        mView.showLoadingDialog()
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "5")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()

                if (TextUtils.equals(it.code, "0")) {
                    mView.initInPigPens(it.list!!)

                } else {
                    mView.showToastMsg(it.desc)
                }
            }, {
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, it).logError()
            })
    }

    //提交
    override fun commitTrans(earNums: String, sex: String, outPatchNum: String,
                             outPigpenId: String, outPigpenName: String,
                             inPigpenId: String, inPigpenName: String, opTime: String) {
        mView.showLoadingDialog()
        // Pen names are sent along with pen ids, so the caller has to pass matching pairs for the
        // source and destination pens.
        mService.commitReserveToBoarAdd(mLoginToken, mPigfarmId,
            earNums, sex, outPatchNum,
            outPigpenId, outPigpenName, inPigpenId,
            inPigpenName, opTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()

                if (TextUtils.equals(it.code, "0")) {
                    // The view gets no payload on success, only the signal that the commit went
                    // through.
                    mView.initCommit()

                } else {
                    mView.showToastMsg(it.desc)
                }
            }, {
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, it).logError()
            })
    }

}
