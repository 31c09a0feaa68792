/*
 * Declares the view and presenter sides of the batch statistics screen, which handles three record
 * kinds: piglets, care and fattening. For each kind the View has an init, a refresh and an add
 * method, each taking a list of that kind's result beans. The Presenter has one query per kind,
 * and each query carries refresh and loadMore flags plus pen, type, time range and ear id filters.
 * House lists, batch fuzzy search and the loading dialog have their own methods.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryCareRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryFattenBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryPigletBean;

import java.util.List;

/**
 * 批次管理---统计表------批次列表
 *
 */
public interface BatchListContract {

    interface View extends BaseView<Presenter>{


        void initPigletList(List<QueryPigletBean.ResourcesBean> mList);

        void initCareList(List<QueryCareRecordBean.ResourcesBean> mList);

        void initGrowFatList(List<QueryFattenBean.ResourcesBean> mList);

        void initHouseList(List<PigHouseListBean.ListBean> mList);

        void refreshPigletList(List<QueryPigletBean.ResourcesBean> mList);

        void refreshCareList(List<QueryCareRecordBean.ResourcesBean> mList);

        void refreshGrowFatList(List<QueryFattenBean.ResourcesBean> mList);

        void addPigletList(List<QueryPigletBean.ResourcesBean> mList);

        void addCareList(List<QueryCareRecordBean.ResourcesBean> mList);

        void addGrowFatList(List<QueryFattenBean.ResourcesBean> mList);

        void finishRefreshOrLoadMore(boolean refresh, boolean loadMore);

        void clearList();

        void showLoadingDialog();

        void hideLoadingDialog();

        void initFuzzySearch(List<String> fuzzyList);

        void clearHouse();

    }

    interface Presenter extends BasePresenter {

        void initData(String startTime, String endTime);

        /**
         * The refresh and loadMore flags match the arguments of View.finishRefreshOrLoadMore, so a
         * result can be routed to the refresh or add method and the matching indicator closed. The
         * queryCareRecord and queryFatten methods below share this parameter order.
         */
        void queryPiglet(boolean refresh, boolean loadMore, String pigpenId, String type, String startTime, String endTime, String earId);

        void queryCareRecord(boolean refresh, boolean loadMore, String pigpenId, String type, String startTime, String endTime, String earId);

        void queryFatten(boolean refresh, boolean loadMore, String pigpenId, String type, String startTime, String endTime, String earId);

        void getAllPigHouse(String type);

        /**
         * Takes a type and free text. The View's only receiver for a List of String is
         * initFuzzySearch.
         */
        void getBatch(String type,String fuzzySearch);
    }



}
