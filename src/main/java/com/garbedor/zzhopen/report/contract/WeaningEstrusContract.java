/*
 * Declares a view with a DataTrendBean chart and a WeekMonthAssistDataBean table, and a presenter
 * whose chart fetch takes a farm id and dates. getAllData also takes type, unit and category
 * strings.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.DataTrendBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;

import java.util.List;

/**
 * 断奶发情的Contract
 */

public interface WeaningEstrusContract {

    interface View extends BaseView<Presenter> {

        // 图表的数据
        void initDataTrend(List<DataTrendBean.ResourceBean> data);

        // 表格的数据
        void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> data);

    }

    /**
     * initData takes only dates, and the contract leaves the allowed values of type, unit and
     * category unstated.
     */
    interface Presenter extends BasePresenter {

        // 初始化
        void initData(String startDate, String endDate);

        // 获取表格和图表的所有数据
        void getAllData(String farmId, String startDate, String endDate, String type, String unit, String category);

        // 获取图表的数据
        void getDataTrend(String farmId, String startDate, String endDate);

    }

}
