/*
 * Drives the vehicle feedback review detail screen: it loads a review record and its assist
 * record, submits a review result, and downloads an attachment through the system DownloadManager.
 * Each request goes through the shared PigLinkService on an io thread and delivers its result on
 * the main thread. There, a code of "0" passes the payload to the view, and any other code or an
 * error ends in a toast. initData must run before the queries, because every request carries the
 * token it stores.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.garbedor.zzhopen.LogErrorMsg
import com.garbedor.zzhopen.R
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi
import com.garbedor.zzhopen.piglinkdevice.contract.CarExamineDetailsContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * --------------------------车辆反馈详情Presenter--------------------------
 */
class CarExamineDetailsPresenter(context: Context, view: CarExamineDetailsContract.View) : CarExamineDetailsContract.Presenter {

    /**
     * Ui
     */
    private val mContext = context

    private val mView = view

    /**
     * Token sent with every request; calls made before initData send the initial empty string.
     */
    private var mLoginToken = ""

    private var mService: PigLinkService? = null

    init {
        mView.setPresenter(this)
        // The service is fetched once here, and every later mService!! relies on this call having
        // returned non-null.
        initService()
    }

    private fun initService() {
        mService = NetWorkApi.getPigLinkService()
    }

    override fun start() {
    }

    override fun onDestroy() {
    }

    /**
     * 初始化数据
     */
    override fun initData(loginToken: String) {
        mLoginToken = loginToken
    }

    /**
     * 查询车辆审核单详情数据
     */
    override fun queryCarExamine(examineId: String) {
        mView.showLoadingDialog()
        // The record and assist requests run at the same time. Each one calls showLoadingDialog
        // before it starts and hideLoadingDialog when it finishes, in whichever order the
        // responses arrive.
        mService!!.getSingleCarRecord(mLoginToken, examineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    mView.hideLoadingDialog()
                    when (TextUtils.equals(t.code, "0")) {
                        true -> {
                            mView.initExamineData(t.resources)
                        }
                        false -> {
                            // Unlike the assist branch below, a failed record query toasts the
                            // response code itself rather than its desc.
                            mView.showToastMsg(t.code)
                        }
                    }
                }, { error ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.getString(R.string.error_presenter))
                    LogErrorMsg(mView, error).logError()
                })

        // 车辆辅助单
        mView.showLoadingDialog()
        mService!!.getSingleCarAssist(mLoginToken, examineId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    mView.hideLoadingDialog()
                    when (TextUtils.equals(t.code, "0")) {
                        true -> {
                            val bean = t.resources
                            mView.initAssistData(bean)
                        }
                        false -> {
                            mView.showToastMsg(t.desc)
                        }
                    }
                }, { error ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.getString(R.string.error_presenter))
                    LogErrorMsg(mView, error).logError()
                })
    }


    /**
     * 提交车辆反馈审核结果
     */
    override fun carExamineInfo(deconCheck2Id: String, assistId: String, checkResult: String,
                                checkUserId: String, checkUserPhone: String, checkUserName: String,
                                checkUserHeadImg: String, assistInfo: String) {
        mView.showLoadingDialog()
        // The eight arguments are passed through unchanged after the token; on code "0" the view
        // is only told that the submission succeeded.
        mService!!.examineInfo(mLoginToken, deconCheck2Id, assistId, checkResult, checkUserId, checkUserPhone, checkUserName, checkUserHeadImg, assistInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    mView.hideLoadingDialog()
                    when (TextUtils.equals(t.code, "0")) {
                        true -> {
                            mView.initSuccess()
                        }
                        false -> {
                            mView.showToastMsg(t.desc)
                        }
                    }
                }, { error ->
                    mView.hideLoadingDialog()
                    mView.showToastMsg(mContext.getString(R.string.error_presenter))
                    LogErrorMsg(mView, error).logError()
                })
    }

    override fun downLoadFile(url: String) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! below
        // then throws.
        val file = mContext.getExternalFilesDir("annex")
        // 已经下载过，找到文件,先删除,再下载
        val filePath = file!!.absolutePath
        // 使用系统下载文件
        val spURL = url.split("/")
        // The file name is whatever follows the last "/", so "files/annex/report.pdf" gives
        // "report.pdf", and a query string after the name stays part of it.
        val fileName = spURL.last()
        val myFile = File(filePath, fileName)
        // The delete targets the same annex directory and name that the request below is given, so
        // a file left by an earlier download is cleared before the new one is queued.
        if (myFile.exists()) {
            myFile.delete()
        }
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDestinationInExternalFilesDir(mContext, "annex", fileName)
        // 显示下载界面
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        // 获取系统服务 进行下载
        val downloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue only queues the download and returns its id at once. The id and the manager go
        // to the view so it can refer to this download afterwards.
        val downloadID = downloadManager.enqueue(request)
        mView.initDownloadId(downloadID, downloadManager)
    }
}
