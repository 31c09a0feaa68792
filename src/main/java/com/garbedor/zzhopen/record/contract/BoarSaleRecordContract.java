/*
 * Declares the View and Presenter for the boar sale record list. The Presenter starts from a farm
 * and house, loads the house list and the variety strings for a farm, and requests pages filtered
 * by house, pen, ear id, species and time range. The View shows those lists, takes record pages as
 * an initial, refreshed or added list, and hands back its chosen start and end times.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.BoarSaleBean;

import java.util.List;

public interface BoarSaleRecordContract {

    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resource);

        /**
         * 初始化销售信息内容
         */
        void initBoarSaleRecordList(List<BoarSaleBean.ResourceBean> data);

        /**
         * 刷新销售记录列表
         *
         * @param resourceBean
         */
        void refreshBoarSaleRecordList(List<BoarSaleBean.ResourceBean> resourceBean);

        /**
         * 添加销售信息记录列表
         *
         * @param resourceBean
         */
        void addBoarSaleRecordList(List<BoarSaleBean.ResourceBean> resourceBean);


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

        void clearHouse();

        void initVariety(List<String> data);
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
         * The isRefresh and isOver flags here match the pair taken by finishRefreshOrLoadMore, so
         * a request's pair can be passed straight back to the view when it ends.
         */
        void getBoarSaleRecordList(boolean isRefresh, boolean isOver, String houseid, String pigpenId, String earId, String species, String startTime, String endTime);

        void getVariety(String farmId);
    }
}
