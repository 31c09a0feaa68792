/*
 * Pairs a Presenter and a View for a paged high-temperature warning list whose rows are
 * TemErrorNewsBean.ResourceBean, and for pigpen contacts. initData supplies a token and farm ID.
 * Each getHighTempWarnList call carries flags telling a first load, refresh and next page apart.
 * The view shows, appends or replaces rows and closes the active gesture.
 */
package com.garbedor.zzhopen.smartnews.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.TemErrorNewsBean;

import java.util.List;

public interface HighTempWarnContract {
    interface Presenter extends BasePresenter {


        void getHighTempWarnList(boolean isRefresh, boolean isLoadMore);

        void initData(String loginToken, String pigfarmId);




        void setReaded();
        /**
         * Position is for the view's row removal; the push ID is for the message itself.
         */
        void deleteNews(int position, String messagePushId);

        void getPigpenUser(String id);
    }

    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();


        void initHighTempWarnList(List<TemErrorNewsBean.ResourceBean> resourceBeanList);

        void addHighTempWarnList(List<TemErrorNewsBean.ResourceBean> resourceBeanList);

        void refreshHighTempWarnList(List<TemErrorNewsBean.ResourceBean> resourceBeanList);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void clearDate();

        void deleteNews( int position);
        void initPigpenUser(List<PigpenUserBean.ResourceBean> resourceBeans);
    }

}
