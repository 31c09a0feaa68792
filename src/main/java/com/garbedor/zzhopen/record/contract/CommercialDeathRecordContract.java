/*
 * Declares the View and Presenter for the commercial pig death record list, whose pages are
 * PigDeathBean entries. The Presenter starts from a farm and house, loads houses, and requests
 * pages by houses, pen and time range. The View reports its filters through getters for pen id and
 * name, the time range and getstatas, and can clear its house filter. Both sides share the
 * isRefresh and isOver flags.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;

import java.util.List;

/**
 * 商品猪死亡记录协议
 *
 */

public interface CommercialDeathRecordContract {
    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resource);

        /**
         * 初始化死亡记录内容
         */
        void initCommercialDeathRecordList(List<PigDeathBean.ListBean> resource);


        /**
         * 刷新死亡记录列表
         * @param resource
         */
        void refreshCommercialDeathRecordList(List<PigDeathBean.ListBean> resource);

        /**
         * 添加死亡记录列表
         * @param resource
         */
        void addCommercialDeathRecordList(List<PigDeathBean.ListBean> resource);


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

        /**
         * Pen id and name come from separate getters, while the list request takes a single pen
         * argument.
         */
        String getPigpenId();

        String getPigpenName();

        String getStartTime();

        String getEndTime();

        /**
         * Because this is a boxed Integer, it can be null and needs a check before unboxing.
         */
        Integer getstatas();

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
         * 死亡记录列表
         * @param isRefresh 是否是刷新操作
         * @param isOver    上拉加载时是否法到总数
         */
        void getCommercialDeathRecordList(boolean isRefresh, boolean isOver, String houses, String pigpen, String startTime, String endTime);

    }
}
