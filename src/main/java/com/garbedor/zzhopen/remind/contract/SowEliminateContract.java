/*
 * Declares the view and presenter pair for the sow elimination list, which uses
 * BrithBean.ResourceBean rows. A single fetcher, getSowEliminateList, takes refresh and load-more
 * flags plus a num string once initData has supplied the token and farm id. The view sets,
 * replaces, appends or clears rows.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;

import java.util.List;

public interface SowEliminateContract {

    interface View extends BaseView<SowEliminateContract.Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void addSowEliminateList(List<BrithBean.ResourceBean> list);

        void refreshSowEliminateList(List<BrithBean.ResourceBean> list);

        void finishRefreshOrLoadMore(boolean isRefresh,boolean isLoadMore);

        void initSowEliminateList(List<BrithBean.ResourceBean> list);

        void clearDate();
    }

    interface Presenter extends BasePresenter {

        void initData(String loginToken, String pigfarmId);
        void getSowEliminateList(boolean isRefresh, boolean isLoadMore, String num);
    }
}
