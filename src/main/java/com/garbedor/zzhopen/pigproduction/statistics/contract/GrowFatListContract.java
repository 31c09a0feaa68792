/*
 * Declares the view and presenter for fattening pigs listed by pen. The View receives pens through
 * setGrowFatPigPenList and receives pigs page by page through init, refresh and add, while the
 * Presenter loads one pen's pigs through getGrowFatListByPigPen.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CommercialPigListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

/**
 * 育肥猪----育肥猪
 *
 */
public interface GrowFatListContract {

    interface View extends BaseView<Presenter>{

        void setGrowFatPigPenList(List<PigHouseListBean.ListBean> mList);

        void initGrowFatPigList(List<CommercialPigListBean.ResourceBean> mList);

        void refreshGrowFatPigList(List<CommercialPigListBean.ResourceBean> mList);

        void addGrowFatPigList(List<CommercialPigListBean.ResourceBean> mList);

        void finishRefreshOrLoadMore(boolean refresh, boolean loadmore);

        void clearList();

        void resetLayoutState();

        /**
         * The pen id and time range getters let the Presenter read the current filters back from
         * the View.
         */
        String getPigpenId();

        void showLoadingDialog();

        void hideLoadingDialog();

        String getStartTime();

        String getEndTime();
    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        /**
         * The flags match View.finishRefreshOrLoadMore, and the house id is the only filter passed
         * in.
         */
        void getGrowFatListByPigPen(boolean refresh, boolean loadmore, String pigHouseId);

        void getAllGrowFatPigpen();

    }



}
