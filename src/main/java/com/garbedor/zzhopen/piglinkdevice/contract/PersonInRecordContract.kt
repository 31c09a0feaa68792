/*
 * Contract for the filtered, paged person entry record. initData takes a token and farm id, and
 * getRecord takes refresh and load-more flags, a farm, a user, checkStatus and a time range. The
 * view replaces or appends records, ends the matching state, and separately receives all farms,
 * the farm name and the record users. This Presenter does not extend BasePresenter.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean
import com.garbedor.zzhopen.data.source.remote.pigLink.CheckUsersBean
import com.garbedor.zzhopen.data.source.remote.pigLink.PersonInExamineBean

/**
 * 描述： 人员入场记录
 */
interface PersonInRecordContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun finishRefreshOrLoadMore(refresh: Boolean, loadMore: Boolean)

        fun initRecord(dataList: List<PersonInExamineBean.ResourcesBean>)

        fun addRecord(dataList: List<PersonInExamineBean.ResourcesBean>)

        fun initAllPigfarm(dataList: List<PigFactoryBean.ResourceBean>)

        fun initPigfarmName(pigfarmName: String)

        fun initRecordUsers(dataList: List<CheckUsersBean.ResourcesBean>)
    }

    interface Presenter {

        fun initData(loginToken: String,pigfarmId: String)

        /**
         * Unlike getPigfarmName, which takes nothing, this takes a pigfarmId on each call, so the
         * record filter can name a farm other than the one given to initData.
         */
        fun getRecord(refresh: Boolean, loadMore: Boolean, pigfarmId : String, userId:String,
                      checkStatus:String,startTime:String,endTime:String)

        /**
         * Keyed by comId rather than by a farm id, and the results reach the view through
         * initAllPigfarm.
         */
        fun getAllPigfarm(comId: String)

        fun getPigfarmName()

        fun getRecordUsers()
    }

}
