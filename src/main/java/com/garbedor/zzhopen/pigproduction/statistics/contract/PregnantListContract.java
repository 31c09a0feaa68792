/*
 * Contract for a paged list of pregnant pigs that can be filtered by date range, ear id and house.
 * The view exposes its current filters through getters and gets data through its init, refresh and
 * add methods. The presenter also takes breeding results through getModifyPregnant, and the view
 * shows them with setBreedsResult.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PregnantListBean;

import java.util.List;

public interface PregnantListContract {

    interface View extends BaseView<Presenter> {
        //初始化怀孕的猪列表
        void initPregnantPig(List<PregnantListBean.ListBean> pregnantList,String title);

        //初始化怀孕的耳标的List
        void initFuzzySearch(List<String> fuzzySearchString);

        //加动画
        void showLoadingDialog();

        void hideLoadingDialog();

        //添加数据（上啦加载更多——分页加载）
        void addPregnantPig(List<PregnantListBean.ListBean> list);

        //进行进行配种成功，失败或是
        void setBreedsResult(int result);

        //清除数据库数据（当数据库的数据和服务端返回的数据不一致时清除数据库数据）
        void clearDate();


        /**
         * Replaces the shown rows with a fresh list, while addPregnantPig appends a further page.
         */
        void refreshPregnantPig(List<PregnantListBean.ListBean> pregnantList);

        /**
         * Clears the chosen house from the view.
         */
        void clearHouse();

        void resetLayoutState();

        /**
         * Returns the house the view has chosen now, as a full PigHouseListBean.ListBean rather
         * than an id.
         */
        PigHouseListBean.ListBean getHouseMsgNowIn();
        //初始化猪舍列表
        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        //完成下拉刷新上拉加载功能
        void finishRefreshOrLoadMore(boolean isLoadMore, boolean isAllData);

        /**
         * The date and ear id getters below let the presenter read the filter inputs straight from
         * the view.
         */
        String getDateStart();

        String getDateEnd();

        String getEarId();
    }

    interface Presenter extends BasePresenter {
        void initData(String dateStart,String dateEnd);

        /**
         * isLoadMore and isAllData have the same names as the flags that finishRefreshOrLoadMore
         * passes back to the view.
         */
        void getAllPregnantList(boolean isLoadMore, boolean isAllData,String earId);


        void getEarId(String earId);

        /**
         * The int result is the same kind of code that the view's setBreedsResult receives, and
         * the contract does not fix its values.
         */
        void getModifyPregnant(String earid, int result, String time);

        /**
         * Unlike the no-argument house fetches in the other contracts, this one takes a house id.
         */
        void getAllPigHouse(String houseId);
    }
}
