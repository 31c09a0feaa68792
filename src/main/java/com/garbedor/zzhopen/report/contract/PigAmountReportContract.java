/*
 * Declares the view and presenter for the in-farm head count. The view gets one
 * ReportDayParityBean summary and a list of PigStockBean rows. initData takes a date range, while
 * the two fetches each take a single date string.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayParityBean;

import java.util.List;

/**
 *  Desciption   日报 -> 场内猪存栏记录 »  场内头数统计
 */

public interface PigAmountReportContract {

    interface View extends BaseView<Presenter> {

        void initParity(ReportDayParityBean.ResourceBean bean);

        void initPigStoke(List<PigStockBean.ResourceBean> beanList);

    }

    interface Presenter extends BasePresenter {

        void initData(String startDate, String endDate);

        void getDayParity(String date);

        void getPigStoke(String date);

    }

}
