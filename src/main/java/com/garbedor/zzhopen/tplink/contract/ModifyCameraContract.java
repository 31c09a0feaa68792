/*
 * Pairs a camera-rename view, which can show or hide a loading dialog and finish its activity,
 * with a presenter taking token, device and names.
 */
package com.garbedor.zzhopen.tplink.contract;

import com.garbedor.zzhopen.base.BaseView;

public interface ModifyCameraContract {
    interface View extends BaseView<Presenter> {
        void showLoadingDialog();

        void hideLoadingDialog();

        void finishActivity();
    }

    interface Presenter {
        void initData(String loginToken, String devId);

        void updateCameraName(String cameraName, String newCameraName);
    }
}
