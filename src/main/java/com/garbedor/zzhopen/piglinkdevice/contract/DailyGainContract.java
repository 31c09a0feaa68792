/*
 * Declares the View and the Presenter for a single pen's daily gain screen. The presenter calls
 * take farm and pen ids as strings, and some also take a type and an isHwPigFarm flag sent as
 * text. Results come back to the view in three forms: a DailyGainBean resource list, one
 * PigpenWeightBean resource, or a list of them. setTarget is paired with initTargetSuccess.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.DailyGainBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenWeightBean;

import java.util.List;

public interface DailyGainContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initDailyGain(List<DailyGainBean.ResourceBean> resource);

        /**
         * Receives a single PigpenWeightBean resource, while initDailyGain receives a
         * DailyGainBean list.
         */
        void initDaylyGain(PigpenWeightBean.ResourceBean resource);

        void initPigWeight(List<PigpenWeightBean.ResourceBean> resource);

        void clearDate();

        void initTargetSuccess();
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void getDailyGain(String pigfarmId, String pigpenId, String type);

        void getDailyGainList(String pigfarmId, String pigpenId, String type, String isHwPigFarm);

        void getPigWeight(String pigfarmId, String pigpenId);

        void setTarget(String target, String pigpenId, String isHwPigFarm);
    }
}
