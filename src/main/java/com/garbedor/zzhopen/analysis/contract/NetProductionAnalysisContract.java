/*
 * Declares the view and presenter pair for production analysis, where each of three queries has
 * one view callback. getTargetInfo is answered by initTargetInfo, getWeekMonthAssistData by
 * initWeekMonthAssistData, and getHealthData by initHealthDate. The last two take the same start,
 * end, cols and type strings, but they return lists of two different week/month bean kinds.
 * initData carries the login token and farm id.
 */
package com.garbedor.zzhopen.analysis.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;

import java.util.List;

/**
 *  生产分析
 */

public interface NetProductionAnalysisContract {
    interface View  extends BaseView<Presenter>{
        void showLoadingDialog();

        void hideLoadingDialog();


        void initTargetInfo(TargetInfoBean.ResourceBean resource);


        //初始化周月辅助数据
        void initWeekMonthAssistData(List<WeekMonthAssistDataBean.ResourceBean> data);


        //初始化健康数据
        void initHealthDate(List<WeekMonthDataBean.ResourceBean> resource);
    }

    interface Presenter extends BasePresenter{
        //初始化数据
        void initData(String loginToken,String pigfarmId);

        //获取目标达成情况
        void getTargetInfo(String startTime,String endTime);


        //获取周月辅助数据
        void getWeekMonthAssistData(String startTime, String endTime, String cols, String type);


        //获取健康数据
        void getHealthData(String startTime, String endTime, String cols, String type);

      }
}
