/*
 * Declares the view and presenter pair for the waiting-to-breed list, with separate reminder and
 * warning fetchers. Each fetcher takes refresh and load-more flags and a num string. Rows are
 * BrithBean.ResourceBean, and the view sets, replaces, appends or clears them after initData
 * supplies the token and farm id.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;

import java.util.List;

public interface WaitBreedContract {
    interface View extends BaseView<WaitBreedContract.Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void addBrithSowPigList(List<BrithBean.ResourceBean> list);

        void refreshBrithSowPigList(List<BrithBean.ResourceBean> list);

        void finishRefreshOrLoadMore(boolean isRefresh, boolean isLoadMore);

        void initBrithSowPigList(List<BrithBean.ResourceBean> list);

        void clearData();

    }

    interface Presenter extends BasePresenter {

        void getWaitBreedRemindList(boolean isRefresh, boolean isLoadMore, String num);

        void getWaitBreedWarnList(boolean isRefresh, boolean isLoadMore,String num);

        void initData(String loginToken, String pigfarmId);
    }

}
