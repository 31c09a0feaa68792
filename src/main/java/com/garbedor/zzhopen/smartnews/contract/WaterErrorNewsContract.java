/*
 * Pairs a Presenter and a View for a paged WaterErrorNewsBean list and pigpen contacts. The
 * presenter takes credentials through initData and list requests through getWaterErrorNewsList
 * with refresh and load-more flags. The view's init, add and refresh methods accept the rows,
 * clearDate empties the list, deleteNews drops one row, and initPigpenUser takes the contacts.
 */
package com.garbedor.zzhopen.smartnews.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.WaterErrorNewsBean;

import java.util.List;

public interface WaterErrorNewsContract {
    interface Presenter extends BasePresenter {


        void getWaterErrorNewsList(boolean isRefresh, boolean isLoadMore);

        void setReaded();

        void initData(String loginToken, String pigfarmId);
        /**
         * Position addresses the row for the view's deleteNews(int); messagePushId addresses the
         * message to delete.
         */
        void deleteNews(int position, String messagePushId);

        void getPigpenUser(String pigpenId);
    }

    interface View extends BaseView<WaterErrorNewsContract.Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();



        void initWaterErrorNewsList(List<WaterErrorNewsBean.ResourceBean> resourceBeanList);

        void addWaterErrorNewsList(List<WaterErrorNewsBean.ResourceBean> resourceBeanList);

        void refreshWaterErrorNewsList(List<WaterErrorNewsBean.ResourceBean> resourceBeanList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void clearDate();
        void deleteNews( int position);
        void initPigpenUser(List<PigpenUserBean.ResourceBean> resourceBeans);

    }
}
