/*
 * Declares the View and the Presenter for the water meter overview. initWaterList receives
 * WaterHouseBean resources, the type that WaterMeterAdapter displays. initWaterDate receives
 * WaterRankingBean items, the type that WaterRinkAdapter binds. getPigpenWaterCurve here takes
 * only the isHwPigFarm flag, so it relies on the ids given to initData.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.WaterHouseBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.WaterRankingBean;

import java.util.List;

public interface WaterMeterContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initWaterList(List<WaterHouseBean.ResourceBean> data);

        void initWaterDate(List<WaterRankingBean> data);

        void clearData();
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void getSumWater(String isHwPigFarm, String date);

        void getPigpenWaterCurve(String isHwPigFarm);
    }
}
