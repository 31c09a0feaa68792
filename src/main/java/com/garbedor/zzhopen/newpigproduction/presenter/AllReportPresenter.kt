/*
 * Fetches nine farm report datasets for one date range in parallel and merges them into a single
 * AllReportBean for the view. The constructor binds the view and the service. initData stores the
 * token and farm id that every later request reuses. getReport shows a loading dialog, zips the
 * nine requests on the IO scheduler, and delivers either the combined result or one error on the
 * main thread.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.AllReportBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.AllReportRateBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingInfoBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.ChildBirthRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.DieOutRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PregnancyCheckRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.StockTurnBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.WeaningRecordBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.AllReportContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function9
import io.reactivex.schedulers.Schedulers

class AllReportPresenter(val context: Context, val view: AllReportContract.View) : AllReportContract.Presenter {

    /**
     * Token and farm id keep their initial values until initData runs, and getReport reads them at
     * call time, so initData must be called first.
     */
    private var mLoginToken: String = ""
    private var mPigFarmId: String = ""

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so mService is still
     * null while setPresenter runs; the view should not call getReport from inside setPresenter.
     */
    init {
        view.setPresenter(this)
    }
    private var mService: NewPigProductionService? = null

    init { mService = NetWorkApi.getNewPigProductionService() }

    override fun initData(loginToken: String, pigFarmId: String) {
        mLoginToken = loginToken
        mPigFarmId = pigFarmId
    }

    override fun getReport(startTime: String, endTime: String) {
        view.showLoadingDialog()
        // Each endpoint gets the same startTime and endTime pair under its own key names, for
        // example startBreedTime here and startPreTime below; the !! throws if mService is null.
        val observable1 = mService!!.getBreedingInfoList(mLoginToken, mutableMapOf(Pair("pigfarmId",mPigFarmId),
                Pair("startBreedTime",startTime), Pair("endBreedTime",endTime)))
        val observable2 = mService!!.getPreCheckList(mLoginToken, mutableMapOf(Pair("pigfarmId",mPigFarmId),
                Pair("startPreTime",startTime), Pair("endPreTime",endTime)))
        val observable3 = mService!!.getChildBirthInfo(mLoginToken, mutableMapOf(Pair("pigfarmId",mPigFarmId),
                Pair("startBirthTime",startTime), Pair("endBirthTime",endTime)))
        val observable4 = mService!!.queryWeaningInfo(mLoginToken, mutableMapOf(Pair("pigfarmId",mPigFarmId),
                Pair("startTime",startTime), Pair("endTime",endTime)))
        val observable5 = mService!!.queryStockTurn(mLoginToken, mutableMapOf(Pair("pigfarmId",mPigFarmId),
                Pair("startTurnTime",startTime), Pair("endTurnTime",endTime)))
        val observable6 = mService!!.queryDieOutInfo(mLoginToken, mutableMapOf(Pair("pigfarmId",mPigFarmId),
                Pair("startOutTime",startTime), Pair("endOutTime",endTime)))
        // Each of the last three calls returns an AllReportRateBean, and only their position in
        // the zip (t7, t8, t9) tells them apart.
        val observable7 = mService!!.getPregnancyRate(mLoginToken, mutableMapOf(Pair("pigfarmId",mPigFarmId),
                Pair("startTime",startTime), Pair("endTime",endTime)))
        val observable8 = mService!!.getDeliveryRate(mLoginToken, mutableMapOf(Pair("pigfarmId",mPigFarmId),
                Pair("startTime",startTime), Pair("endTime",endTime)))
        val observable9 = mService!!.getSevenRutRate(mLoginToken, mutableMapOf(Pair("pigfarmId",mPigFarmId),
                Pair("startTime",startTime), Pair("endTime",endTime)))
        // zip waits for an item from all nine sources before building one AllReportBean; if any
        // request errors, the whole zip errors and no partial report reaches the view.
        Observable.zip(observable1, observable2, observable3, observable4, observable5,
                observable6, observable7, observable8, observable9,
                Function9 { t1: BreedingInfoBean, t2: PregnancyCheckRecordBean, t3: ChildBirthRecordBean,
                            t4: WeaningRecordBean, t5: StockTurnBean, t6: DieOutRecordBean,
                            t7: AllReportRateBean, t8: AllReportRateBean, t9: AllReportRateBean ->
                    AllReportBean(t1,t2,t3,t4,t5,t6,
                            t7,t8,t9)
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: AllReportBean ->
                    view.hideLoadingDialog()
                    // Runs on the main thread after the dialog is hidden, so the view can update
                    // its widgets directly.
                    view.initReportData(t)
                }, { e: Throwable ->
                    view.hideLoadingDialog()
                    // A failure in any of the nine requests produces the same generic message; the
                    // specific throwable goes only to LogErrorMsg.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }
}
