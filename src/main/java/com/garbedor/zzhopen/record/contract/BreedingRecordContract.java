/*
 * Declares the View and Presenter for the breeding record list. The Presenter starts from a farm
 * and house, loads houses and one house's ear ids, and requests pages filtered by house, pen, ear
 * id, time range and a free keyword. The View receives the house list, fuzzy-search strings and
 * record pages, exposes its time range, and can clear its house filter. Both sides share the
 * isRefresh and isOver pair.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.BreedingRecordBean;

import java.util.List;

/**
 * 传种记录协议
 *
 */

public interface BreedingRecordContract {
    interface View extends BaseView<Presenter> {

        void initFuzzySearch(List<String> data);

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resource);

        /**
         * 初始化传种记录内容
         */
        void initBreedingRecordList(List<BreedingRecordBean.ResourceBean> data);

        /**
         * 刷新传种记录列表
         *
         * @param resourceBean
         */
        void refreshBreedingRecordList(List<BreedingRecordBean.ResourceBean> resourceBean);

        /**
         * 添加传种记录列表
         *
         * @param resourceBean
         */
        void addBreedingRecordList(List<BreedingRecordBean.ResourceBean> resourceBean);


        /**
         * 完成刷新或加载
         *
         * @param isRefresh
         * @param isOver
         */
        void finishRefreshOrLoadMore(boolean isRefresh, boolean isOver);

        /**
         * 清空记录列表
         */
        void clearList();

        String getStartTime();

        String getEndTime();

        /**
         * 清空房舍筛选数据
         */
        void clearHouse();


    }

    interface Presenter extends BasePresenter {
        /**
         * 初始化
         *
         * @param farmId
         */
        void initData(String farmId, String houseId);

        /**
         * 获取猪舍列表
         *
         * @param farmId
         */
        void getAllPigHouse(String farmId);

        /**
         * 请求传种记录列表
         *
         * @param isRefresh 是否是刷新操作
         * @param isOver    上拉加载时是否法到总数
         */
        void getBreedingRecordList(boolean isRefresh, boolean isOver, String houseId, String pigpenId, String earId, String startTime, String endTime, String keyword);

        /**
         * Takes only a house id, so ear ids are fetched one house at a time.
         */
        void getEarId(String houseId);
    }
}
