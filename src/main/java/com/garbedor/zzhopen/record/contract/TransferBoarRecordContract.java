/*
 * Declares the View and Presenter for the boar transfer record list. The Presenter starts from a
 * farm and house, loads houses and one house's ear ids, and requests pages filtered by house, pen,
 * ear id, time range and keyword. The View receives houses, fuzzy-search strings and record pages,
 * and exposes its chosen range. It is told through finishRefreshOrLoadMore with the same isRefresh
 * and isOver pair that the request takes.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.TransferBoarRecordBean;

import java.util.List;

public interface TransferBoarRecordContract {
    interface View extends BaseView<Presenter> {

        /**
         * Takes plain strings for fuzzy search, apart from the bean-typed list that initHouseList
         * receives.
         */
        void initFuzzySearch(List<String> data);

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resource);

        /**
         * 初始化转群公猪内容
         */
        void initTransferBoarRecordList(List<TransferBoarRecordBean.ResourceBean> data);

        /**
         * 刷新转群公猪记录列表
         *
         * @param resourceBean
         */
        void refreshTransferBoarRecordList(List<TransferBoarRecordBean.ResourceBean> resourceBean);

        /**
         * 添加转群公猪记录列表
         *
         * @param resourceBean
         */
        void addTransferBoarRecordList(List<TransferBoarRecordBean.ResourceBean> resourceBean);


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
         * 请求转群公猪记录列表
         *
         * @param isRefresh 是否是刷新操作
         * @param isOver    上拉加载时是否法到总数
         */
        void getTransferBoarRecordList(boolean isRefresh, boolean isOver, String houseId, String pigpenId, String earId, String startTime, String endTime, String keyword);

        /**
         * Takes only a house id, so ear ids are looked up one house at a time.
         */
        void getEarId(String houseId);
    }
}
