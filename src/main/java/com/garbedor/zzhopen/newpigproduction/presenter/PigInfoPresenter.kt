/*
 * Fetches pig records, pen sow data and ear-number suggestions from the remote production service
 * for a PigInfoContract view, and passes the results to that view. The constructor registers with
 * the view and gets the service, and initData stores the login token that each later request
 * sends, so initData should run before any fetch. Each request runs on the IO scheduler and is
 * handled on the Android main thread. There a response code of "0" leads to the matching view init
 * call, and any other code shows the response's desc through showToastMsg. getPigInfo and
 * getPigPenSow show a loading dialog around their call, while searchEarId shows none.
 */
package com.garbedor.zzhopen.newpigproduction.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean
import com.garbedor.zzhopen.data.source.remote.newpigproduction.BreedingPigRecordBean2
import com.garbedor.zzhopen.data.source.remote.newpigproduction.NewPigProductionService
import com.garbedor.zzhopen.data.source.remote.newpigproduction.PigPenSowBean
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.newpigproduction.contract.PigInfoContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PigInfoPresenter(
    val context: Context, val view: PigInfoContract.View
) : PigInfoContract.Presenter {

    /**
     * Each request reads this when it is called, so a token set by a later initData applies only
     * to requests made after it.
     */
    private var mLoginToken = ""

    private var mService: NewPigProductionService? = null

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getNewPigProductionService()
    }

    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    override fun getPigInfo(argMap: Map<String, String>) {
        view.showLoadingDialog()
        // The dialog is hidden in both the success and the error callback, so it is closed
        // whichever way the request ends.
        mService!!.getPigInfoRecord(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ breedingPigRecordBean2: BreedingPigRecordBean2 ->
                view.hideLoadingDialog()
                if (breedingPigRecordBean2.code == "0") {
                    view.initPigInfo(breedingPigRecordBean2.resources.data, breedingPigRecordBean2.resources.count)
                } else {
                    view.showToastMsg(breedingPigRecordBean2.desc)
                }
            }, { throwable: Throwable ->
                view.hideLoadingDialog()
                // A thrown error shows a generic string resource instead of a server message, and
                // the throwable is passed to LogErrorMsg along with the view.
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, throwable).logError()
            })
    }

    override fun getPigPenSow(argMap: Map<String, String>) {
        view.showLoadingDialog()
        mService!!.getPigPenSow(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ pigPenSowBean: PigPenSowBean ->
                view.hideLoadingDialog()
                if (pigPenSowBean.code == "0") {
                    view.initPigPenSow(pigPenSowBean.resources)
                } else {
                    view.showToastMsg(pigPenSowBean.desc)
                }
            }, { throwable: Throwable ->
                view.hideLoadingDialog()
                view.showToastMsg(context.resources.getString(R.string.error_presenter))
                LogErrorMsg(view, throwable).logError()
            })
    }

    override fun searchEarId(argMap: Map<String, String>) {
        mService!!.getPigInfoLike(mLoginToken, argMap).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ breedingPigRecordBean: BreedingPigRecordBean ->
                if (breedingPigRecordBean.code == "0") {
                    // Keeps only earNum from each record, in response order. An empty resources
                    // list still calls initEarId with an empty list, while a code other than "0"
                    // makes no view call at all.
                    val list = mutableListOf<String>()
                    for (resource in breedingPigRecordBean.resources) {
                        list.add(resource.earNum)
                    }
                    view.initEarId(list)
                }
            }, { throwable: Throwable ->
                LogErrorMsg(view, throwable).logError()
            })
    }
}
