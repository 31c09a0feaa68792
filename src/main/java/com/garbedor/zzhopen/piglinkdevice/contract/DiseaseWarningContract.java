/*
 * Declares the View and the Presenter for a disease warning screen. queryTotal returns one
 * QueryTotalBean for a farm. getMovementsHealth returns MovementsHealthBean resources for a pen
 * and a day. The ear temperature list is paged: the view can replace it on first load, refresh it,
 * or append to it, and clearList empties it.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.EarTempListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.MovementsHealthBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.QueryTotalBean;

import java.util.List;

public interface DiseaseWarningContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initQueryTotal(QueryTotalBean queryTotalBean);

        void initEarTempList(List<EarTempListBean.ResourceBean> resource);

        void initMovementsHealth(List<MovementsHealthBean.ResourceBean> movementsHealthBeans);

        void refreshEarTempList(List<EarTempListBean.ResourceBean> resource);

        void addEarTempList(List<EarTempListBean.ResourceBean> resource);

        /**
         * Ends a pull-to-refresh or load-more. The two flags tell the view whether the page came
         * back empty and whether it was the last one.
         */
        void finishRefreshOrLoadMore(boolean isEmpty, boolean isLastPage);

        void clearList();
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);
        void queryTotal(String pigfarmId, String isHwPigFarm);
        /**
         * The isLoad and isLoadMore flags are sent with the request. The view side has matching
         * init, refresh and add methods for the ear temperature list.
         */
        void getEarNumList(boolean isLoad, boolean isLoadMore, String pigpenId, String isHwPigFarm, String targetValue);
        void getMovementsHealth(String pigpenId, String isHwPigFarm, String day);
    }
}
