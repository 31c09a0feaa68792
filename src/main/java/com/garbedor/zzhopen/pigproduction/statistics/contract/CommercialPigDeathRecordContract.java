/*
 * Declares the view and presenter for fattening pig death records, a paged list filtered by house
 * and time. getDeathRecordList receives only the flags and a house id. The View therefore exposes
 * every other filter, such as dates, pen name, pen id and getstatas, as getters the Presenter can
 * read.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;

import java.util.List;

/**
 * 育肥猪死亡记录---死亡记录
 *
 */
public interface CommercialPigDeathRecordContract {

    interface View extends BaseView<Presenter>{

        void initDeathRecordPig(List<PigDeathBean.ListBean> mList);

        void refreshDeathRecordPig(List<PigDeathBean.ListBean> mList);

        void addDeathRecordPig(List<PigDeathBean.ListBean> mList);

        void initHouseList(List<PigHouseListBean.ListBean> mList);

        /**
         * There are two pairs of range getters, getDateStart/getDateEnd and
         * getStartTime/getEndTime. Check which pair an implementation fills before relying on
         * either.
         */
        String getDateStart();

        String getDateEnd();

        String getStartTime();

        String getEndTime();

        PigHouseListBean.ListBean getHouseMsgNowIn();


        String getPigpenName();

        String getPigpenId();

        Integer getstatas();

        void finishRefreshOrLoadMore(boolean refresh, boolean loadmore);

        void clearList();

        void resetLayoutState();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        void getDeathRecordList(boolean refresh, boolean loadmore, String pigHouseId);

        void getAllPigHouse();

    }



}
