/*
 * Declares the paired View and Presenter for the death record list. The Presenter starts from a
 * farm and a type string, loads houses and ear ids, and requests pages filtered by house, pen and
 * time range. It shares the isRefresh and isOver flags with the view's finishRefreshOrLoadMore.
 * The View reports its filters through getters for pen id and name, two separate pairs of range
 * strings and getstatas, and can drop its house filter through clearHouse.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;

import java.util.List;

/**
 * 死亡记录
 */
public interface BoarDeathRecordContract {
    interface View extends BaseView<Presenter> {

        /**
         * 初始化搜索
         */
        void initFuzzySearch(List<String> houseList);

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resource);

        /**
         * 初始化死亡记录内容
         */
        void initDeathRecordPig(List<PigDeathBean.ListBean> resource);


        /**
         * 刷新死亡记录列表
         * @param resource
         */
        void refreshDeathRecordPig(List<PigDeathBean.ListBean> resource);

        /**
         * 添加死亡记录列表
         * @param resource
         */
        void addDeathRecordPig(List<PigDeathBean.ListBean> resource);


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

        String getPigpenId();

        String getPigpenName();

        String getStartTime();

        String getEndTime();

        /**
         * Being a boxed Integer, this value can be null, so check it before unboxing into an int.
         */
        Integer getstatas();


        /**
         * This is a second date pair beside getStartTime and getEndTime. The contract does not say
         * which pair feeds getBoarDeathRecordList.
         */
        String getDateStart();

        String getDateEnd();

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
        void initData(String farmId, String type);

        /**
         * 获取猪舍列表
         *
         * @param farmId
         */
        void getAllPigHouse(String farmId);

        /**
         * 请求死亡记录列表
         * @param isRefresh 是否是刷新操作
         * @param isOver    上拉加载时是否法到总数
         */
        void getBoarDeathRecordList(boolean isRefresh, boolean isOver, String houseid, String pigpenId, String startTime, String endTime);

        void getEarId(String houseId);
    }
}
