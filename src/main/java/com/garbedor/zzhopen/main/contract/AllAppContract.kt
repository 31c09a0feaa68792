/*
 * Declares the app-list screen's view–presenter pair: the presenter takes a token and farm id,
 * then loads or saves the selection string, and the view gets results and toggles a loading
 * dialog.
 */
package com.garbedor.zzhopen.main.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.main.AllAppIndexBean

interface AllAppContract {
    interface View : BaseView<Presenter> {

        fun initSubResult()

        fun initAppList(appBean: AllAppIndexBean.ResourcesBean?)

        fun showLoadingDialog()

        fun hideLoadingDialog()
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String, pigfarmId: String)

        // 保存app列表选中的数据
        fun subAppList(inxInfo: String)

        // 获取app列表选中的数据
        fun getAppList()
    }
}
