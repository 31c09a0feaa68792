/*
 * Declares the presenter and view pair for the paged back-fat list. The presenter fetches list
 * pages by date range and pen, with refresh and load-more flags, and can also fetch ear numbers
 * and all pig houses. The view shows, replaces, appends or clears entries, and hands its chosen
 * start and end times back.
 */
package com.garbedor.zzhopen.pigproduction.backfat.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 功能：背膘列表
 */

public interface BackfatListContract {

    interface Presenter extends BasePresenter {
        //初始化数据
        void initData(String earOrCode, String startTime);

      //获取背膘列表
        void getBackfatList(boolean isRefresh, boolean isLoadMore,String beginDate,String endDate, String penId);

        //获取耳号
        void getEarId(String code);
        //获取全部猪舍
        void getAllPigHouse();
    }

    /**
     * Besides display callbacks, the view also returns values, namely the chosen start and end
     * times.
     */
    interface View extends BaseView<Presenter> {

        //初始背膘列表
        void initBackfatList(List<BackfatListBean.ResourceBean> resourceBeanList);
        //完成刷新或加载更多
        void finishRefreshOrLoadMore(boolean isRefresh, boolean haveMoreData);
        //刷新背膘记录
        void refreshBackfatList(List<BackfatListBean.ResourceBean> resourceBeanList);
        //添加背膘记录
        void addBackfatList(List<BackfatListBean.ResourceBean> resourceBeanList) ;
        //初始化耳号列表
        void initFuzzySearch(List<String> earIdList);

        /**
         * Receives the pig house list for selection.
         */
        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        void showLoadingDialog();

        void hideLoadingDialog();
        /**
         * Returns the chosen start time as a string.
         */
        String getStartTime();
        String getEndTime();
        /**
         * Empties the shown list without supplying new entries.
         */
        void clearList();
    }
}
