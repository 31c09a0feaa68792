/*
 * Presenter for the feed-line device screen. getFeedLineList fetches the farm's hardware devices,
 * copies each one into a FeedLineStatusBean.ResourcesBean kept in feedLineList, then requests
 * every entry's status and pushes the refreshed list to the view after each reply. setFeedLine
 * sends an order for one device and, on success, hands over to updateSingleFeedLine. That method
 * polls the device's status until the reported orderNum differs from the status passed in, or
 * until ten polls have run. Requests run on the io scheduler and their callbacks run on the
 * Android main thread, which is where feedLineList is changed.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedLineStatusBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.FeedLineContract

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class FeedLinePresenter(context: Context, view: FeedLineContract.View) :
    FeedLineContract.Presenter {
    private var mContext = context
    private var mView = view
    /**
     * The token and farm id start empty and are filled by initData, so initData has to run before
     * any request, because each request reads them when it is built.
     */
    private var mLoginToken: String = ""
    private var mPigfarmId: String = ""
    private var mService: PigLinkService? = null
    /**
     * The same list instance is shared by the list callbacks and the polling callbacks: beans are
     * changed in place, and this same list is handed to the view each time.
     */
    private var feedLineList: MutableList<FeedLineStatusBean.ResourcesBean> = mutableListOf()

    /**
     * The presenter registers with the view and creates the service at construction, so mService
     * is already set when the request methods dereference it with !!.
     */
    init {
        mView.setPresenter(this)
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {
    }

    override fun initData(loginToken: String, pigfarmId: String) {
        this.mLoginToken = loginToken
        this.mPigfarmId = pigfarmId
    }

    override fun getFeedLineList() {
        mView.showLoadingDialog()
        mService!!.getHwDevices(mLoginToken, mPigfarmId, "", "5")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The loading dialog closes as soon as the device list reply arrives, before any
                // of the per-device status requests below have finished.
                mView.hideLoadingDialog()
                if (it.code == "0") {
                    // The list is cleared before it is refilled so that a repeated call does not
                    // duplicate entries.
                    feedLineList.clear()
                    for (i in it.resource) {
                        val bean = FeedLineStatusBean.ResourcesBean()
                        bean.hwName = i.hwName
                        bean.hwNum = i.hwNum
                        // Every bean starts with orderNum "100A" and keeps that value unless its
                        // own status reply below replaces it.
                        bean.orderNum = "100A"
                        bean.hwDeviceId = i.hwDeviceId.toString()
                        feedLineList.add(bean)
                        // This runs once per added bean, so with three devices the view receives
                        // the list three times, holding one, two and then three entries.
                        mView.initFeedLineList(feedLineList)
                    }
                    // One independent status request is made per bean; replies may arrive in any
                    // order, and each one updates only the bean i that it closed over.
                    for (i in feedLineList) {
                        mService!!.getFeedLineStatus(mLoginToken, i.hwNum)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // A reply whose code is not "0", or that has no resources, leaves
                                // the bean unchanged and does not refresh the view.
                                if (it.code == "0" && it.resources != null) {
                                    i.orderNum = it.resources.orderNum
                                    mView.initFeedLineList(feedLineList)
                                }
                            }, {
                                LogErrorMsg(mView, it).logError()
                            })
                    }
                } else {
                    mView.showToastMsg(it.desc)
                }
            }, {
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, it).logError()
            })
    }

    override fun setFeedLine(hwNum: String, status: String, order: String) {
        mView.showLoadingDialog()
        // Only order is sent to the server, while status is kept for the polling comparison. On
        // code "0" the dialog stays open and updateSingleFeedLine closes it.
        mService!!.setFeedLine(mLoginToken, hwNum, order)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code == "0") {
                    updateSingleFeedLine(hwNum, status)
                } else {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(it.desc)
                }
            }, {
                mView.hideLoadingDialog()
                mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                LogErrorMsg(mView, it).logError()
            })
    }

    // 更新单个（hwNum）的状态
    private fun updateSingleFeedLine(hwNum: String, status: String) {
        // This flag is shared by every tick below; once it is set to false, takeWhile ends the
        // interval at its next tick.
        var isBreak = true
        for (i in feedLineList) {
            if (hwNum == i.hwNum) {
                // The request is built once and subscribed to again on every tick of the interval.
                val feedLineStatus = mService!!.getFeedLineStatus(mLoginToken, i.hwNum)
                // interval combined with take(10) gives ticks l = 0..9; with the extra delay, the
                // first poll runs about 2 s after the order succeeds and the last about 11 s
                // after.
                Observable.interval(
                    1,
                    TimeUnit.SECONDS
                )
                    .take(10)// 最多轮询10次
                    .delay(1, TimeUnit.SECONDS)
                    .takeWhile { isBreak }
                    .subscribeOn(Schedulers.io())//切换被观察者线程
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { l ->
                        feedLineStatus
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                // l == 9L is the tenth and final tick, so no later poll follows
                                // it.
                                if (l == 9L) {
                                    mView.hideLoadingDialog()
                                    mView.showToastMsg("操作失败")
                                }
                                if (it.code == "0" && it.resources != null) {
                                    // This compares the requested status with the status in this
                                    // reply; the stored value is updated below.
                                    if (status != it.resources.orderNum) {
                                        mView.hideLoadingDialog()
                                        mView.showToastMsg("操作成功")
                                        isBreak = false
                                    }
                                    // The bean and the view are updated from every successful
                                    // reply, including replies whose status still equals the
                                    // requested one.
                                    i.orderNum = it.resources.orderNum
                                    mView.initFeedLineList(feedLineList)
                                } else {
                                    if (l == 9L) {
                                        mView.showToastMsg(it.desc)
                                    }
                                }
                            }, {
                                // Errors on earlier ticks are ignored and the next tick retries;
                                // only an error on the last tick is shown and logged.
                                if (l == 9L) {
                                    mView.hideLoadingDialog()
                                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                                    LogErrorMsg(mView, it).logError()
                                }
                            })
                    }
            }
        }
    }

    override fun onDestroy() {

    }
}
