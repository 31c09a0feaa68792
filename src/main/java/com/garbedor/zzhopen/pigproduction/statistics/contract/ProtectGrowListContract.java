/*
 * Contract for a paged list of nursery and grow-finish pigs, filtered by pig pen. The view exposes
 * the pen id and time range through getters. The presenter loads the pen list, and then loads pigs
 * for one pen with the load-more and all-data flags. Results go back through the init, refresh and
 * add methods, which take CommercialPigListBean.ResourceBean items.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CommercialPigListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface ProtectGrowListContract {

    interface View extends BaseView<Presenter> {

        /**
         * Empties the list the view holds, apart from refreshing or appending it.
         */
        void clearList();

        //获取到猪舍的id
        String getPigpenId();
        //获取到开始时间
        String getStartTime();
        //获取到结束时间
        String getEndTime();

        //设置列表
        void setProtectGrowPigPenList(List<PigHouseListBean.ListBean> pigHouseList);

        //初始化保育
        void initProtectGrowPigList(List<CommercialPigListBean.ResourceBean> resourceBeanList);

        //刷新保育列表和生长育肥列表
        void refreshProtectGrowPigList(List<CommercialPigListBean.ResourceBean> resourceBeanList);

        //加入保育列表
        void addProtectGrowPigList(List<CommercialPigListBean.ResourceBean> resourceBeanList);
        //完成下拉刷新上拉加载功能
        void finishRefreshOrLoadMore(boolean isLoadMore, boolean isAllData);
        //显示对话框
        void showLoadingDialog();

        /**
         * Pairs with showLoadingDialog above.
         */
        void hideLoadingDialog();

        /**
         * Restores the list layout to its default state.
         */
        void resetLayoutState();


    }

    interface Presenter extends BasePresenter {

        /**
         * Takes the start and end dates, which the view's getStartTime and getEndTime also expose.
         */
        void initData(String dateStart,String dateEnd);

        //获取猪舍列表
        void getAllProtectGrowPigpen();

        //根据猪舍获取各个保育列表
        void getProtectGrowListByPigpen(boolean isLoadMore, boolean isAllData,String pigpenId);

    }
}
