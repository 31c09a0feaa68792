/*
 * Pairs the bind-camera view and presenter: the presenter is given a login token and probes a
 * device by its serial, and the view handles a query failure or moves to the success or failure
 * step.
 */
package com.garbedor.zzhopen.camera.contract;

import com.garbedor.zzhopen.base.BasePresenter;
import com.garbedor.zzhopen.base.BaseView;

public interface BindCameraContract {
    interface View extends BaseView<BindCameraContract.Presenter> {
        void handleQueryCameraFail(int errCode, String msg);
        void toBindSucessActivity();
        void toBindFailActivity();


    }

    interface Presenter extends BasePresenter {
        void initData(String mLoginToken);
        void probeDeviceInfo(String sequence);
    }
}
