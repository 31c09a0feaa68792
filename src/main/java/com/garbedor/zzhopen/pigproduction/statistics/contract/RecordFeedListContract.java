/*
 * Contract for a paged record of piglet feed use, filtered by date range, pig house and feed type.
 * The presenter loads the feed kinds and feed houses for the filter pickers. It then loads records
 * with load-more and all-data flags. The view exposes its current picks through getters and gets
 * rows back through its init, refresh and add methods.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.AllFeedListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface RecordFeedListContract {

    interface View extends BaseView<Presenter> {

        /**
         * Shows the loading dialog that hideLoadingDialog closes.
         */
        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * Restores the list layout to its default state.
         */
        void resetLayoutState();

        //初始化仔猪饲料使用列表
        void initRecordList(List<AllFeedListBean.ListBean> allFeedList);

        //添加数据（分页加载功能）
        void addRecordFeed(List<AllFeedListBean.ListBean> list);

        //清除list中的数据
        void clearList();
        //刷新仔猪饲料使用列表
        void refreshRecordFeed(List<AllFeedListBean.ListBean> allFeedList);

        //完成下拉刷新上拉加载功能
        void finishRefreshOrLoadMore(boolean isLoadMore, boolean isAllData);

        //初始化猪舍名称
        void initFeedHouseList(List<PigHouseListBean.ListBean> houseList);

        //初始化模糊搜索list
        void initFeedList(List<FeedKindBean.ResourceBean> allFeed);

        //获取猪舍的名字
        PigHouseListBean.ListBean getFeedHouseMsgNowIn();

        //获取饲料的名字
        FeedKindBean.ResourceBean getFeedMsgNowIn();
        //获取猪舍类型
        String getPigpenType();
        //获取饲料名字
        String getFodderPenType();
    }

    /**
     * getAllRecordFeedList takes the feed type as an argument, while the house and feed picks are
     * read through the view's getters.
     */
    interface Presenter extends BasePresenter {
        //进行初始化设定
        void initData(String startDay,String endDay);

        //获取所有的饲料类型
        void getAllPigFeed();

        //获取所有的饲料猪舍
        void getAllPigFeedHouse();

        //获取所有所筛选的饲料使用档案
        void getAllRecordFeedList(boolean isLoadMore, boolean isAllData, String feedtype);
    }
}
