/*
 * Declares the paired View and Presenter for the ultrasound record list screen. The Presenter
 * starts from a farm and house, fetches houses and ear ids, and requests pages filtered by house,
 * ear id, time range and eartag. The View receives these results as a house list, fuzzy-search
 * strings and record pages. Both sides carry the same isRefresh and isOver pair, so a request's
 * flags can be handed back to finishRefreshOrLoadMore.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.CspResultBean;

import java.util.List;

/**
 * B超记录协议
 */
public interface BmodeUltrasoundContract {

    interface View extends BaseView<Presenter> {

        void initFuzzySearch(List<String> data);

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resource);

        /**
         * 初始化B超记录内容
         */
        void initBmodeUltrasoundList(List<CspResultBean.CspResultResourceBean> data);

        /**
         * 刷新B超记录列表
         *
         * @param resourceBean
         */
        void refreshBmodeUltrasoundList(List<CspResultBean.CspResultResourceBean> resourceBean);

        /**
         * 添加B超记录列表
         *
         * @param resourceBean
         */
        void addBmodeUltrasoundList(List<CspResultBean.CspResultResourceBean> resourceBean);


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
         * Together with getEndTime, this exposes the view's chosen range as strings. These match
         * the startTime and endTime arguments of getBmodeUltrasoundList.
         */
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
         * 请求B超记录列表
         * @param isRefresh 是否是刷新操作
         * @param isOver    上拉加载时是否法到总数
         */
        void getBmodeUltrasoundList(boolean isRefresh, boolean isOver, String houseId, String earId, String startTime, String endTime,String eartag);

        /**
         * 获取某猪舍下猪只的腰牌号
         *
         * @param houseId
         */
        void getEarId(String houseId);
    }

}
