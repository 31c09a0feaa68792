/*
 * Pairs a Presenter and a View for a paged warning list whose rows are DryWarnBean.ResourceBean,
 * plus pigpen contact lookup. The presenter gets credentials via initData and list requests via
 * getWarnList with refresh and load-more flags. The view's initWarnList, addWarnList and
 * refreshWarnList take the results, and clearData empties the list.
 */
package com.garbedor.zzhopen.smartnews.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.smartnews.DryWarnBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;

import java.util.List;

public interface GasContract {
    interface Presenter extends BasePresenter {


        void getWarnList(boolean isRefresh, boolean isLoadMore);


        void setReaded();

        void initData(String loginToken, String pigfarmId);
        /**
         * Position addresses the row in the view and messagePushId the message being deleted.
         */
        void deleteNews(int position, String messagePushId);

        void getPigpenUser(String pigpenId);
    }

    interface View extends BaseView<GasContract.Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();


        void initWarnList(List<DryWarnBean.ResourceBean> resourceBeanList);

        void addWarnList(List<DryWarnBean.ResourceBean> resourceBeanList);

        void refreshWarnList(List<DryWarnBean.ResourceBean> resourceBeanList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void clearData();


        void deleteNews( int position);

        void initPigpenUser(List<PigpenUserBean.ResourceBean> resourceBeans);
    }
}
