/*
 * Reads and writes fan setting parameters through PigLinkService. The caller builds the full
 * parameter map. context and view are non-null constructor properties, so the view is called
 * directly without null assertions. initData supplies the login token that both requests send.
 * Both requests show a loading dialog, run on the IO scheduler and report on the main thread,
 * hiding the dialog first.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.FanSettingContract2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FanSettingPresenter2(val context: Context, val view: FanSettingContract2.View) :
    FanSettingContract2.Presenter {
    private var mService: PigLinkService? = null
    private var mLoginToken = ""

    init {
        view.setPresenter(this)
        // The service is obtained after setPresenter, so it is ready once construction finishes.
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * 获取风机设置参数
     */
    override fun getFanArg(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        // argMap is forwarded unchanged; the presenter adds only the login token.
        mService!!.getEnvFanArg2(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                view.hideLoadingDialog()
                // Kotlin's == on String is null-safe equality, so a null code falls through to
                // showing desc, matching the TextUtils.equals checks elsewhere.
                if (bean.code == "0") {
                    view.initFanArg(bean.resources)
                } else {
                    view.showToastMsg(bean.desc)
                }

            }, { e ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view as BaseView<*>, e).logError()
            })

    }

    /**
     * 设置风机参数
     */
    override fun setFanArg(argMap: MutableMap<String, String>) {
        view.showLoadingDialog()
        mService!!.setFanArgs2(mLoginToken, argMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                view.hideLoadingDialog()
                if (bean.code == "0") {
                    // On success the view is not updated with settings from this response; control
                    // passes to queryResult instead.
                    queryResult()
                } else {
                    view.showToastMsg(bean.desc)
                }
            }, { e ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view as BaseView<*>, e).logError()
            })
    }

    private fun queryResult() {

    }


}
