/*
 * Declares the view and presenter for feed kind statistics. initData takes the time range and
 * getFeedKindList takes no arguments, so the View receives the whole list at once and has no
 * paging methods.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;

import java.util.List;

/**
 * 统计表--饲料品种
 *
 */
public interface FeedKindContract {

    interface View extends BaseView<Presenter>{


        void setFeedKindList(List<FeedKindBean.ResourceBean> feedKindBean);

        void clearDate();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String dateEnd);

        void getFeedKindList();
    }



}
