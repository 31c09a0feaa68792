/*
 * Loads the update history for a login token and cname and passes the outcome to the contract
 * view. The constructor registers this presenter with the view and gets the service from
 * NetWorkApi. initData must run before getUpdateHistory, or both request values are still empty
 * strings. Each request shows a loading dialog, and both the success path and the error path hide
 * it again.
 */
package com.garbedor.zzhopen.useraccount.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.useraccount.UserAccountService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.useraccount.contract.UpdateHistoryContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UpdateHistoryPresenter(context: Context,view: UpdateHistoryContract.View): UpdateHistoryContract.Presenter {

    private var mContext: Context
    private var mView: UpdateHistoryContract.View

    private var mService: UserAccountService?

    private var mLoginToken:String
    private var mCname:String


    init {
        mContext=context
        mView=view
        mLoginToken=""
        mCname=""
        mView.setPresenter(this)

        mService= NetWorkApi.getUserAccountService()
    }

    /**
     * Stores the values that every later getUpdateHistory call sends; nothing is requested here.
     */
    override fun initData(loginToken: String, cname: String) {
        mLoginToken=loginToken
        mCname=cname
    }

    override fun getUpdateHistory() {
        mView.showLoadingDialog()

        // The request runs on the io scheduler so it stays off the main thread, and results are
        // observed on the main thread so the view calls touch UI safely.
        mService!!.getUpdateHistory(mLoginToken,mCname)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView.hideLoadingDialog()
                // Only code "0" counts as success; any other code shows the server's desc text
                // instead of a list.
                if (TextUtils.equals(it.code,"0")){
                    val mList=it.resources
                    mView.initUpdateHistory(mList)
                }else{
                    mView.showToastMsg(it.desc)
                }
            },{
                mView.hideLoadingDialog()
                // Failures such as network errors show a generic string and are then logged
                // through LogErrorMsg.
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView,it).logError()
            })
    }

}
