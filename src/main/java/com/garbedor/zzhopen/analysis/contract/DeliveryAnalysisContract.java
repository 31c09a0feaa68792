/*
 * Declares the view and presenter pair for delivery analysis. getTargetInfo is answered through
 * initTargetInfo, and getDeliverDetailByMonth through initDeliverDetailByMonth with a list of
 * monthly integers. The view shows and hides a loading dialog, and initData carries the login
 * token and farm id.
 */
package com.garbedor.zzhopen.analysis.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;

import java.util.List;

/**
 *  产仔分析
 */

public interface DeliveryAnalysisContract {
    interface View  extends BaseView<Presenter>{
        void showLoadingDialog();

        void hideLoadingDialog();


        void initTargetInfo(TargetInfoBean.ResourceBean resource);
        //获取产仔统计信息(按月统计)
        void initDeliverDetailByMonth(List<Integer> incomeList);


    }

    interface Presenter extends BasePresenter{
        //初始化数据
        void initData(String loginToken,String pigfarmId);

        //获取目标达成情况
        void getTargetInfo(String startTime,String endTime);


        //获取产仔统计信息(按月统计)
        void getDeliverDetailByMonth(String startTime, String endTime);
    }
}
