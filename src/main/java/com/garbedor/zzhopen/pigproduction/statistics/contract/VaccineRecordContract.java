/*
 * Contract for a paged vaccine record list, filtered by vaccine, house, date range and ear id. The
 * presenter loads the vaccine kinds and houses for the pickers and fetches records with load-more
 * and all-data flags. The view exposes its current picks through getters and gets rows back
 * through its init, refresh and add methods.
 */
package com.garbedor.zzhopen.pigproduction.statistics.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.VaccineListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.VaccineRecordBean;

import java.util.List;

public interface VaccineRecordContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void refreshChildPig(List<VaccineRecordBean.ListBean> recordList);

        /**
         * Takes VaccineRecordBean.ListBean items, the same element type as the refresh and init
         * methods.
         */
        void addNotPregnantPig(List<VaccineRecordBean.ListBean> recordList);

        void initVaccineRecord(List<VaccineRecordBean.ListBean> recordList);

        void initVaccineList(List<VaccineListBean.ListBean> vaccineList);

        void initHouseList(List<PigHouseListBean.ListBean> houseList);

        void finishRefreshOrLoadMore(boolean isLoadMore, boolean isAllData);

        void resetLayoutState();

        /**
         * Returns the vaccine the view has picked as a whole VaccineListBean.ListBean.
         */
        VaccineListBean.ListBean getSelectedVaccine();

        /**
         * Returns the house the view has picked as a whole PigHouseListBean.ListBean.
         */
        PigHouseListBean.ListBean getSelectedHouse();

        String getStartDate();

        String getEndDate();

        String getEarId();
    }

    interface Presenter extends BasePresenter {
        void initData(String startDate, String endDate);

        /**
         * The flag names match those that finishRefreshOrLoadMore passes back to the view.
         */
        void getVaccineRecord(boolean isLoadMore, boolean isAllData, String earId);

        /**
         * Takes no arguments, so the ear id filter has to come from the view's getEarId.
         */
        void getSpecificRecord();

        void getVaccineSort();

        void getAllPigHouse();
    }
}
