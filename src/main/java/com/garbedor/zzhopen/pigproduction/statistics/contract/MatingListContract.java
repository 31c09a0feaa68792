/*
 * Declares the view and presenter for the mating statistics list, which pages through refresh and
 * load-more and is filtered by pen id. The date range exists both in initData and in the View
 * getters.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PregnantListBean;

import java.util.List;

/**
 * 配种舍----统计表---与配种记录一样
 *
 */
public interface MatingListContract {

    interface View extends BaseView<Presenter>{

        void initMatingStatisticsList(List<PregnantListBean.ListBean> mList);

        void refreshMating(List<PregnantListBean.ListBean> mList);

        void addMating(List<PregnantListBean.ListBean> mList);

        void finishRefreshOrLoadMore(boolean refresh, boolean loadMore);

        void clearList();

        void resetLayoutState();

        String getDateStart();

        String getDateEnd();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        /**
         * The flags match View.finishRefreshOrLoadMore, and the pen id is the only filter passed
         * in.
         */
        void getAllMatingList(boolean refresh, boolean loadMore, String pegpenId);
    }



}
