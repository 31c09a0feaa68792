/*
 * Pairs a Presenter and a View for a paged list of BatheWarnBean items and a PigpenUserBean
 * contact lookup. The presenter is given a login token and farm ID, then asked for pages. The view
 * gets a first page, an appended page or a replacement list, and is told when a refresh or
 * load-more has ended.
 */
package com.garbedor.zzhopen.smartnews.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.main.BatheWarnBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;

import java.util.List;

public interface BatheWarnContract {
    interface Presenter extends BasePresenter {


        /**
         * Two flags pick the request. BatheWarnFragment passes both false for the first load,
         * isRefresh for pull-to-refresh and isLoadMore for the next page. finishRefreshOrLoadMore
         * takes the same pair.
         */
        void getBatheWarnList(boolean isRefresh, boolean isLoadMore);

        void initData(String loginToken, String pigfarmId);


        void setReaded();


        void deleteNews(int position, String messagePushId);

        void getPigpenUser(String id);
    }

    interface View extends BaseView<BatheWarnContract.Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();


        void initBatheWarnList(List<BatheWarnBean.ResourceBean> resourceBeanList);

        void addBatheWarnList(List<BatheWarnBean.ResourceBean> resourceBeanList);

        void refreshBatheWarnList(List<BatheWarnBean.ResourceBean> resourceBeanList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void clearDate();


        void deleteNews(int position);

        void initPigpenUser(List<PigpenUserBean.ResourceBean> resourceBeans);
    }

}
