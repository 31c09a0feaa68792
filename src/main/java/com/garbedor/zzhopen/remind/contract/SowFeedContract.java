/*
 * Declares the view and presenter pair for the sow feed list. The presenter gets the token and
 * farm id through initData, and getSowFeed fetches with refresh and load-more flags but no page
 * size. The view sets, replaces, appends or clears rows and ends the pending indicator.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.remind.SowFeedBean;

import java.util.List;

public interface SowFeedContract {
    interface View extends BaseView<SowFeedContract.Presenter> {
        void initSowFeed(List<SowFeedBean.ResourceBean> resource);

        void showLoadingDialog();

        void hideLoadingDialog();

        void addSowFeed(List<SowFeedBean.ResourceBean> recodeList);

        void refreshSowFeed(List<SowFeedBean.ResourceBean> recodeList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void clearData();
    }

    interface Presenter extends BasePresenter {
        void getSowFeed(boolean isRefresh, boolean isLoadMore);

        void initData(String loginToken, String pigfarmId);
    }
}
