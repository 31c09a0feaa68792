/*
 * Declares the pregnancy-rate screen's view, with a rate table, a per-pig table and a breeding
 * summary, and its presenter. Rate rows and per-pig rows are nested types of
 * WeekMonthAssistDataBean2, while the breeding summary uses WeekMonthDataBean.
 */
package com.garbedor.zzhopen.report.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean2;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;

import java.util.List;

public interface PregnancyDetailsContract {

    interface View extends BaseView<Presenter> {

        // 妊娠率 表格
        void initPregnancyDate(List<WeekMonthAssistDataBean2.ResourceBean> data);

        // 妊娠率 猪只 表格
        void initPigInfoList(List<WeekMonthAssistDataBean2.PiginfoListBean> data);

        // 配种总表
        void initBreedingAll(List<WeekMonthDataBean.ResourceBean> data);

    }

    /**
     * Both fetches take the same farm id, date range and type, while initData takes only dates.
     */
    interface Presenter extends BasePresenter {

        // 初始化
        void initData(String startDate, String endDate);

        // 周 月 季 年切换 妊娠率 表头数据
        void getPregnancyDate(String farmId, String startDate, String endDate, String type);

        // 配种总表
        void getBreedingAll(String farmId, String startDate, String endDate, String type);

    }

}
