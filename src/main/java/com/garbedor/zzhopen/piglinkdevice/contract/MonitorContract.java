/*
 * Declares the View and the Presenter for the camera monitor screen. getMonitors gives the view
 * CameraShot entries together with a map from integer keys to strings. ysAccessToken asks for a
 * token for one device serial. setAccessToken returns that token along with the CameraShot it was
 * requested for, so the view can match them. getPigfarm loads a user's farms as PigFactoryBean
 * resources.
 */
package com.garbedor.zzhopen.piglinkdevice.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.camera.CameraShot;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;

import java.util.List;
import java.util.Map;

public interface MonitorContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void setMonitors(List<CameraShot> cameraShots, Map<Integer,String> callbackNumMap);

        void setAccessToken(String accessToken, CameraShot cameraShot);

        void refresh();

        void initPigFactoryList(List<PigFactoryBean.ResourceBean> resource);
    }

    interface Presenter extends BasePresenter {
        void initData(String pigfarmId, String pigpenId);

        void getMonitors();
        void deleteCamera(String factoryId,String ysCameraId);

        /**
         * The mirror flag is sent with the token request, and the CameraShot passed here is the
         * one handed back through setAccessToken.
         */
        void ysAccessToken(String deviceSerial, CameraShot cameraShot, boolean mirror);

        void getPigfarm(String userId);
    }
}
