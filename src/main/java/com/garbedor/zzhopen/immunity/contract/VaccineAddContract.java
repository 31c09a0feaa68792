/*
 * Declares the view and presenter pair for adding a vaccine or drug. The view supplies the entered
 * names, standard, manufacturer, unit and the high and low stock-warning values. The presenter
 * loads the unit choices into setDrugUnitList and submits the entry through addVaccine. clearData
 * resets the form, and the loading-dialog methods bracket requests.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugUnitBean;

import java.util.List;

public interface VaccineAddContract {
    interface  View extends BaseView<Presenter> {
        /**
         * Supplies the kind of item being added, alongside the addType argument the presenter's
         * addVaccine receives.
         */
        String getType();

        /**
         * 选择计量单位
         * @param resource
         */
        void setDrugUnitList(List<DrugUnitBean.ResourceBean> resource);

        String getCurrentName();

        String getCommercialName();

        String getStardard();
        /**
         * 输入厂家名称
         * @return
         */
        String getManufacturer();
        /**
         * 输入库存预警
         */
        String getEarlyWarnHigh();
        /**
         * 选择药物单位
         */
        String getUseUnit();
        /**
         * 最低库存预警
         */
        String getEarlyWarnLow();
        void clearData();

        void showLoadingDialog();

        void hideLoadingDialog();


    }

    interface Presenter extends BasePresenter {
        void initData(String loginToken, String pigfarmId);
        void getDrugUnitList();
        /**
         * addType is passed in by the caller rather than read through the view.
         */
        void addVaccine(String addType);
    }
}
