/*
 * Fetches six kinds of production records for a single day in parallel: breeding, pregnancy
 * checks, births, weaning, stock turns and die-outs. It merges them into one DailyBean for the
 * view. initData must run first to set the token and farm id that every request carries. getDaily
 * shows the loading dialog before the requests start and hides it on both the success and the
 * error path.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingInfoBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.ChildBirthRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.DailyBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.DieOutRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PregnancyCheckRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.WeaningRecordBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.DailyContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers

/**
 * 生产概况: loads the six production records of one day into a single DailyBean.
 */
class DailyPresenter(val context: Context, val view: DailyContract.View) : DailyContract.Presenter {

    /**
     * Both are empty until initData runs; getDaily sends whatever they hold.
     */
    private var mLoginToken: String = ""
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

    /**
     * time is passed as both the start and the end of each query's range, so every request's range
     * begins and ends at the same value.
     */
    override fun getDaily(time: String) {
        view.showLoadingDialog()
        // Each service call takes its own pair of range keys, e.g. startBreedTime/endBreedTime
        // here and startPreTime/endPreTime for the checks.
        val observable1 = mService!!.getBreedingInfoList(mLoginToken, mutableMapOf(Pair("pigfarmId", mPigFarmId),
                Pair("startBreedTime", time), Pair("endBreedTime", time)))
        val observable2 = mService!!.getPreCheckList(mLoginToken, mutableMapOf(Pair("pigfarmId", mPigFarmId),
                Pair("startPreTime", time), Pair("endPreTime", time)))
        val observable3 = mService!!.getChildBirthInfo(mLoginToken, mutableMapOf(Pair("pigfarmId", mPigFarmId),
                Pair("startBirthTime", time), Pair("endBirthTime", time)))
        val observable4 = mService!!.queryWeaningInfo(mLoginToken, mutableMapOf(Pair("pigfarmId", mPigFarmId),
                Pair("startTime", time), Pair("endTime", time)))
        // Only the commodity deaths and culls (turnType 21) are counted by the view.
        val observable5 = mService!!.queryStockTurn(mLoginToken, mutableMapOf(Pair("pigfarmId", mPigFarmId),
                Pair("turnType", "21"), Pair("startTurnTime", time), Pair("endTurnTime", time)))
        val observable6 = mService!!.queryDieOutInfo(mLoginToken, mutableMapOf(Pair("pigfarmId", mPigFarmId),
                Pair("startOutTime", time), Pair("endOutTime", time)))
        // The explicit parameter types on the lambda let Kotlin infer Function6's type arguments.
        // DailyBean gets the results in the order the six observables are listed.
        Observable.zip(observable1, observable2, observable3, observable4, observable5, observable6,
                Function6 { t1: BreedingInfoBean, t2: PregnancyCheckRecordBean, t3: ChildBirthRecordBean,
                            t4: WeaningRecordBean, t5: StockTurnBean, t6: DieOutRecordBean ->
                    DailyBean(t1, t2, t3, t4, t5, t6)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: DailyBean ->
                    view.hideLoadingDialog()
                    view.initDailyData(t)
                }, { e: Throwable ->
                    view.hideLoadingDialog()
                    // Reached when any one of the six requests fails; the other results are
                    // dropped, so the view gets a toast instead of partial data.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }
}
