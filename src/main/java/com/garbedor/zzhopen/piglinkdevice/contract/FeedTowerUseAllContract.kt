/*
 * Declares the contract for feed tower use history. It covers a paged use-or-add list driven by
 * refresh and load-more flags, a use summary over a range, and a child tower list fetched with an
 * argument map. The paged list has both a set callback and an append callback on the View.
 */
package com.garbedor.zzhopen.piglinkdevice.contract

import com.garbedor.zzhopen.base.BaseView
import com.garbedor.zzhopen.data.source.remote.pigLink.ChildFeedTowerBean
import com.garbedor.zzhopen.data.source.remote.pigLink.FeedTowerUseOrAddListBean

interface FeedTowerUseAllContract {
    interface View : BaseView<Presenter> {
        fun showLoadingDialog()
        fun hideLoadingDialog()
        fun initUseOrAddList(dataList: List<FeedTowerUseOrAddListBean.ResourcesBean>)
        /**
         * initUseList and initAddList take String-to-String maps rather than bean lists, and
         * getUseList is the only range request without paging flags.
         */
        fun initUseList(dataList: Map<String, String>)
        fun initAddList(dataList: Map<String, String>)
        fun initChildFeedList(dataList: List<ChildFeedTowerBean.Resource>)
        fun addUseOrAddList(dataList: List<FeedTowerUseOrAddListBean.ResourcesBean>)

        fun finishRefeshOrLoadMore(refresh: Boolean, loadMore: Boolean)
    }

    interface Presenter {
        fun initData(loginToken: String)
        fun getUseOrAddList(
            refresh: Boolean,
            loadMore: Boolean,
            hwNums: String,
            startTime: String,
            endTime: String
        )

        fun getUseList(
            hwNums: String,
            startTime: String,
            endTime: String
        )

        fun getChildFeedList(argMap: MutableMap<String, Any>)
    }
}
