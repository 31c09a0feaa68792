/*
 * Pairs a Presenter and a View for a paged list of DryWarnBean items, plus pigpen contact lookup.
 * Credentials go in through initData. getDryWarnList's two flags separate the first load, a
 * refresh and a next page. The view's init, add and refresh methods take each kind of result, and
 * finishRefreshOrLoadMore ends whichever gesture was active.
 */
package com.garbedor.zzhopen.smartnews.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.smartnews.DryWarnBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;

import java.util.List;

public interface DryWarnContract {
    interface Presenter extends BasePresenter {


        void getDryWarnList(boolean isRefresh, boolean isLoadMore);

        void initData(String loginToken, String pigfarmId);


        void setReaded();
        /**
         * Takes the list position for the view's own deleteNews(int) and the message push ID for
         * the request.
         */
        void deleteNews(int position, String messagePushId);

        void getPigpenUser(String pigpenId);
    }

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();


        void initDryWarnList(List<DryWarnBean.ResourceBean> resourceBeanList);

        void addDryWarnList(List<DryWarnBean.ResourceBean> resourceBeanList);

        void refreshDryWarnList(List<DryWarnBean.ResourceBean> resourceBeanList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void clearDate();

        void deleteNews( int position);

        void initPigpenUser(List<PigpenUserBean.ResourceBean> resourceBeans);
    }
}
