/*
 * Declares the view and presenter for the piglet statistics list, which pages through refresh and
 * load-more. The Presenter receives the time window in initData, while the View also exposes
 * getStartTime, getEndTime and the current house, so either side can hold the filters.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CommercialPigListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 统计表----仔猪列表
 *
 */
public interface ChildPigListContract {

    interface View extends BaseView<Presenter>{
        void initPigStatisticsList(List<CommercialPigListBean.ResourceBean> mList);

        void refreshChildPig(List<CommercialPigListBean.ResourceBean> mList);

        void addChildPig(List<CommercialPigListBean.ResourceBean> mList);

        void initHouseList(List<PigHouseListBean.ListBean> mList);

        String getStartTime();

        String getEndTime();

        PigHouseListBean.ListBean getHouseMsgNowIn();

        void finishRefreshOrLoadMore(boolean refresh, boolean loadmore);

        void clearList();

        void resetLayoutState();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        /**
         * Takes only the two paging flags and a house id, so the time range does not come in as a
         * parameter here.
         */
        void getAllChildPigList(boolean refresh, boolean loadmore, String pigHouseId);

        void getAllPigHouse();

    }



}
