/*
 * Declares the View and Presenter for the commercial pig transfer record list, whose pages are
 * FattenPorkRecordBean resources. The Presenter starts from a farm and house, loads houses, and
 * requests pages filtered by house, pen, ear id and time range. The View exposes no getters, so in
 * this contract each filter reaches the presenter only as an argument.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.FattenPorkRecordBean;

import java.util.List;

public interface TransferCommercialRecordContract {

    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resource);

        /**
         * 初始化转群商品猪信息内容
         */
        void initTransferCommercialRecordList(List<FattenPorkRecordBean.ResourceBean> data);

        /**
         * 刷新转群商品猪记录列表
         *
         * @param resourceBean
         */
        void refreshTransferCommercialRecordList(List<FattenPorkRecordBean.ResourceBean> resourceBean);

        /**
         * 添加转群商品猪记录列表
         *
         * @param resourceBean
         */
        void addTransferCommercialRecordList(List<FattenPorkRecordBean.ResourceBean> resourceBean);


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
         * isRefresh and isOver here are the same pair that finishRefreshOrLoadMore takes, so a
         * request's flags can be handed back to close a refresh or a load-more.
         */
        void getTransferCommercialRecordList(boolean isRefresh, boolean isOver, String houseId, String pigpenId, String earId, String startTime, String endTime);
    }
}
