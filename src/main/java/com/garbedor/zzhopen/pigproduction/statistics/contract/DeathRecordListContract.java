/*
 * Declares the view and presenter for the statistics death record list, which pages through
 * refresh and load-more and is filtered by house, date range and ear id. The View reports its
 * filters through getters, and results come back through init, refresh or add.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DeathRecordListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 统计表----死亡记录
 *
 */
public interface DeathRecordListContract {

    interface View extends BaseView<Presenter>{

        void initDeathRecordPig(List<DeathRecordListBean.ListBean> mList);

        void refreshDeathRecordPig(List<DeathRecordListBean.ListBean> mList);

        void addDeathRecordPig(List<DeathRecordListBean.ListBean> mList);

        void initHouseList(List<PigHouseListBean.ListBean> mList);

        String getDateStart();

        String getDateEnd();

        /**
         * Ear id filter for the query. Unlike the fattening death record contract, this View has
         * no pen name or state getter.
         */
        String getEarId();
        PigHouseListBean.ListBean getHouseMsgNowIn();

        void finishRefreshOrLoadMore(boolean refresh, boolean loadmore);

        void clearList();

        void resetLayoutState();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        void getDeathRecordList(boolean refresh, boolean loadmore, String houseId);

        void getAllPigHouse();

    }



}
