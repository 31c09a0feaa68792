/*
 * Declares the View and Presenter for the commercial pig sales list, whose pages reuse the
 * BoarSaleBean resource type. The Presenter starts from a farm and house, loads houses, and
 * requests pages filtered by house, pen, ear id and species. Unlike the boar sale contract, it
 * takes no time range, and the View exposes no time getters.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.BoarSaleBean;

import java.util.List;

public interface CommercialSalesRecordContract {
    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resource);

        /**
         * 初始化商品猪销售信息内容
         */
        void initCommercialSalesRecordList(List<BoarSaleBean.ResourceBean> resource);

        /**
         * 刷新商品猪销售记录列表
         *
         * @param resourceBean
         */
        void refreshCommercialSalesRecordList(List<BoarSaleBean.ResourceBean> resourceBean);

        /**
         * 添加商品猪销售信息记录列表
         *
         * @param resourceBean
         */
        void addCommercialSalesRecordList(List<BoarSaleBean.ResourceBean> resourceBean);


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
         * isRefresh and isOver match the pair taken by finishRefreshOrLoadMore, so a request's
         * flags can be handed back when it completes.
         */
        void getCommercialSalesRecordList(boolean isRefresh, boolean isOver, String houseId, String pigpenId, String earId, String species );
    }
}
