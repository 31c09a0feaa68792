/*
 * Declares the view and presenter pair for the commercial feed list. The presenter gets the token
 * and farm id through initData, and getCommercialFeed fetches with refresh and load-more flags but
 * no page-size argument. The view sets, replaces, appends or clears the rows and is told which
 * pending indicator to finish.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.remind.CommercialFeedBean;

import java.util.List;

public interface CommercialFeedContract {
    interface View extends BaseView<CommercialFeedContract.Presenter> {
        void initCommercialFeed(List<CommercialFeedBean.ResourceBean> resource);

        void showLoadingDialog();

        void hideLoadingDialog();

        void addCommercialFeed(List<CommercialFeedBean.ResourceBean> recodeList);

        void refreshCommercialFeed(List<CommercialFeedBean.ResourceBean> recodeList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void clearData();
    }

    interface Presenter extends BasePresenter {
        void getCommercialFeed(boolean isRefresh, boolean isLoadMore);

        void initData(String loginToken, String pigfarmId);
    }
}
