/*
 * Declares the View and Presenter for the boar immunity record list, whose pages arrive as
 * DrugUseRecordBean resources. The Presenter starts from a farm and house and requests pages by
 * house, pen and time range. The View exposes no getters, so in this contract the filter values
 * reach the presenter only as call arguments.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.record.DrugUseRecordBean;

import java.util.List;

public interface BoarImmunityRecordContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * Holds the first page; the refresh and add methods below take the same
         * DrugUseRecordBean.ResourceBean element type.
         */
        void initDrugUseRecordList(List<DrugUseRecordBean.ResourceBean> data);

        /**
         * 刷新免疫记录列表
         *
         * @param resourceBean
         */
        void refreshDrugUseRecordList(List<DrugUseRecordBean.ResourceBean> resourceBean);

        /**
         * 添加免疫记录列表
         *
         * @param resourceBean
         */
        void addDrugUseRecordList(List<DrugUseRecordBean.ResourceBean> resourceBean);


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
         * 请求免疫记录列表
         *
         * @param isRefresh 是否是刷新操作
         * @param isOver    上拉加载时是否法到总数
         */
        void getBoarImmunityRecordList(final boolean isRefresh, final boolean isOver, String houseId, String pigpenid, String startTime, String endTime);
    }
}
