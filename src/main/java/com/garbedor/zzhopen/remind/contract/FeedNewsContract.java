/*
 * Declares the view and presenter pair for feeding reminders and warnings. The view methods use
 * BrithBean.ResourceBean rows and have the same names as in the birth list contract. After
 * initData supplies the token and farm id, getFeedRemind or getFeedWarn fetch with refresh and
 * load-more flags and a num string.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;

import java.util.List;

public interface FeedNewsContract {

    interface View extends BaseView<FeedNewsContract.Presenter> {


        void showLoadingDialog();

        void hideLoadingDialog();

        void addBrithSowPigList(List<BrithBean.ResourceBean> list);

        void refreshBrithSowPigList(List<BrithBean.ResourceBean> list);

        void finishRefreshOrLoadMore(boolean isRefresh,boolean isLoadMore);

        void initBrithSowPigList(List<BrithBean.ResourceBean> list);

        void clearDate();


    }

    interface Presenter extends BasePresenter {


        void initData(String loginToken, String pigfarmId);

        void getFeedRemind(boolean isRefresh, boolean isLoadMore, String num);

        void getFeedWarn(boolean isRefresh, boolean isLoadMore, String num);
    }
}
