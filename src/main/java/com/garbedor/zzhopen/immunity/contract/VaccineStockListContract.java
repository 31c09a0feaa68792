/*
 * Declares the view and presenter pair for the vaccine stock list. The presenter reads the
 * drug-name filter and the current location text from the view, then returns matching stock
 * entries through initVaccineStockList. clearList empties the list before new results.
 */
package com.garbedor.zzhopen.immunity.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.immunity.DrugAlarmBean;

import java.util.List;

public interface VaccineStockListContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        String getDrugName();

        String getMsgNowIn();

        void clearList();

        void initVaccineStockList(List<DrugAlarmBean.ResourceBean> resource);
    }

    interface Presenter extends BasePresenter {
        void initData(String loginToken, String pigfarmId);

        void getAllVaccineStock();
    }
}
