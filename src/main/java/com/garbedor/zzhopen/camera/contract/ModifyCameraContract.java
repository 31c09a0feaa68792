/*
 * Pairs the camera-rename view and presenter. The presenter is set up with farm and camera ids and
 * renames either the camera or one channel picked by its number. The view toggles a loading dialog
 * and closes, and it is told whether the camera rename succeeded.
 */
package com.garbedor.zzhopen.camera.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface ModifyCameraContract {
    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void finishActivity(boolean succeedModifyCameraName);
    }

    interface Presenter extends BasePresenter {

        void initData(String pigFarmId, String cameraId);

        void updateCameraName(String mLoginToken,String pigFarmId, String cameraId, String deviceSerial, String cameraName);

        void updateChannelName(String pigFarmId, String cameraId,
                               String deviceSerial, int channelNo, String channelName);
    }
}
