/*
 * Declares the view and presenter pair for the immunization usage-record list. The presenter pulls
 * filter values from the view: pen id and type, area id, drug name and id, batch number, usage and
 * date range. It fetches pig houses, areas and record pages, then hands them back through the
 * view's init, refresh and add callbacks. initData gives the presenter the login token and farm
 * id.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;
import com.garbedor.zzhopen.data.source.remote.immunity.UseRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;

import java.util.List;

public interface UseImmunityRecordContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        /**
         * 选择出查询条件
         */
        String getPigpenId();

        String getPigpenType();

        String getDaId();

        String getDrugName();

        String getBatchNum();

        PigHouseListBean.ListBean getHouseMsgNowIn();

        String getDrugUse();

        void initHouseList(List<PigHouseListBean.ListBean> mHouseList);

        void initUseImmunityRecoid(List<UseRecordBean.ResourceBean> mUseImmunityList);

        void resetLayoutState();

        /**
         * Reports whether a fetch succeeded and whether it was a refresh, so the view can close
         * the matching pull indicator.
         */
        void finishRefreshOrLoadMore(boolean success, boolean isRefresh);

        void refreshUseImmunityRecoid(List<UseRecordBean.ResourceBean> mOldList);

        void addUseImmunityRecoid(List<UseRecordBean.ResourceBean> mUseImmunityList);

        void initArea(List<DisinfectionAreaBean.ResourceBean> resource);

        /**
         * Empties the shown records, separate from the refresh and add callbacks that replace or
         * extend them.
         */
        void clearList();

        String getDateStart();

        String getDateEnd();

        String getDrugId();

    }

    interface Presenter extends BasePresenter {
        void initData(String loginToken, String pigfarmId);

        void getAllPigHouse(String pigfarmId);

        void getArea();


        /**
         * Both flags come from the caller and describe what kind of list fetch is asked for.
         */
        void getAllUseImmunityRecoid(boolean isRefresh, boolean isLoadmore);

    }
}
