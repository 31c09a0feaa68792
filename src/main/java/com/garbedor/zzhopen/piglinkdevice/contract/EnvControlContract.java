/*
 * Declares the View and the Presenter for fan and light control in a pen. getEnvFanInfo returns
 * one EnvFanAllBean for the pen. getSingleEnvFanInfo returns a list of fan entries for one fan id,
 * type and isAuto setting. setFanRunTime sends an interval and a least value for a fan. The light
 * calls read or write a light configuration.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.EnvFanListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.LightBean;

import java.util.List;

public interface EnvControlContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void initEnvFanInfo(EnvFanAllBean envFanAllBean);

        void initEnvFanList(List<EnvFanListBean.ResourcesBean> envFanInfo);

        /**
         * isSuccess comes back as an int rather than a boolean, and fanId tells the view which fan
         * the result belongs to.
         */
        void initFanSetResult(int isSuccess, int fanId);

        /**
         * Gets the light entries, two time strings and two automatic-mode flags, one of them
         * specific to Huawei devices.
         */
        void initLightConfig(List<LightBean> lightConfig, String sunAddTime, String subduceTime, boolean enableAuto, boolean huaweiAuto);


    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void getEnvFanInfo(String pigpenId);

        void getSingleEnvFanInfo(String pigfarmId, String pigpenId, String fanId, String type, String isAuto);

        void setFanRunTime(String pigfarmId, String pigpenId, String fanId, String fanTimeInterval, String least);

        void getLightConfig(String pigfarmId, String pigpenId, boolean isHuaWeiDevice);

        void setLightConfig(String pigfarmId, String pigpenId, String time, String lightPwmType);
    }
}
