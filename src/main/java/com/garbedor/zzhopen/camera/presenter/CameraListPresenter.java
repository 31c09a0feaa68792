/*
 * Presenter for a farm's camera list that calls the camera service with the login token and farm
 * id fixed at construction. getCameras, deleteCamera and ysAccessToken each run the request on an
 * io thread and handle the reply on the main thread, treating code "0" as success. probeDeviceInfo
 * asks the open SDK about a serial number and passes SDK error codes to the view. Results reach
 * the view through showToastMsg, refresh, setAccessToken, logErrorMsg and handleQueryCameraFail.
 */
package com.garbedor.zzhopen.camera.presenter;

import android.text.TextUtils;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.camera.contract.CameraListContract;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.data.source.remote.camera.CameraListBean;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CameraListPresenter implements CameraListContract.Presenter{

    private CameraListContract.View mView;
    private CameraService mService;

    private String mLoginToken;
    private String mPigFarmId;

    public CameraListPresenter(String xq_id, String loginToken, CameraListContract.View view) {
        this.mLoginToken = loginToken;
        this.mPigFarmId = xq_id;
        this.mView = view;
        initService();
        // initService runs before setPresenter, so mService is ready by the time the view can call
        // back into the presenter.
        mView.setPresenter(this);
    }

    /**
     * 获取猪场摄像头
     */
    @Override
    public void getCameras() {
        // Both the response callback and the error callback hide this dialog.
        mView.showLoadingDialog();
        mService.getCameras(mLoginToken, mPigFarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CameraListBean>() {
                    @Override
                    public void accept(CameraListBean camreaListBean) throws Exception {
                        mView.hideLoadingDialog();
                        // A non-"0" code shows the server's desc as a toast; a "0" reply does
                        // nothing more here than close the dialog.
                        if (!TextUtils.equals("0", camreaListBean.getCode())) {
                            mView.showToastMsg(camreaListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // Network and parsing failures are logged through the view rather than
                        // shown as a toast.
                        mView.logErrorMsg(throwable + "");
                    }
                });
    }

    /**
     * 删除绑定摄像头
     */
    @Override
    public void deleteCamera(String isDel, String cameraId) {
        // Deletion goes through the bindingCamera endpoint with name and notes null and with isDel
        // supplied by the caller.
        mService.bindingCamera(mLoginToken, isDel, cameraId, null, null)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (TextUtils.equals("0", usualDescBean.getCode())) {
                            mView.refresh();
                        } else {
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * 获取萤石 accessToken
     */
    @Override
    public void ysAccessToken(String cameraId) {
        mView.showLoadingDialog();
        mService.ysAccessToken(mLoginToken, cameraId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CameraBean.CameraTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CameraBean.CameraTokenBean camreaTokenBean) {
                        mView.hideLoadingDialog();
                        String code = camreaTokenBean.getCode();
                        String desc = camreaTokenBean.getDesc();
                        // Unlike the other handlers, the code is compared as an integer, so a code
                        // of "00" would also count as success.
                        if (Integer.parseInt(code) == 0) {
                            mView.setAccessToken(camreaTokenBean.getAccessToken());
                        }
                        if (mView != null) {
                            // The server's desc is shown as a toast for both success and failure
                            // replies.
                            mView.showToastMsg(desc);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.logErrorMsg(e + "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void probeDeviceInfo(final String mSerialNoStr) {
        Observable.create(new ObservableOnSubscribe<EZProbeDeviceInfoResult>() {
            @Override
            public void subscribe(ObservableEmitter<EZProbeDeviceInfoResult> e) throws Exception {
                // The SDK call runs on the io thread. Any exception it throws goes to the error
                // consumer, where BaseException codes are separated from other failures.
                e.onNext(MyApplication.getOpenSDK().probeDeviceInfo(mSerialNoStr, ""));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EZProbeDeviceInfoResult>() {
                    @Override
                    public void accept(EZProbeDeviceInfoResult result) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // SDK failures arrive as BaseException; any other Throwable is only logged.
                        if (!(throwable instanceof BaseException)) {
                            mView.logErrorMsg(throwable + "");
                            return;
                        }
                        BaseException baseException = (BaseException) throwable;
                        mView.handleQueryCameraFail(baseException.getErrorCode(), baseException.getMessage());
                    }
                });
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
