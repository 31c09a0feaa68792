/*
 * Declares the contract for one car report's detail page. queryCarExamine loads a report by
 * deconCheckId, carExamineInfo submits a review result with the reviewer's details and assist
 * info, and downLoadFile fetches a file by url. The View receives the report, the assist list, a
 * success signal and a download id.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import android.app.DownloadManager
import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineAssistBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CarExamineBean3

interface CarExamineDetailsContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()

        /**
         * 初始化数据
         */
        fun initExamineData(data: CarExamineBean3.ResourcesBean)
        fun initSuccess()
        fun initAssistData(data: List<CarExamineAssistBean.ResourcesBean>)
        /**
         * Passes the download id together with the Android DownloadManager, so the view can track
         * that download without holding its own manager.
         */
        fun initDownloadId(id: Long, downloadManager: DownloadManager)
    }

    interface Presenter : BasePresenter {
        fun initData(loginToken: String)
        fun carExamineInfo(
            deconCheck2Id: String,
            assistId: String,
            checkResult: String,
            checkUserId: String,
            checkUserPhone: String,
            checkUserName: String,
            checkUserHeadImg: String,
            assistInfo: String
        )

        fun queryCarExamine(deconCheckId: String)
        fun downLoadFile(url: String)
    }
}
