/*
 * Declares the View and the Presenter for temperature detail. Each presenter call takes an
 * isHwPigFarm flag sent as text and asks for one kind of data. getHealthData takes a pen and a
 * day. getEarTemDayForHour takes a target value and returns PigEarTemRecord resources. getUncbyPen
 * takes a target value and a date and returns UncbyPenBean resources. Each answer reaches the view
 * through its own init method.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.HealthDataBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigEarTemRecord;
import com.garbedor.zzhopen.data.source.remote.pigLink.UncbyPenBean;

import java.util.List;

public interface TempDetailContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initHealthData(List<HealthDataBean.ResourceBean> healthData);

        void initPigEarTemRecord(List<PigEarTemRecord.ResourceBean> resource);

        void initUncbypen(List<UncbyPenBean.ResourceBean> resource);

    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void getHealthData(String pigpenId, String isHwPigFarm, String day);

        void getEarTemDayForHour(String targetValue, String isHwPigFarm);

        void getUncbyPen(String targetValue, String isHwPigFarm,String date);
    }
}
