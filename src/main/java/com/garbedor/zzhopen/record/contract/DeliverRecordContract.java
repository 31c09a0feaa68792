/*
 * Declares the View and Presenter for the deliver record list. The Presenter starts from a farm
 * and house, loads houses and one house's ear ids, and requests pages by house, pen, ear id and
 * time range. The View receives houses, fuzzy-search names and record pages, and exposes the range
 * it has chosen.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.DeliverRecordBean;

import java.util.List;

public interface DeliverRecordContract {
    interface View extends BaseView<Presenter> {

        void initFuzzySearch(List<String> names);

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resourceBean);

        void initDeliverRecordList(List<DeliverRecordBean.ListBean> list);

        void refreshDeliverRecordList(List<DeliverRecordBean.ListBean> list);

        void addDeliverRecordList(List<DeliverRecordBean.ListBean> list);

        /**
         * The same isRefresh and isOver values passed to getDeliverRecordList can come back here
         * when a page has loaded.
         */
        void finishRefreshOrLoadMore(boolean isRefresh, boolean isOver);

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

        void getAllPigHouse(String farmId);

        void getDeliverRecordList(boolean isRefresh, boolean isOver, String house, String pigpen, String earId, String startTime, String endTime);

        void getEarId(String houseId);

    }
}
