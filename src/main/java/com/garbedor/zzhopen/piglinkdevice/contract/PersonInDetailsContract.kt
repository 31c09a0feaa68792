/*
 * Contract for the person entry review detail screen, keyed by checkUserInId. The presenter loads
 * check users and images or attachments for that id, starts file downloads by url, and sends the
 * decision through updatePersonIn. The view receives the lists, the farm name, a download id with
 * its DownloadManager, and initPersonInResult, which carries no data.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import android.app.DownloadManager
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.CheckImgsBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CheckUsersBean

/**
 * 描述： 人员入场审批详情
 */
interface PersonInDetailsContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initPigfarmName(name: String)

        fun initCheckUsers(dataList: List<CheckUsersBean.ResourcesBean>)

        fun initImgAndAnnex(dataList: List<CheckImgsBean.ResourcesBean>)

        /**
         * A Long is how Android's DownloadManager identifies a download, so the view gets that id
         * together with the manager it belongs to.
         */
        fun initDownloadId(id: Long, downloadManager: DownloadManager)

        fun initPersonInResult()
    }

    interface Presenter {

        /**
         * Takes only the token, and the farm id is passed per call to getPigfarmName instead.
         */
        fun initData(loginToken: String)

        fun getCheckUsers(checkUserInId: String)

        fun getImgAndAnnex(checkUserInId: String)

        fun downLoadFile(url: String)

        /**
         * checkUserInId and checkUserIn2Id are separate ids. The decision goes in checkStatus with
         * annotation, and the acting user's account, nickname and head image are sent as text.
         */
        fun updatePersonIn(checkUserInId:String,checkStatus:String,annotation:String,checkUserId:String,checkUserAccount:String,
                           checkNickname:String,checkHeadImg:String,checkUserIn2Id:String)

        fun getPigfarmName(pigfarmId: String)

    }

}
