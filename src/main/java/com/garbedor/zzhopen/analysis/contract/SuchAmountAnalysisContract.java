/*
 * Declares the view and presenter pair for weaning results. getTargetInfo is answered through
 * initTargetInfo, and getSuchAmount through initSunchAmountDate, which receives a single
 * SuchAmountBean rather than a list. initData carries the login token and farm id.
 */
package com.garbedor.zzhopen.analysis.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.analysis.SuchAmountBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;

/**
 *  断奶成绩
 */

public interface SuchAmountAnalysisContract {
    interface View  extends BaseView<Presenter>{
        void showLoadingDialog();

        void hideLoadingDialog();


        void initTargetInfo(TargetInfoBean.ResourceBean resource);

        //获取断奶窝数及断奶窝收入
        void initSunchAmountDate(SuchAmountBean suchAmountBean);

    }

    interface Presenter extends BasePresenter{
        //初始化数据
        void initData(String loginToken,String pigfarmId);

        //获取目标达成情况
        void getTargetInfo(String startTime,String endTime);

        //获取断奶窝数及断奶窝收入
        void getSuchAmount(String startTime, String endTime);

    }
}
