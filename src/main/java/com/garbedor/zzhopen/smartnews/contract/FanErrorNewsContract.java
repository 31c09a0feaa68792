/*
 * Pairs a Presenter and a View for a paged list of FanErrorNewsBean items and pigpen contacts.
 * After initData supplies a token and farm ID, getFanErrorNewsList is called with
 * refresh/load-more flags. The view has one method for each kind of result, init, add and refresh,
 * plus clearing, single-row removal and a call that closes the active gesture.
 */
package com.garbedor.zzhopen.smartnews.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.smartnews.FanErrorNewsBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;

import java.util.List;

public interface FanErrorNewsContract {
    interface Presenter extends BasePresenter {


        void getFanErrorNewsList(boolean isRefresh, boolean isLoadMore);

        void initData(String loginToken, String pigfarmId);


        void setReaded();

        /**
         * Position lets the view drop the matching row; the push ID names the message on the
         * server side.
         */
        void deleteNews(int position, String messagePushId);

        void getPigpenUser(String id);
    }

    interface View extends BaseView<FanErrorNewsContract.Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();


        void initFanErrorNewsList(List<FanErrorNewsBean.ResourceBean> resourceBeanList);

        void addFanErrorNewsList(List<FanErrorNewsBean.ResourceBean> resourceBeanList);

        void refreshFanErrorNewsList(List<FanErrorNewsBean.ResourceBean> resourceBeanList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void clearDate();

        void deleteNews( int position);
        void initPigpenUser(List<PigpenUserBean.ResourceBean> resourceBeans);
    }

}
