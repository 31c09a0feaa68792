/*
 * Declares the view and presenter pair for recording vaccine stock intake. The view supplies drug
 * id, batch number, quantity, intake time and validity time as strings. addVaccineStorage submits
 * them, and clearData resets the form.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface VaccineStorageContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        String getDrugId();

        String getBatchNumber();

        String getQuantity();

        String getInTime();

        String getValidityTime();

        void clearData();

    }

    interface Presenter extends BasePresenter {
        void initData(String loginToken, String pigfarmId);
        void addVaccineStorage();
    }
}
