/*
 * Contract for the review list of goods purchase applications. The presenter gets a token and farm
 * id through initData, and getGoodsApplyList takes refresh and load-more flags plus checkUserId.
 * The view can replace its list with initGoodsApplyList or append to it with addGoodsApplyList.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BasePresenter
import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.GoodsBuyExamineBean

/**
 * 描述： 物品购买申请审核
 */
interface GoodsBuyExamineContract {

    interface View : BaseView<Presenter> {

        fun showLoadingDialog()

        fun hideLoadingDialog()

        fun initGoodsApplyList(dataList:List<GoodsBuyExamineBean.ResourcesBean>)

        fun addGoodsApplyList(dataList:List<GoodsBuyExamineBean.ResourcesBean>)

        /**
         * Takes the same two flags as getGoodsApplyList, so the view can tell whether to end its
         * refresh state or its load-more state.
         */
        fun finishRefreshOrLoadMore(isRefresh:Boolean,isLoadingMore:Boolean)
    }

    interface Presenter : BasePresenter {

        fun getGoodsApplyList(isRefresh:Boolean,isLoadingMore:Boolean,checkUserId:String)

        fun initData(loginToken:String,pigfarmId: String)
    }
}
