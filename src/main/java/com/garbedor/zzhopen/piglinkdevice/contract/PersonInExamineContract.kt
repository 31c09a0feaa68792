/*
 * Contract for the person entry review list. getExamineList takes only a refresh flag and has no
 * load-more or filters. The view receives whole lists through initExamineData and ends refreshing
 * with finishRefresh.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.PersonInExamineBean

/**
 * 描述： 人员入场审批
 */
interface PersonInExamineContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun finishRefresh()

        fun initExamineData(dataList: List<PersonInExamineBean.ResourcesBean>)
    }

    interface Presenter {

        fun initData(loginToken: String)

        fun getExamineList(refresh: Boolean)

    }

}
