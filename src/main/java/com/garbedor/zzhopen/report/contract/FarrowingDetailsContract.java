/*
 * Declares a view with two tables, one of WeekMonthDataBean rows and one of
 * WeekMonthAssistDataBean rows. Its presenter's two fetches take the same farm id, date range and
 * type parameters.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;

import java.util.List;

public interface FarrowingDetailsContract {

    interface View extends BaseView<Presenter> {

        // 表格
        void initWeekMonthData(List<WeekMonthDataBean.ResourceBean> data);

        // 表格    所有的综合数据
        void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> data);

    }

    /**
     * initData takes only the date range; farm id and type appear only on the fetch methods.
     */
    interface Presenter extends BasePresenter {

        // 初始化
        void initData(String startDate, String endDate);

        // 表格
        void getWeekMonthData(String farmId, String startDate, String endDate, String type);

        // 表格    所有的综合数据
        void getWeekMonthAssistData(String farmId, String startDate, String endDate, String type);

    }

}
