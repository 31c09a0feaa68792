/*
 * Loads and submits the full application list for one login token and farm id, moving an
 * AllAppContract.View through loading, result and error states. The constructor registers itself
 * on the view and obtains the MainService from NetWorkApi, and initData must run before either
 * request because both read the token and id it stores. Each request subscribes on the io
 * scheduler and observes on the main thread. Code "0" hands the result to the view, any other code
 * shows the server's desc, and a failure shows a generic message and logs the throwable.
 */
package com.garbedor.zzhopen.main.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.main.AllAppIndexBean
import com.garbedor.zzhopen.data.source.remote.main.MainService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean
import com.garbedor.zzhopen.main.contract.AllAppContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 全部应用列表
 */
class AllAppPresenter(context: Context, view: AllAppContract.View) : AllAppContract.Presenter {
    private var mContext: Context
    private var mView: AllAppContract.View
    private var mService: MainService? = null
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    init {
        mContext = context
        mView = view
        // The view holds this presenter as soon as construction ends, before initData supplies the
        // token and id.
        view.setPresenter(this)
        initService()
    }
    /**
     * 实例化请求类
     */
    private fun initService() {
        mService = NetWorkApi.getMainService()
    }

    override fun start() {
    }
    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    /**
     * 取得全部应用
     */
    override fun getAppList() {
        mView.showLoadingDialog()
        mService!!.getAllAppList(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({bean: AllAppIndexBean? ->
                    mView.hideLoadingDialog()
                    // Only the exact string "0" counts as success; a null or any other code goes
                    // to the toast branch.
                    if (TextUtils.equals(bean!!.code,"0")){
                        mView.initAppList(bean.resources)
                    }else{
                        mView.showToastMsg(bean.desc)
                    }
                },{
                    e: Throwable? ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView,e).logError()
                })

    }

    /**
     * 提交编辑好的应用
     */
    override fun subAppList(inxInfo: String) {
        mView.showLoadingDialog()
        // inxInfo is sent unchanged, and success triggers initSubResult without passing any
        // response data back.
        mService!!.subAllApp(mLoginToken, mPigfarmId, inxInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean: UsualDescBean? ->
                    mView.hideLoadingDialog()
                    if(TextUtils.equals(bean!!.code,"0")){
                        mView.initSubResult()
                    }else{
                        mView.showToastMsg(bean.desc)
                    }
                },{
                    e: Throwable? ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView,e).logError()
                })

    }

    override fun onDestroy() {
    }

}
