/*
 * Contract for the filtered, paged goods entry record. The presenter gets a token and farm id
 * through initData, takes a User in getUser, and loads pages filtered by checkResult, goodsType,
 * sterilizeType, userIdCheck and two submitTime values. The view replaces or appends
 * GoodsInExamineBean items, ends the refresh or load-more state, and takes staff through
 * initUserData.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.User
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CompanyStaffBean
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsInExamineBean

/**
 * 描述： 入场记录
 */
interface GoodsInRecordContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initGoodsInList(dataList: List<GoodsInExamineBean.ResourcesBean>)

        /**
         * This contract names the method finishRefreshOrLoadingMore, while the other record
         * contracts use finishRefreshOrLoadMore, so implementations must match this spelling.
         */
        fun finishRefreshOrLoadingMore(isRefresh:Boolean,isLoadingMore: Boolean)

        fun addGoodsInList(dataList: List<GoodsInExamineBean.ResourcesBean>)

        fun initUserData(userData:List<CompanyStaffBean.ListBean>)
    }

    interface Presenter : BasePresenter {

        fun initData(loginToken: String,pigfarmId: String)

        /**
         * All six filters are Strings, and the two flags have the same roles as in
         * finishRefreshOrLoadingMore.
         */
        fun getGoodsInList(isRefresh: Boolean, isLoadingMore: Boolean, checkResult: String,
                           goodsType:String,sterilizeType:String,userIdCheck:String,submitTime1:String,submitTime2:String)

        fun getUser(user:User)

    }

}
