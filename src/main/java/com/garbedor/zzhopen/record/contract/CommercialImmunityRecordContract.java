/*
 * Declares the View and Presenter for the commercial pig immunity record list. The Presenter
 * starts from a farm and house and requests pages by house, pen and time range. It carries the
 * isRefresh and isOver flags that finishRefreshOrLoadMore also takes. The View exposes no getters,
 * so in this contract every filter reaches the presenter as a call argument.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.record.CommercialImmunityRecordBean;

import java.util.List;

public interface CommercialImmunityRecordContract {
    interface View extends BaseView<Presenter> {

        /**
         * Showing and hiding are split into two calls, so each show needs a matching
         * hideLoadingDialog.
         */
        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * 初始化免疫记录
         */
        void initCommercialImmunityRecordList(List<CommercialImmunityRecordBean.ResourceBean> data);

        /**
         * 刷新免疫记录列表
         */
        void refreshCommercialImmunityRecordList(List<CommercialImmunityRecordBean.ResourceBean> data);

        /**
         * 添加记录列表
         */
        void addCommercialImmunityRecordList(List<CommercialImmunityRecordBean.ResourceBean> data);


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
         * 商品猪免疫记录列表
         * @param isRefresh 是否是刷新操作
         * @param isOver    上拉加载时是否法到总数
         */
        void getCommercialImmunityRecordList(boolean isRefresh, boolean isOver, String houseId, String pigpenId, String startTime, String endTime);
    }
}
