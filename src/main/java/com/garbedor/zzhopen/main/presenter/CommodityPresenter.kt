/*
 * Loads the three commodity pig counts for one farm in parallel and hands them to the view as one
 * CommodityBean. initData must run before getPigCount, or the token and farm id are still at their
 * initial values when the three requests go out. The init block registers this presenter with the
 * view and gets the service, so the view has its presenter as soon as this object exists.
 */
package com.garbedor.zzhopen.main.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.main.CommodityBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.main.contract.CommodityContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * 商品猪（首页）: piglets, nursery and finishing pigs
 */
class CommodityPresenter(val context: Context, val view: CommodityContract.View) : CommodityContract.Presenter {

    private var mLoginToken: String = ""
    private var mPigFarmId: String = ""

    /**
     * Set once in init; the !! calls in getPigCount throw if NetWorkApi gave back null.
     */
    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String, pigFarmId: String) {
        mLoginToken = loginToken
        mPigFarmId = pigFarmId
    }

    override fun getPigCount() {
        // pigType "5" 仔猪, "6" 保育, "2" 育肥
        val piglet = mService!!.getCommodityPigInfo(
            mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId, "pigpenId" to "", "pigType" to "5")
        )
        val childCare = mService!!.getCommodityPigInfo(
            mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId, "pigpenId" to "", "pigType" to "6")
        )
        val fattening = mService!!.getCommodityPigInfo(
            mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId, "pigpenId" to "", "pigType" to "2")
        )
        // zip emits only after all three replies arrive; if any one request fails, the error
        // branch runs and the view gets no partial counts.
        Observable.zip(piglet, childCare, fattening,
            Function3<CommodityPigBean, CommodityPigBean, CommodityPigBean, CommodityBean> { t1, t2, t3 ->
                CommodityBean(t1, t2, t3)
            })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: CommodityBean ->
                view.initPigCount(data)
            }, { throwable: Throwable ->
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                // The user sees only a generic string, while the throwable itself goes to
                // LogErrorMsg.
                LogErrorMsg(view, throwable).logError()
            })
    }
}
