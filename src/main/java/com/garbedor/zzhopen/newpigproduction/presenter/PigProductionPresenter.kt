/*
 * Loads breeding-pig and commodity-pig counts for one farm and hands them to a
 * PigProductionContract view. initData stores the login token and farm id that both requests send,
 * so it must run first. getBreedingPigCount sends five count queries that differ only in pigType
 * and state, zips their responses into one string map and delivers it on the main thread.
 * getCommodityPigCount makes a single request and passes its resources to the view. Failures show
 * a generic error toast and are handed to LogErrorMsg.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigCountBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.CommodityPigBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.PigProductionContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers

class PigProductionPresenter(
    val context: Context, val view: PigProductionContract.View
) : PigProductionContract.Presenter {

    private var mLoginToken: String = ""
    /**
     * Sent as the pigfarmId argument in every request this class builds.
     */
    private var mPigFarmId: String = ""

    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String, pigFarmId: String) {
        mLoginToken = loginToken
        mPigFarmId = pigFarmId
    }

    override fun getBreedingPigCount() {
        // All five queries send the same farm id. The first two vary pigType with an empty state,
        // and the last three keep pigType "0" and set state to "0", "1" and "2".
        val allBreedingPig = mService!!.getBreedingPigCount(
            mLoginToken,
            mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "0", "state" to "")
        )
        val allBreedingSow = mService!!.getBreedingPigCount(
            mLoginToken,
            mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "1", "state" to "")
        )
        val onlyBreedingSow = mService!!.getBreedingPigCount(
            mLoginToken,
            mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "0", "state" to "0")
        )
        val onlyPregnantSow = mService!!.getBreedingPigCount(
            mLoginToken,
            mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "0", "state" to "1")
        )
        val onlyLactatingSow = mService!!.getBreedingPigCount(
            mLoginToken,
            mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "0", "state" to "2")
        )
        // Result keys: "0"/"1" per pig type, "00"/"01"/"02" per state of pig type 0; "" when a request failed
        Observable.zip(
            allBreedingPig,
            allBreedingSow,
            onlyBreedingSow,
            onlyPregnantSow,
            onlyLactatingSow,
            Function5<BreedingPigCountBean,
                    BreedingPigCountBean,
                    BreedingPigCountBean,
                    BreedingPigCountBean,
                    BreedingPigCountBean,
                    Map<String, String>> { t1, t2, t3, t4, t5 ->
                val map = HashMap<String, String>()
                // Each slot is filled on its own. For example, if t3 has code "0" and resources
                // 35, map["00"] becomes "35", while a t4 with any other code sets map["01"] to ""
                // and leaves the other keys unaffected.
                if (t1.code == "0") {
                    map["0"] = t1.resources.toString()
                } else map["0"] = ""
                if (t2.code == "0") {
                    map["1"] = t2.resources.toString()
                } else map["1"] = ""
                if (t3.code == "0") {
                    map["00"] = t3.resources.toString()
                } else map["00"] = ""
                if (t4.code == "0") {
                    map["01"] = t4.resources.toString()
                } else map["01"] = ""
                if (t5.code == "0") {
                    map["02"] = t5.resources.toString()
                } else map["02"] = ""
                // Zip calls this function once, after each of the five sources has emitted. An
                // error from any single request skips it and goes straight to the error handler,
                // so the view then gets no partial counts.
                return@Function5 map
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ map: Map<String, String> ->
                view.initBreedingPigCount(map)
            }, { throwable: Throwable ->
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, throwable).logError()
            })
    }

    override fun getCommodityPigCount() {
        // Unlike the other requests in this class, this one shows no loading dialog and does not
        // check the response code, so resources reach initCommodityPigCount whatever the code is.
        mService!!.getCommodityPigInfo(mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ commodityPigBean: CommodityPigBean ->
                view.initCommodityPigCount(commodityPigBean.resources)
            }, { throwable ->
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, throwable).logError()
            })
    }
}
