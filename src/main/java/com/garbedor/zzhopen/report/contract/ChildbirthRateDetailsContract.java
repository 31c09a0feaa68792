/*
 * Declares the view and presenter for a birth-rate screen: a table fed WeekMonthDataBean rows and
 * a chart fed DataTrendBean rows. The presenter's table fetch takes a type string that its chart
 * fetch does not.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.DataTrendBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;

import java.util.List;

/**
 * 产仔率Contract的
 */

public interface ChildbirthRateDetailsContract {

    interface View extends BaseView<Presenter> {

        // 产仔率 表格
        void initWeekMonthData(List<WeekMonthDataBean.ResourceBean> data);

        // 产仔率 图表
        void initDataTrend(List<DataTrendBean.ResourceBean> data);

    }

    /**
     * initData takes only the date range; the farm id appears only on the two fetch methods.
     */
    interface Presenter extends BasePresenter {

        // 初始化
        void initData(String startDate, String endDate);

        // 获取表格的数据
        void getWeekMonthData(String farmId, String startDate, String endDate, String type);

        // 获取图表的数据
        void getDataTrend(String farmId, String startDate, String endDate);

    }

}
