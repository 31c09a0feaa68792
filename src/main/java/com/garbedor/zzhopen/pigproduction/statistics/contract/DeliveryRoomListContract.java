/*
 * Declares the view and presenter for the statistics delivery room list, which pages through
 * refresh and load-more and offers house choices and ear id suggestions.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.StatisticsDeliveryRoomListBean;

import java.util.List;

/**
 * 统计表----校准记录
 *
 */
public interface DeliveryRoomListContract {

    interface View extends BaseView<Presenter>{

        void initDeliveryRoomList(List<StatisticsDeliveryRoomListBean.ListBean> mList);

        void refreshDeliveryRoomList(List<StatisticsDeliveryRoomListBean.ListBean> mList);

        void addDeliveryRoomList(List<StatisticsDeliveryRoomListBean.ListBean> mList);

        String getEarId();

        void initHouseList(List<PigHouseListBean.ListBean> mList);

        void finishRefreshOrLoadMore(boolean refresh, boolean loadmore);

        void clearList();

        void resetLayoutState();

        void showLoadingDialog();

        void hideLoadingDialog();

        void initFuzzySearch(List<String> mList);
    }

    interface Presenter extends BasePresenter {

        /**
         * Besides the start and end times, initData here also takes a house name.
         */
        void initData(String startTime, String endTime, String houseName);

        void getAllDeliveryRoom(boolean refresh, boolean loadMore, String pigHouseId);

        void getAllPigHouse();

        /**
         * Sends the typed text to the Presenter. The View receives String lists through
         * initFuzzySearch and exposes the chosen ear id through getEarId.
         */
        void getEarId(String matchText);

    }



}
