/*
 * Presenter for the add-camera screen that so far only stores the login token given to initData
 * and obtains the camera service; start and onDestroy do nothing. The constructor calls
 * initService before setPresenter, so the service exists by the time the view receives the
 * presenter.
 */
package com.garbedor.zzhopen.camera.presenter;

import com.garbedor.zzhopen.camera.contract.AddCameraContract;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

public class AddCameraPresenter implements AddCameraContract.Presenter {

    private AddCameraContract.View mView;
    private CameraService mService;

    private String mLoginToken;

    public AddCameraPresenter(AddCameraContract.View view) {
        this.mView = view;
        initService();
        mView.setPresenter(this);
    }

    @Override
    public void initData(String loginToken) {
        mLoginToken = loginToken;
    }

    private void initService() {
        mService = NetWorkApi.getCameraService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

}
