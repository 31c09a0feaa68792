/*
 * Defines the contract between the view and presenter of a paged, searchable list of sows that are
 * not pregnant. The presenter takes filters (date interval, pig state, house id) and fetch
 * requests. The view gets results back through its init, refresh and add list methods, plus
 * loading-dialog and refresh-finish callbacks. View is bound to this contract's Presenter type
 * through BaseView.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.NotPregnantListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface NotPregnantListContract {

    interface View extends BaseView<NotPregnantListContract.Presenter> {

        //完成下拉刷新上拉加载功能
        void finishRefreshOrLoadMore(boolean isLoadMore, boolean isAllData);

        //加载动画
        void showLoadingDialog();
        /**
         * Closes the dialog that showLoadingDialog opened, so a request path that shows it needs a
         * matching hide on both success and failure.
         */
        void hideLoadingDialog();

        //初始化好母猪列表
        void initFemaleList(List<NotPregnantListBean.ResourceBean> femaleList, String title);

        //获取到母猪编号
        String getFelameEarId();

        //初始化母猪模糊查询的List
        void initFuzzySearch(List<String> fuzzySearchString);

        //添加数据（上啦加载更多——分页加载）
        void addNotPregnantPig(List<NotPregnantListBean.ResourceBean> list);

        //清除数据库数据（当数据库的数据和服务端返回的数据不一致时清除数据库数据）
        void clearDate();

        //刷新数据（下拉刷新）
        void refreshChildPig(List<NotPregnantListBean.ResourceBean> list);

        //初始化猪舍列表
        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        /**
         * Takes the chosen sow's ear id as titleEarId, the same kind of value the presenter
         * receives in getEarId.
         */
        void toFemaleMsgActivity(String titleEarId);

        void resetLayoutState();

    }

    interface Presenter extends BasePresenter {

        /**
         * Both bounds are plain strings, and the contract does not fix a date format.
         */
        void setDateInterval(String startDateInterval, String endDateInterval);

        void setPigState(String pigStateInterval);

        void initData(String date, String earID);

        /**
         * Its isLoadMore flag has the same name as the one that finishRefreshOrLoadMore passes
         * back to the view.
         */
        void getAllFemaleMsg(boolean isLoadMore, boolean isRefresh);

        void getSpecificFemaleMsg();

        void setHouseId(String houseId);
        //获取猪舍列表
        void getAllPigHouse();

        //点击那一刻的耳号
        void getEarId(String earId);

    }
}
