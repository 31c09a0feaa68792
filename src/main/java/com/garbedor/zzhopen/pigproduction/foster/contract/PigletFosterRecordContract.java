/*
 * Declares the View and Presenter for a paged list of foster records, filtered by pen and time
 * range. getRecord's two flags choose between a first load, a pull-down refresh and a pull-up
 * load-more, matching the View's init, refresh and add list methods. finishRefreshOrLoadMore ends
 * the gesture, and initHouseList and clearHouse manage the pen choices.
 */
package com.garbedor.zzhopen.pigproduction.foster.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FosterRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface PigletFosterRecordContract {
    interface View extends BaseView<Presenter> {

        void initFosterList(List<FosterRecordBean.ResourceBean> fosterList);

        void addFosterList(List<FosterRecordBean.ResourceBean> fosterList);

        void refreshFosterList(List<FosterRecordBean.ResourceBean> fosterList);

        void clearList();

        void showLoadingDialog();

        void hideLoadingDialog();

        void clearHouse();

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadmore);

        void initHouseList(List<PigHouseListBean.ListBean> houseList);
    }


    interface Presenter extends BasePresenter {

        void initData(String loginToken, String pigfarmId);

        /**
         * Here the time range is passed in as arguments, while the backfat presenter reads its
         * times from its view.
         */
        void getRecord(boolean isRefresh, boolean isLoadmore, String shownQuantity,
                       String startTime, String endTime, String pigPenId);

        void getAllPigHouse(String pigfarmId);
    }
}
