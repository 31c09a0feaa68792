/*
 * Fetches the sow counts for three states as three requests that differ only in the state
 * parameter. It joins them into one SowBean in request order and passes it to the view on the main
 * thread. The constructor links the presenter and the view. initData stores the token and farm id,
 * which getPigCount reads, so it has to be called first.
 */
package com.garbedor.zzhopen.main.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.main.SowBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigCountBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.main.contract.SowContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

/**
 * 母猪（首页）: sows by state
 */
class SowPresenter(val context: Context, val view: SowContract.View) : SowContract.Presenter {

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
     * The requests run on the io scheduler and both handlers run on the main thread, so every view
     * call is made from the UI thread.
     */
    override fun getPigCount() {
        // state "0" 空怀, "1" 妊娠, "2" 哺乳 of the sows (pigType "0")
        val sowCount1 = mService!!.getBreedingPigCount(
            mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "0", "state" to "0")
        )
        val sowCount2 = mService!!.getBreedingPigCount(
            mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "0", "state" to "1")
        )
        val sowCount3 = mService!!.getBreedingPigCount(
            mLoginToken, mutableMapOf("pigfarmId" to mPigFarmId, "pigType" to "0", "state" to "2")
        )
        // The order t1, t2, t3 follows sowCount1 to sowCount3, so SowBean receives the state "0",
        // "1" and "2" counts in that position. A failure in any one request replaces all three
        // counts with a toast.
        Observable.zip(sowCount1, sowCount2, sowCount3,
            Function3<BreedingPigCountBean, BreedingPigCountBean, BreedingPigCountBean, SowBean> { t1, t2, t3 ->
                SowBean(t1, t2, t3)
            })
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data: SowBean ->
                view.initPigCount(data)
            }, { throwable: Throwable ->
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, throwable).logError()
            })
    }
}
