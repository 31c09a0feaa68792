/*
 * Presents a goods purchase application form. It submits the application and looks up the pig farm
 * name through PigLinkService, doing the work on the io scheduler and handling results on the main
 * thread. Both calls use the login token and farm id stored by initData, so initData must run
 * first. A response code of "0" means success.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.GoodsBuyApplyContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GoodsBuyApplyPresenter : GoodsBuyApplyContract.Presenter {

    override fun start() {
    }

    override fun onDestroy() {
    }

    constructor(context: Context, view: GoodsBuyApplyContract.View) {
        mContext = context
        mView = view
        view.setPresenter(this)
        // Fetches the service before any request can run, because the request methods dereference
        // it with !!.
        initService()
    }

    private val mContext: Context
    private val mView: GoodsBuyApplyContract.View

    private var mService: PigLinkService? = null
    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    private var mLoginToken = ""
    private var mPigfarmId = ""
    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    /**
     * All form values go to the service as the given strings. On code "0" only initSubmit is
     * called, so this method hides the loading dialog only on a non-zero code or an error.
     */
    override fun submitGoodsApply(applyCause: String, applyType1: String, applyType2: String, getTime: String, notes: String, goodsCheckImgs: String, checkUsers: String, goodsApplyInfos: String) {
        mService!!.submitGoodApply(mLoginToken, mPigfarmId, applyCause, applyType1, applyType2, getTime, notes, goodsCheckImgs, checkUsers, goodsApplyInfos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (TextUtils.equals(it.code, "0")){
                        mView.initSubmit()
                    }else{
                        mView.hideLoadingDialog()
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    /**
     * Failures here never reach the user: a non-zero code is ignored and errors are only logged.
     */
    override fun getPigfarmName() {
        mService!!.getPersonalFactoryData(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (TextUtils.equals(it.code, "0")){
                        val pigFarmName = it.pigFarm?.pigfarmName
                        // A missing farm, or a null or blank name, shows "-". The !! below holds
                        // because all of those cases take this branch.
                        if (pigFarmName.isNullOrBlank()) mView.initPigfarmName("-")
                        else mView.initPigfarmName(pigFarmName!!)
                    }
                }, {
                    LogErrorMsg(mView, it).logError()
                })
    }

}
