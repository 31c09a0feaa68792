/*
 * Declares the view and presenter pair for the birth reminder and warning list. The presenter gets
 * the login token and farm id through initData, then fetches pages with flags telling refresh from
 * load-more. The view takes lists to set, replace or append, and can clear them.
 */
package com.garbedor.zzhopen.remind.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;

import java.util.List;

public interface BrithNewsContract {
    interface View extends BaseView<BrithNewsContract.Presenter> {


        void showLoadingDialog();

        void hideLoadingDialog();

        void addBrithSowPigList(List<BrithBean.ResourceBean> list);

        void refreshBrithSowPigList(List<BrithBean.ResourceBean> list);

        void finishRefreshOrLoadMore(boolean isRefresh,boolean isLoadMore);

        void initBrithSowPigList(List<BrithBean.ResourceBean> list);

        void clearDate();


    }

    interface Presenter extends BasePresenter {


        /**
         * BrithNewsFragment calls this before either fetch method, passing the token and farm id
         * it read from its activity's intent.
         */
        void initData(String loginToken, String pigfarmId);

        void getBrithRemind(boolean isRefresh, boolean isLoadMore, String num);

        void getBrithWarn(boolean isRefresh, boolean isLoadMore, String num);
    }
}
