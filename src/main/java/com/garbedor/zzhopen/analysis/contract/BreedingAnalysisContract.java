/*
 * Declares the MVP pair for breeding analysis. The presenter runs target-achievement,
 * breeding-total and per-month detail queries. The view receives each result through its matching
 * init method and shows and hides a loading dialog. The fragment calls initData with the login
 * token and farm id before any query. It passes an index list such as "12-13-19-171-172-173" as
 * cols, and getBreedDetailByMonth answers with a list of integers.
 */
package com.garbedor.zzhopen.analysis.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;

import java.util.List;

/**
 *  繁殖分析
 */

public interface BreedingAnalysisContract {
    interface View  extends BaseView<Presenter>{
        void showLoadingDialog();

        void hideLoadingDialog();


        void initTargetInfo(TargetInfoBean.ResourceBean resource);


        //初始化繁殖分析数据
        void initBreedingAll( List<WeekMonthDataBean.ResourceBean> resource);

        void initBreedDetailByMonth(List<Integer> month);
    }

    interface Presenter extends BasePresenter{
        //初始化数据
        void initData(String loginToken,String pigfarmId);

        //获取目标达成情况
        void getTargetInfo(String startTime,String endTime);


        //获取繁殖分析数据
        void getBreedingAll(String cols, String startTime, String endTime , String type);

        //按月顺序统计的指标数据（繁殖详细 ）
        void getBreedDetailByMonth(String startTime, String endTime);

    }
}
