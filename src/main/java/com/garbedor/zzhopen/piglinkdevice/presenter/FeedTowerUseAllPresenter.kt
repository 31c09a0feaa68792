/*
 * Presents feed tower usage data to one view. Each request calls PigLinkService, runs on the io
 * scheduler and delivers its result on the Android main thread before handing lists or messages
 * back to the view. All calls share the login token set by initData, and the paged list also
 * shares the mPageNow counter. A response with code "0" counts as success and passes its resources
 * to the view. Any other code shows the response's desc as a toast, and a thrown error shows a
 * generic message and is logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.content.Context
import android.text.TextUtils
import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.ChildFeedTowerBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.FeedTowerUseAllContract
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FeedTowerUseAllPresenter : FeedTowerUseAllContract.Presenter {

    /**
     * The view gets this presenter right away, and the service is fetched here, so every request
     * method can dereference mService with !!.
     */
    constructor(context: Context, view: FeedTowerUseAllContract.View) {
        mContext = context
        mView = view
        view.setPresenter(this)
        mService = NetWorkApi.getPigLinkService()
    }

    private val mContext: Context
    private val mView: FeedTowerUseAllContract.View
    /**
     * Current page for getUseOrAddList. It starts at 1, goes back to 1 on any call that is not a
     * load-more, and is raised by one before each load-more request.
     */
    private var mPageNow = 1

    private var mService: PigLinkService? = null
    private var mLoginToken = ""
    /**
     * Every request sends mLoginToken, so this should run before any of them.
     */
    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * Sends two independent requests for the same towers and time range that differ only in the
     * type code. Each request fills its own list. The one loading dialog is hidden by whichever
     * response arrives first.
     */
    override fun getUseList(hwNums: String, startTime: String, endTime: String ) {
        mView.showLoadingDialog()

        mService!!.getFeedTowerUseByDay(mLoginToken, hwNums, "0022", startTime, endTime)    //"0022"的结果用于用料列表
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")){
                        mView.initUseList(it.resources)
                    }else{
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })

        mService!!.getFeedTowerUseByDay(mLoginToken, hwNums, "0011", startTime, endTime)    //"0011"的结果用于加料列表
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")){
                        mView.initAddList(it.resources)
                    }else{
                        mView.showToastMsg(it.desc)
                    }
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun getUseOrAddList(refresh:Boolean, loadMore: Boolean, hwNums: String, startTime: String, endTime: String ) {
        mView.showLoadingDialog()

        // Example: after a refresh, two load-more calls ask for pages 2 and 3, and the next
        // refresh asks for page 1 again. The page size is fixed at 50.
        if (loadMore) mPageNow++
        else mPageNow = 1
        mService!!.getFeedTowerUseOrAddList(mLoginToken, hwNums, "", startTime, endTime, mPageNow.toString(), "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mView.hideLoadingDialog()
                    if (TextUtils.equals(it.code, "0")){
                        // A load-more result is appended to the view's list, while any other call
                        // replaces the list.
                        if (loadMore) mView.addUseOrAddList(it.resources)
                        else mView.initUseOrAddList(it.resources)
                    }else{
                        mView.showToastMsg(it.desc)
                    }
                    // Called on success, on a non-zero code and on error alike, so the view's
                    // refresh or load-more indicator stops in every case.
                    mView.finishRefeshOrLoadMore(refresh, loadMore)
                }, {
                    mView.finishRefeshOrLoadMore(refresh, loadMore)
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

    override fun getChildFeedList(argMap: MutableMap<String, Any>) {
        // The dialog is shown once, but each polled response hides it again.
        mView.showLoadingDialog()

        mService!!.getChildFeedList(mLoginToken, argMap)
                .repeatWhen { it -> it.flatMap { Observable.just(1).delay(3, TimeUnit.SECONDS) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mView.getFragmentLifecycle() as ObservableTransformer<Any, Any>)     //轮询时 页面销毁时会停止轮询
                .subscribe({
                    mView.hideLoadingDialog()
                    // The cast is needed because composing with the lifecycle transformer makes
                    // the stream emit Any.
                    val bean = it as ChildFeedTowerBean
                    if (bean.code == "0")
                        mView.initChildFeedList(bean.resources)
                    else
                        mView.showToastMsg(bean.desc)
                }, {
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.resources.getString(R.string.error_presenter))
                    LogErrorMsg(mView, it).logError()
                })
    }

}
