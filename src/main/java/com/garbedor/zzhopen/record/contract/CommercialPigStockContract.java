/*
 * Declares the View and Presenter for the commercial pig stock list. The Presenter requests pages
 * by house, pen and ear id, with no time range. The View takes each list together with a total
 * count passed as a String, not a number. The isRefresh and isOver flags given to getPigStock are
 * the same pair that finishRefreshOrLoadMore takes.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.record.CommercialPigStockBean;

import java.util.List;

public interface CommercialPigStockContract {
    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * 初始化商品猪存栏
         */
        void initPigStock(List<CommercialPigStockBean.ResourceBean> resourceBean, String totalCount);

        /**
         * 刷新商品猪存栏列表
         *
         * @param resourceBean
         */
        void refreshPigStock(List<CommercialPigStockBean.ResourceBean> resourceBean, String totalCount);

        /**
         * 添加商品猪存栏列表
         *
         * @param resourceBean
         */
        void addPigStock(List<CommercialPigStockBean.ResourceBean> resourceBean, String totalCount);


        /**
         * 完成刷新或加载
         *
         * @param isRefresh
         * @param isOver
         */
        void finishRefreshOrLoadMore(boolean isRefresh, boolean isOver);

        /**
         * 清空列表
         */
        void clearList();

    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the farm and house the screen starts from.
         */
        void initData(String farmId, String houseId);

        /**
         * 请求商品猪存栏列表
         *
         * @param isRefresh 是否是刷新操作
         * @param isOver    上拉加载时是否法到总数
         */
        void getPigStock(boolean isRefresh, boolean isOver, String houseId, String pigpenId, String earId);
    }
}
