/*
 * Contract for washing and disinfection records. initData takes only a token and getRecord takes a
 * uuidNum. The view gets the list and the end of refreshing through separate calls, and this
 * Presenter does not extend BasePresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.WashRecordBean

/**
 * 描述： 洗消记录
 */
interface WashRecordContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initRecord(dataList: List<WashRecordBean.ResourcesBean>)

        fun finishRefresh()
    }

    interface Presenter {

        fun initData(loginToken: String)

        fun getRecord(uuidNum: String)

    }

}
