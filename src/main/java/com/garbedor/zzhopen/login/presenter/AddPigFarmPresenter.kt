/*
 * Sends a JSON payload for adding a company and farm through the user service and reports the
 * outcome to its view. The constructor registers with the view and fetches the service. initData
 * should run before setupAddComAndFarm, since until then the token sent is empty. The call runs on
 * the IO scheduler, results arrive on the main thread, and the loading dialog is closed on both
 * the success and the error path.
 */
package com.garbedor.zzhopen.login.presenter

import android.content.Context
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.login.UserService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.login.contract.AddPigFarmContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody

class AddPigFarmPresenter(val context: Context, val view: AddPigFarmContract.View) : AddPigFarmContract.Presenter {

    private var mService: UserService? = null

    private var mLoginToken = ""

    init{
        view.setPresenter(this)
        mService = NetWorkApi.getUserService()
    }
    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun setupAddComAndFarm(json: String) {
        view.showLoadingDialog()

        mService!!.setupAddComAndFarm(mLoginToken, RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bean ->
                    view.hideLoadingDialog()
                    // Code "0" means success; any other code shows the server's desc text as a
                    // toast.
                    if (bean.code == "0"){
                        view.initResult()
                    }else{
                        view.showToastMsg(bean.desc)
                    }
                },{e ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view,e).logError()
                })
    }
}
