/*
 * Pairs the camera-list view and presenter. The presenter loads cameras, deletes one, fetches an
 * access token for a camera and probes a device by serial. The view receives the list through
 * setData, a token through setAccessToken and a refresh after a removal, and it toggles a loading
 * dialog.
 */
package com.garbedor.zzhopen.camera.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;

public interface CameraListContract {
    interface View extends BaseView<Presenter> {

        void handleQueryCameraFail(int errCode, String msg);

        void setAccessToken(String accessToken);

        void showLoadingDialog();

        void hideLoadingDialog();

        void setData(CameraBean.CameraListBean cameraListBean);

        void refresh();
    }

    interface Presenter extends BasePresenter {
        void getCameras();
        void deleteCamera(String isAllDeleted,String cameraId);
        void ysAccessToken(String cameraId);
        void probeDeviceInfo(String deviceSerial);

    }
}
