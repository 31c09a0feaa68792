/*
 * Declares the View and the Presenter for a pen's environment screen. getPenEnvHour asks for
 * hourly PenEnvRecordBean resources for one day. getPenEvnDay asks for daily PenEvnBean resources
 * for a farm and pen, with an isHwPigFarm flag sent as text. Each result reaches the view through
 * its own init method.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.PenEnvRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PenEvnBean;

import java.util.List;

public interface EnvInfoContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initPenEnvHour(List<PenEnvRecordBean.ResourceBean> statistics);

        void initPenEvnDay(List<PenEvnBean.ResourceBean> resource);
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void getPenEnvHour(String pigpenId, String day);

        void getPenEvnDay(String pigfarmId, String pigpenId, String isHwPigFarm);
    }
}
