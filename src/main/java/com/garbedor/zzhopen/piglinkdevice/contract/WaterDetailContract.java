/*
 * Declares the View and the Presenter for a pen's water detail. getPigpenWaterCurve takes a pen,
 * an isHwPigFarm flag and a date, and returns PigpenWaterCurveBean resources to initPigPenWater.
 * getPigpenWaterStress takes only the pen and hands the view a single stress string.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenWaterCurveBean;

import java.util.List;

public interface WaterDetailContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initPigPenWater(List<PigpenWaterCurveBean.ResourceBean> data);

        void setWaterStress(String stress);
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void getPigpenWaterCurve(String pigpenId, String isHwPigFarm, String date);

        void getPigpenWaterStress(String pigpenId);
    }
}
