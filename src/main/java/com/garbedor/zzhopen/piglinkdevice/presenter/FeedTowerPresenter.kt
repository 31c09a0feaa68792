/*
 * Fetches feed-tower data for a view through the PigLink service and hands the results back to it
 * on the main thread. initData stores the token and farm id that every later request reads, so it
 * must run before any fetch method. Each fetch shows the loading dialog, runs its request on the
 * io scheduler and hides the dialog again on both the success and the error path. Screens that
 * need several requests combine them with Observable.zip, so the view gets one bean only after
 * every request has emitted, and an error from any of them goes to the shared
 * toast-and-LogErrorMsg path.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerArgsBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerRemainAndArgsBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerRemainBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerUseOrAddBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerUserOrAddAllBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.FeedTowerContract
import com.garbedor.zzhopen.utils.TimeUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers

import java.util.Date

class FeedTowerPresenter(context: Context,
                         view: FeedTowerContract.View): FeedTowerContract.Presenter {

    private var mContext: Context = context

    private var mView: FeedTowerContract.View = view

    /**
     * Nullable, but every request dereferences it with !!, so a null from
     * NetWorkApi.getPigLinkService() throws NullPointerException on the first fetch.
     */
    private var mService : PigLinkService?

    private var mLoginToken = ""

    private var mPigfarmId = ""

    init {
        view.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        mLoginToken = loginToken
        mPigfarmId = pigfarmId
    }

    override fun getFeedTowerList() {
        mView.showLoadingDialog()
        mService!!.getHwDevices(mLoginToken,mPigfarmId,"","7")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    // Only a "0" code counts as success; any other code shows the server's desc
                    // text instead of the device list.
                    if (TextUtils.equals(it.code,"0")){
                        mView.initHwDeviceAllBean(it.resource)
                    }else{
                        mView.showToastMsg(it.desc)
                    }
                },{
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView,it).logError()
                })
    }

    override fun getTodayUse(hwNums: String) {
        mView.showLoadingDialog()
        // The request window covers today from 00:00:00 to 23:59:59, built from the date string
        // TimeUtils gives for the current time.
        val date = TimeUtils.getMonthDateString(Date())
        mService!!.getFeedTowerUseOrAdd(mLoginToken,hwNums,"0022","$date 00:00:00","$date 23:59:59")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                    mView.hideLoadingDialog()
                    // A code other than "0" reaches no view method here, so the dialog just
                    // closes.
                    if (TextUtils.equals(it.code,"0")){
                        mView.initTodayUse(it.resources)
                    }
                },{
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView,it).logError()
                })
    }

    override fun getTowerRemain(hwNums: String) {
        mView.showLoadingDialog()
        val bean1 = mService!!.getFeedTowerRemain(mLoginToken,hwNums)
        val bean2 = mService!!.getFeedTowerArgs(mLoginToken,hwNums)
        // zip waits for both the remain and the args responses and pairs them into one
        // FeedTowerRemainAndArgsBean; the code fields inside them are not checked here, so the
        // view receives both beans as returned.
        Observable.zip(bean1, bean2, BiFunction<FeedTowerRemainBean, FeedTowerArgsBean, FeedTowerRemainAndArgsBean> { t1, t2 ->
            val remainAndArgs = FeedTowerRemainAndArgsBean()
            remainAndArgs.remainBean = t1
            remainAndArgs.argsBean = t2
            remainAndArgs
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            mView.hideLoadingDialog()
            mView.initTowerRemain(it)
        },{
            mView.hideLoadingDialog()
            mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
            LogErrorMsg(mView,it).logError()
        })
    }

    override fun getFeedInfo(hwNums: String) {
        mView.showLoadingDialog()
        // myDate and lastDay bound single-day windows, while date and lastMonth are month strings
        // that get "-01" appended for the first day and TimeUtils.getLastDayofMonth for the last
        // day.
        val myDate = TimeUtils.getMonthDateString(Date())
        val date = TimeUtils.getYearMonthDateString(Date())
        val lastDay = TimeUtils.getBeforeDate()
        val lastMonth = TimeUtils.getLastMonthDate()
        val bean1 = mService!!.getFeedTowerUseOrAdd(mLoginToken,hwNums,"0022","$date-01 00:00:00","${TimeUtils.getLastDayofMonth(date)} 23:59:59")
        // Unlike the other five requests, this one passes empty strings for both bounds, and its
        // result is stored as allUse.
        val bean2 = mService!!.getFeedTowerUseOrAdd(mLoginToken,hwNums,"0022","","")
        val bean3 = mService!!.getFeedTowerUseOrAdd(mLoginToken,hwNums,"0011","$date-01 00:00:00","${TimeUtils.getLastDayofMonth(date)} 23:59:59")
        val bean4 = mService!!.getFeedTowerUseOrAdd(mLoginToken,hwNums,"0011","$lastMonth-01 00:00:00","${TimeUtils.getLastDayofMonth(lastMonth)} 23:59:59")
        val bean5 = mService!!.getFeedTowerUseOrAdd(mLoginToken,hwNums,"0011","$myDate 00:00:00","$myDate 23:59:59")
        val bean6 = mService!!.getFeedTowerUseOrAdd(mLoginToken,hwNums,"0011","$lastDay 00:00:00","$lastDay 23:59:59")
        // Results are assigned by position: the two "0022" requests fill thisMonthUse and allUse,
        // and the four "0011" requests fill thisMonthAdd, lastMonthAdd, todayAdd and yesterdayAdd,
        // so reordering the sources without reordering t1 to t6 would mix the fields up.
        Observable.zip(bean1,bean2,bean3,bean4,bean5,bean6,Function6 <FeedTowerUseOrAddBean,FeedTowerUseOrAddBean,FeedTowerUseOrAddBean,FeedTowerUseOrAddBean,FeedTowerUseOrAddBean,FeedTowerUseOrAddBean,FeedTowerUserOrAddAllBean>{
            t1, t2, t3, t4, t5, t6 ->
            val allBean = FeedTowerUserOrAddAllBean()
            allBean.thisMonthUse = t1
            allBean.allUse = t2
            allBean.thisMonthAdd = t3
            allBean.lastMonthAdd = t4
            allBean.todayAdd = t5
            allBean.yesterdayAdd = t6
            allBean
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            mView.hideLoadingDialog()
            mView.initFeedInfo(it)
        },{
            mView.hideLoadingDialog()
            mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
            LogErrorMsg(mView,it).logError()
        })
    }
}
