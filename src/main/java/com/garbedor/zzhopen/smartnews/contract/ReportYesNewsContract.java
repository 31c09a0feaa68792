/*
 * Pairs a Presenter and a View for a paged ReportYesNewsBean list. Unlike the sibling contracts,
 * it has no pigpen contact lookup, and the farm ID is passed again with each list request as well
 * as through initData. The view shows, appends, replaces or clears rows, removes one by position
 * and ends a refresh or load-more.
 */
package com.garbedor.zzhopen.smartnews.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.smartnews.ReportYesNewsBean;

import java.util.List;

public interface ReportYesNewsContract {
    interface Presenter extends BasePresenter {


        /**
         * isRefresh and isLoadMore choose the kind of request, and finishRefreshOrLoadMore takes
         * the same pair.
         */
        void getReportYesNewsList(boolean isRefresh, boolean isLoadMore, String pigfarmId);

        void initData(String loginToken, String pigfarmId);




        void setReaded();
        void deleteNews(int position, String messagePushId);
    }

    interface View extends BaseView<ReportYesNewsContract.Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();


        void initReportYesNewsList(List<ReportYesNewsBean.ResourceBean> resourceBeanList);

        void addReportYesNewsList(List<ReportYesNewsBean.ResourceBean> resourceBeanList);

        void refreshReportYesNewsList(List<ReportYesNewsBean.ResourceBean> resourceBeanList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void clearData();


        void deleteNews( int position);
    }

}
