/*
 * Drives the screen for submitting an entry request to a pig farm: it shows the farm's name and
 * posts the application. initData stores the login token and the farm id, and getPigfarmName reads
 * both, so initData has to run before it. Each call shows the loading dialog, runs on the IO
 * scheduler, returns on the main thread and hides the dialog. It acts on code "0" and toasts desc
 * otherwise. A thrown error gives a generic toast and is logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.PersonInContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonInPresenter(private val mContext: Context, private val mView: PersonInContract.View)
    : PersonInContract.Presenter {

    private var mLoginToken = ""
    /**
     * This is the farm whose name getPigfarmName fetches; personInApply instead sends its own
     * pigfarmIdIn argument as given.
     */
    private var mPigfarmId = ""
    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getPigfarmName() {
        mView.showLoadingDialog()
        mService!!.getPersonalFactoryData(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // A null pigFarm, or a null or blank name, shows "-", as does a non-zero
                        // code below; a thrown error sets no name.
                        if (it.pigFarm != null && !it.pigFarm.pigfarmName.isNullOrBlank()) {
                            mView.initPigfarmName(it.pigFarm.pigfarmName)
                        } else {
                            mView.initPigfarmName("-")
                        }
                    } else {
                        mView.showToastMsg(it.desc)
                        mView.initPigfarmName("-")
                    }

                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun personInApply(pigfarmIdIn: String, checkInfo: String, timeIn: String,
                               checkUserId: String, checkUserAccount: String, checkNickname: String,
                               checkHeadImg: String, jsonImgs: String, jsonUsers: String) {
        mView.showLoadingDialog()
        // jsonImgs and jsonUsers are forwarded unchanged as strings; no parsing or validation
        // happens here.
        mService!!.personInApply(mLoginToken, pigfarmIdIn, checkInfo, timeIn, checkUserId, checkUserAccount, checkNickname, checkHeadImg, jsonImgs, jsonUsers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")) {
                        // applySuccess takes no data, so the view decides what follows a
                        // successful submission.
                        mView.applySuccess()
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
