/*
 * Contract for the filtered, paged record of goods purchase applications. The presenter gets a
 * token and farm id through initData, takes a whole User in getUser, and loads pages with nine
 * filters. The view replaces its list with initGoodsApplyList, appends with addGoodsApplyList,
 * ends the matching state through finishRefreshOrLoadMore, and takes a CompanyStaffBean.ListBean
 * list through initUserData.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineBean

/**
 * 描述： 申请购买的审批记录
 */
interface GoodsBuyRecordContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initGoodsApplyList(dataList: List<GoodsBuyExamineBean.ResourcesBean>)

        fun finishRefreshOrLoadMore(isRefresh: Boolean, isLoadingMore: Boolean)

        fun addGoodsApplyList(dataList: List<GoodsBuyExamineBean.ResourcesBean>)

        fun initUserData(userData:List<CompanyStaffBean.ListBean>)

    }

    interface Presenter : BasePresenter {

        /**
         * Every filter is a String, including both createTime values and both applyType values.
         * The two flags play the same roles as in the view's finishRefreshOrLoadMore.
         */
        fun getGoodsApplyList(isRefresh: Boolean, isLoadingMore: Boolean,applyResult: String,applyUserId:String,checkUserId:String,applyType1:String,applyType2:String,
            createTime1:String,createTime2:String)

        /**
         * Takes a whole User object rather than an id, while staff data reaches the view only as
         * CompanyStaffBean.ListBean items.
         */
        fun getUser(user: User)

        fun initData(loginToken: String,pigfarmId: String)

    }

}
