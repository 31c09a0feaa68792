/*
 * Declares the monthly safety report screen. The view receives one whole SafeMonthDataBean instead
 * of a list and can show or hide a loading dialog. The presenter takes a start and end date.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.SafeMonthDataBean;

/**
 * 月防疫控制报表的Contract
 */

public interface SafeMonthReportContract {

    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void initSafeData(SafeMonthDataBean data);

    }

    interface Presenter extends BasePresenter {

        void initData(String startDate, String endDate);

        void getSafeData(String startDate, String endDate);

    }

}
