/*
 * Declares the view and presenter roles of the record screen. The presenter side takes the token
 * and farm id, a pen-list request for a farm, and a stock query by pig type, pen and date range
 * with paging flags. The view side shows pens, sets, refreshes, appends to or clears the record
 * list, and ends the refresh or load-more state.
 */
package com.garbedor.zzhopen.pigproduction.inventory.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.StockNumBean;

import java.util.List;

public interface InventoryRecordContract {
    interface View extends BaseView<Presenter>{
        /**
         * 展示加载对话框
         */
        void showLoadingDialog();

        /**
         * 隐藏加载对话框
         */
        void hideLoadingDialog();
        /**
         * 初始化猪场猪舍的列表
         * @param houseList
         */
        void initHouseList(List<PigHouseListBean.ListBean> houseList);
        /**
         * 完成刷新或者加载更多
         *
         * @param canLoadMore 还能否加载更多
         * @param isRefresh   是否是刷新
         */
        void finishRefreshOrLoadMore(boolean canLoadMore, boolean isRefresh);

        /**
         *对新添加的分页数据进行展示
         * @param resourceBeans
         */
        void addInventoryList(List<StockNumBean.ResourceBean> resourceBeans);

        /**
         * 清空列表
         */
        void clearList();
        /**
         * Takes the same list type as addInventoryList, which is documented as showing newly added
         * page data.
         */
        void initInventoryList(List<StockNumBean.ResourceBean> resourceBeans);
        void refreshInventoryList(List<StockNumBean.ResourceBean> resourceBeans);

    }
    interface Presenter extends BasePresenter{
        /**
         * Has the same signature as InputInventoryContract's initData, while getAllPigHouse below
         * takes the farm id directly instead of no arguments.
         */
        void initData(String loginToken, String pigfarmId);

        /**
         * 获取猪场内猪舍的列表信息
         * @param pigfarmId
         */
        void getAllPigHouse(String pigfarmId);


        /**
         * Takes a start and an end date, unlike the single date of getStoke in the input contract,
         * plus isRefresh, isLoadMore and ps.
         */
        void queryStock(String PigType, String housePigpenId, String startTime, String endTime,  boolean isRefresh, boolean isLoadMore, String ps);
    }
}
