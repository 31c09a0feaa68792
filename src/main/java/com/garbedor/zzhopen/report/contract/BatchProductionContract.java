/*
 * Declares a view that can only clear its list and show or hide a loading dialog, and a presenter
 * started with start and end date strings.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface BatchProductionContract {

    interface View extends BaseView<Presenter> {

        void clearList();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startDate, String endDate);

    }

}
