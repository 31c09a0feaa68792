/*
 * Declares the view and presenter for a statistics list of PsyStatisticsBean rows. The view can
 * fill its list, clear it and show loading. The presenter takes the same date range for initData
 * and getPsyList.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.PsyStatisticsBean;

import java.util.List;

/**
 * Desciption   年报 断奶窝统计tab
 */

public interface PsyStatisticalContract {

    interface View extends BaseView<Presenter> {

        void initPsyStatisticsList(List<PsyStatisticsBean.ResourceBean> statisticsList);

        void clearList();

        void showLoadingDialog();

        void hideLoadingDialog();

    }

    interface Presenter extends BasePresenter {

        void initData(String startDate, String endDate);

        void getPsyList(String startDate, String endDate);

    }

}
