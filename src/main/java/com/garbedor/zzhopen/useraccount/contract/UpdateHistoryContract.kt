/*
 * Pairs a view that shows the update-history list and toggles a loading dialog with a presenter
 * that takes a login token and channel name in initData and fetches the list in getUpdateHistory.
 */
package com.garbedor.zzhopen.useraccount.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.useraccount.UpdateHistoryBean

interface UpdateHistoryContract {
    interface View : BaseView<Presenter> {
        fun initUpdateHistory(dataList: List<UpdateHistoryBean.ResourcesBean>)
        fun showLoadingDialog()
        fun hideLoadingDialog()
    }

    interface Presenter {
        fun initData(loginToken: String, cname: String)
        fun getUpdateHistory()
    }
}
