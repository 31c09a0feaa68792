/*
 * Fetches the farm's sow count, boar count and commodity pig info as three requests, combines
 * their results into one InventoryBean and hands it to the view on the main thread. The
 * constructor registers the presenter with the view and takes its service. initData has to be
 * called before getPigCount, because the requests read the token and farm id it stores. A failed
 * request produces one toast and an error log instead of a partial result.
 */
package com.garbedor.zzhopen.main.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.main.InventoryBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigCountBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.main.contract.InventoryContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * 存栏（首页）: sows, boars and commodity pigs of the farm
 */
class InventoryPresenter(val context: Context, val view: InventoryContract.View) : InventoryContract.Presenter {

    /**
     * Sent with every request; the empty default stays in use until initData runs.
     */
    private var mLoginToken: String = ""
    private var mPigFarmId: String = ""

    /**
     * Assigned in init, so the non-null assertions in getPigCount hold for any constructed
     * instance.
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
        // pigType "0" = sows, "1" = boars
        val sowCount = mService!!.getBreedingPigCount(
            mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "0", "state" to "")
        )
        val boarCount = mService!!.getBreedingPigCount(
            mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "1", "state" to "")
        )
        val commodityPig = mService!!.getCommodityPigInfo(mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId))
        // zip waits for an item from each of the three requests. If any one fails, none of the
        // counts reach the view and the error handler runs instead.
        Observable.zip(sowCount, boarCount, commodityPig,
            Function3<BreedingPigCountBean, BreedingPigCountBean, CommodityPigBean, InventoryBean> { t1, t2, t3 ->
                InventoryBean(t1, t2, t3)
            })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: InventoryBean ->
                view.initPigCount(data)
            }, { throwable: Throwable ->
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, throwable).logError()
            })
    }
}
