/*
 * Declares the View and the Presenter for a daily gain analysis screen. getDailyGain asks for
 * DailyGainBean resources for a pen, a competition and a start-to-end date range. getDailyGain2
 * asks for a pen and a competition only. Each answer reaches the view through its own init method.
 * setTarget sends a target value for a pen and competition, and the view has initTargetSuccess for
 * that result.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.DailyGainBean;

import java.util.List;

public interface DailyGainAnalysisContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initDailyGain(List<DailyGainBean.ResourceBean> resource);

        void initDailyGain2(List<DailyGainBean.ResourceBean> resource);

        void initTargetSuccess();
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void getDailyGain(String pigpenId, String competitionId, String startDate, String endDate);

        void getDailyGain2(String pigpenId, String competitionId);

        void setTarget(String pigpenId, String target, String competitionId);
    }
}
