/*
 * Backs a breeding entry screen with four server calls that share one token: an ear-id search, a
 * pig pen list, a sow batch list and the submission of a breeding record. initData must set the
 * token before any of them runs. Each call runs on the IO scheduler and reports back on the main
 * thread. The three calls that show a dialog hide it on both success and error, treat code "0" as
 * success, and otherwise show the server's desc as a toast.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigBatchBean
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescCodeBean
import com.garbedor.zzhopen.newpigproduction.contract.BreedingInputContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BreedingInputPresenter(val context: Context,val view: BreedingInputContract.View) : BreedingInputContract.Presenter{

    private var mLoginToken: String = ""

    /**
     * Runs before mService is assigned below, because initialisers execute in declaration order.
     */
    init {
        view.setPresenter(this)
    }
    private var mService: NewPigProductionService? = null

    init { mService = NetWorkApi.getNewPigProductionService() }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * Unlike the other three calls, this search shows no dialog and no toast. A non-"0" code is
     * dropped and an error is only logged, so the view's ear id data stays as it was.
     */
    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: BreedingPigRecordBean ->
                    if (t.code == "0"){
                        view.initEarId(t.resources)
                    }
                }, { e: Throwable ->
                    LogErrorMsg(view, e).logError()
                })
    }

    override fun getPigPenList(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPen( mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: PigHouseListBean ->
                    view.hideLoadingDialog()
                    if (t.code == "0"){
                        // Pen data comes from the list field rather than resources, unlike the
                        // other responses here, and is handed to the view as is.
                        val pigBlockInfos:MutableList<PigHouseListBean.ListBean> = t.list
                        view.initPigPen(pigBlockInfos)

                    }else{
                        view.showToastMsg(t.desc)
                    }
                }, { e: Throwable ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * Follows the same dialog and code "0" pattern as getPigPenList; only the endpoint and the
     * view callback differ.
     */
    override fun getSowBatch(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.querySowBatch(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: PigBatchBean ->
                    view.hideLoadingDialog()
                    if (t.code == "0"){
                        view.initSowBatch(t.resources)
                    }else{
                        view.showToastMsg(t.desc)
                    }
                }, { e: Throwable ->
                    view.hideLoadingDialog()
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

    /**
     * On success the view only receives initSubResult, with no payload. On a non-"0" code it gets
     * no success callback and sees the server's desc instead.
     */
    override fun subBreeding(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.insertBreedInfo(mLoginToken, argMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t: UsualDescCodeBean ->
                    view.hideLoadingDialog()
                    if (t.code == "0"){
                        view.initSubResult()
                    }else{
                        view.showToastMsg(t.desc)
                    }
                }, { e: Throwable ->
                    view.hideLoadingDialog()
                    // Transport failures get the generic message, while a submission rejected by
                    // the server shows the server's own text above.
                    view.showToastMsg(context.resources.getString(R.string.error_presenter))
                    LogErrorMsg(view, e).logError()
                })
    }

}
