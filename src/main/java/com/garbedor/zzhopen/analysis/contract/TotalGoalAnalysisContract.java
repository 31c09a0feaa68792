/*
 * Declares the view and presenter pair for total-score analysis. getTargetInfo is answered through
 * initTargetInfo, and queryBreedScore through setBreedScore with a single BreedDateBean resource.
 * initData carries the login token and farm id, and the two time strings of each query bound its
 * range.
 */
package com.garbedor.zzhopen.analysis.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;

/**
 *  总成绩分析
 */

public interface TotalGoalAnalysisContract {
    interface View  extends BaseView<Presenter>{
        void showLoadingDialog();

        void hideLoadingDialog();


        void initTargetInfo(TargetInfoBean.ResourceBean resource);

        //初始化当前月或年度数据
        void setBreedScore(BreedDateBean.ResourceBean resource);
    }

    interface Presenter extends BasePresenter{
        //初始化数据
        void initData(String loginToken,String pigfarmId);

        //获取目标达成情况
        void getTargetInfo(String tempTimeLeft,String tempTimeRight);

        //获取繁殖分数信息
        void queryBreedScore(String startTime,String endTime);

    }
}
