/*
 * Declares a report screen whose view has six fill methods and whose presenter has one fetch for
 * each of the five data kinds. The daily fetches take one date string, while the two table fetches
 * take a farm id, a date range and a type.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean2;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBirthBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBreedBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;

import java.util.List;

public interface ReportContract {

    /**
     * Stock counts come in two shapes, PigStockBean rows and PigStockBean2 rows, and each has its
     * own fill method.
     */
    interface View extends BaseView<Presenter> {

        // 日报 -> 场内头数统计  胎次数量
        void initBirth(ReportDayBirthBean.ResourceBean bean);

        // 场内头数统计
        void initPigStoke(List<PigStockBean.ResourceBean> statisticsList);

        // 场内头数统计
        void initPigStokeCom(List<PigStockBean2.ResourceBean> list);

        // 日报 -> 配种猪只 数量
        void initReportDayBreed(ReportDayBreedBean.ResourceBean bean);

        // 分娩数量 表格
        void initWeekMonthData(List<WeekMonthDataBean.ResourceBean> statisticsList);

        // 断奶仔猪窝数  周月年季
        void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> statisticsList);

    }

    interface Presenter extends BasePresenter {

        /**
         * Unlike the other report contracts, initData here takes a type and a single date instead
         * of a start and end date.
         */
        void initData(String type, String date);

        // 日报 -> 场内头数统计
        void getReportDayBirth(String date);

        // 场内头数统计
        void getPigStoke(String date);

        // 日报 -> 配种猪只 数量
        void getReportDayBreed(String date);

        // 分娩数量 表格
        void getWeekMonthData(String farmId, String startDate, String endDate, String type);

        // 断奶仔猪窝数  周月年季
        void getWeekMonthAssistData(String farmId, String startDate, String endDate, String type);

    }

}
