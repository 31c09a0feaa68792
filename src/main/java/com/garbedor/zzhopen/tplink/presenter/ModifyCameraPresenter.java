/*
 * Sends a camera's group assignment to the camera service and tells the edit screen whether it
 * worked. initData must be called first, since the stored token and farm id go into the request. A
 * reply with code "0" closes the screen, and any other code shows the server's description. A
 * network failure shows a generic network warning and is logged.
 */
package com.garbedor.zzhopen.tplink.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.tplink.contract.ModifyCameraContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ModifyCameraPresenter implements ModifyCameraContract.Presenter {
    private CameraService mService;
    private ModifyCameraContract.View mView;
    private Context context;
    private String mLoginToken;
    private String mPigfarmId;


    public ModifyCameraPresenter(ModifyCameraContract.View modifyCameraView, Context context) {
        // The service is created before the view receives the presenter, so it is ready for any
        // call the view makes from setPresenter.
        this.mView = modifyCameraView;
        initService();
        this.context = context;
        mView.setPresenter(this);
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    private void initService() {
        mService = NetWorkApi.getCameraService();
    }

    /**
     * 添加摄像机到摄像机分组
     *
     * @param cameraSequence 设备编号
     * @param cameraTypeId   分组id
     */
    @Override
    public void updateCameraName(String cameraSequence, String cameraTypeId) {
        mView.showLoadingDialog();
        // The service takes the group id before the device number, the reverse of this method's
        // parameters; the request runs on the IO scheduler and the reply is handled on the main
        // thread.
        mService.addCameraTypeForCamera(mLoginToken, mPigfarmId, cameraTypeId, cameraSequence)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        // The dialog is hidden on both reply paths before the result is shown.
                        mView.hideLoadingDialog();
                        if (TextUtils.equals("0", usualDescBean.getCode())) {
                            mView.finishActivity();
                        } else {
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        mView.showToastMsg(context.getString(R.string.warning_error_network));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });

    }
}
