/*
 * Declares the View and Presenter for the empty return record list. The Presenter starts from a
 * farm and house, loads houses and one house's ear ids, and requests pages by house, pen, ear id,
 * time range and keyword. The View receives houses, fuzzy-search names and record pages, and
 * exposes its chosen range.
 */
package com.garbedor.zzhopen.record.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.EmptyReturnBean;

import java.util.List;

public interface EmptyReturnContract {
    interface View extends BaseView<Presenter> {

        void initFuzzySearch(List<String> names);

        void showLoadingDialog();

        void hideLoadingDialog();

        void initHouseList(List<PigHouseListBean.ListBean> resourceBean);

        void initEmptyReturnList(List<EmptyReturnBean.ResourceBean> list);

        void refreshEmptyReturnList(List<EmptyReturnBean.ResourceBean> list);

        void addEmptyReturnList(List<EmptyReturnBean.ResourceBean> list);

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

        /**
         * Its isRefresh and isOver flags are the same pair that the view's finishRefreshOrLoadMore
         * takes.
         */
        void getEmptyReturnList(boolean isRefresh, boolean isOver, String house, String pigpen, String earId, String startTime, String endTime, String keyword);

        void getEarId(String houseId);

    }
}
