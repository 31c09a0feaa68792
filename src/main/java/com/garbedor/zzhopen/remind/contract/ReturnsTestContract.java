/*
 * Declares the view and presenter pair for a list whose rows reuse BrithBean.ResourceBean. It has
 * two fetchers, getPregnancyRemindList and getCheckRemindList, each taking refresh and load-more
 * flags and a page size as a String. The view sets, replaces, appends or clears rows and finishes
 * the matching refresh or load-more indicator.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;

import java.util.List;

public interface ReturnsTestContract {

    interface View extends BaseView<ReturnsTestContract.Presenter> {


        void showLoadingDialog();

        void hideLoadingDialog();

        void addReturnsTestList(List<BrithBean.ResourceBean> addReturnsTestList);

        void refreshReturnsTestList(List<BrithBean.ResourceBean> refreshReturnsTestList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void initReturnsTestList(List<BrithBean.ResourceBean> initReturnsTestList);

        void clearDate();
    }

    interface Presenter extends BasePresenter {


        void initData(String loginToken, String pigfarmId);

        void getPregnancyRemindList(boolean isRefresh, boolean isLoadMore, String pageSize);

        void getCheckRemindList(boolean isRefresh, boolean isLoadMore, String pageSize);
    }
}
