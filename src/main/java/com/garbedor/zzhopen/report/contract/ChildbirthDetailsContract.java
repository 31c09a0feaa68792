/*
 * Declares the birth-details screen's view and presenter. The view has two table methods and one
 * trend method. Unlike initData, the presenter's fetch methods also take a farm id, and getAllData
 * adds type and unit strings.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;

import java.util.List;

/**
 * 接口定义规范
 */

public interface ChildbirthDetailsContract {

    /**
     * The trend chart receives plain Integer values rather than bean rows, so the view gets only
     * numbers with no labels attached.
     */
    interface View extends BaseView<Presenter> {

        // 产仔数表格
        void initWeekMonthData(List<WeekMonthDataBean.ResourceBean> data);

        // 平均活仔数表格
        void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> data);

        // 产仔趋势图表
        void initDataTrend(List<Integer> data);

    }

    /**
     * farmId, type and unit are plain strings, and the contract sets no format for them.
     */
    interface Presenter extends BasePresenter {

        // 初始化
        void initData(String startDate, String endDate);

        // 获取分娩总数相关数据
        void getPrcDeliverTotal(String farmId, String startDate, String endDate);

        // 获取图表所有的数据
        void getAllData(String farmId, String startDate, String endDate, String type, String unit);

    }

}
