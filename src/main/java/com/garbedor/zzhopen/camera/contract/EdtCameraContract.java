/*
 * Pairs the camera-edit view and presenter. The presenter takes a login token, loads one camera's
 * info by farm and camera id, and binds a device serial and code to that camera. The view shows
 * the loaded info, toggles a loading dialog and closes its screen.
 */
package com.garbedor.zzhopen.camera.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;

public interface EdtCameraContract {
    interface View extends BaseView<Presenter> {

        void showLoadingDialog();

        void hideLoadingDialog();

        void setCamreaInfo(CameraBean.CameraInfoBean cameraInfo);

        void finishActivity();
    }

    interface Presenter extends BasePresenter {
        void getCamreaInfo(String pigFarmId, String cameraId);

        void bindingCamera(String pigFarmId, String cameraId, String deviceSerial, String code);

        void initData(String mLoginToken);
    }
}
