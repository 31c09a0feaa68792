/*
 * Defines the view and presenter pair for a vaccine entry screen. The presenter pushes pen and
 * vaccine lists into the view through the init methods and reads the chosen pen, vaccine, date,
 * unit and quantity back through the view's getters.
 */
package com.garbedor.zzhopen.pigproduction.add.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.VaccineListBean;

import java.util.List;

/**
 * 所有免疫相关的
 */
public interface AllInputVaccineContract {
    interface View extends BaseView<Presenter> {
        void initHouseList(List<PigHouseListBean.ListBean> houseList);
        void initVaccineList(List<VaccineListBean.ListBean> vaccineList);

        /**
         * Returns the full list bean rather than an id, so the presenter can read any field of the
         * selected pen.
         */
        PigHouseListBean.ListBean getSelectedHouse();
        VaccineListBean.ListBean getSelectedVaccine();
        String getInputDate();
        String getUseUnit();
        String getVaccineQuantity();

        void showLoadingDialog();
        void hideLoadingDialog();
    }
    interface Presenter extends BasePresenter {
        void initData(String pigName, String houseId);

        void getNeedData();
        /**
         * This method takes no arguments, so the data to submit is reachable only through the View
         * getters.
         */
        void inputVaccineData();
    }
}
