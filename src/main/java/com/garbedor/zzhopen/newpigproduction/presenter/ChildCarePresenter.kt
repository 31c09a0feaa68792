/*
 * Requests commodity pig information from getCommodityPigInfo and passes the returned resources to
 * the view's list. The constructor registers the presenter with the view and obtains the service,
 * and initData stores the token sent with the request. The call runs on an io thread and is
 * observed on the main thread, inside the view's loading dialog. Code "0" fills the list, other
 * codes show desc, and errors show a generic string and are logged.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.ChildCareContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 商品猪管理Presenter
 * */
class ChildCarePresenter(val context: Context, val view: ChildCareContract.View) : ChildCareContract.Presenter {

    private var mLoginToken: String = ""
    private var mService: NewPigProductionService?

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        this.mLoginToken = loginToken
    }

    override fun getPigInfo(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getCommodityPigInfo(mLoginToken,argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean: CommodityPigBean ->
                view.hideLoadingDialog()
                // Only the exact string "0" counts as success. Any other code, including a missing
                // one, falls through to the desc toast.
                if (bean.code == "0")
                    view.initPigInfoList(bean.resources)
                else
                    view.showToastMsg(bean.desc)
            },
                { e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }
}
