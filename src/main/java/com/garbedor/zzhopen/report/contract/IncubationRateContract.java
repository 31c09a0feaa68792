/*
 * Declares a single-chart screen: the view receives DataTrendBean rows, and the presenter takes a
 * date range, plus a farm id for the chart fetch.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.DataTrendBean;

import java.util.List;

/**
 * 孵化率、断奶和发情率的Contract的
 */

public interface IncubationRateContract {

    interface View extends BaseView<Presenter> {

        // 图表的数据
        void initDataTrend(List<DataTrendBean.ResourceBean> data);

    }

    interface Presenter extends BasePresenter {

        // 初始化
        void initData(String startDate, String endDate);

        // 获取图表的数据
        void getDataTrend(String farmId, String startDate, String endDate);

    }

}
