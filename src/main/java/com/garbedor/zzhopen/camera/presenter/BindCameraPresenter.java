/*
 * Presenter for binding a camera whose one working operation asks the open SDK about a device by
 * its serial number, off the main thread. A successful probe result is ignored. Only failures that
 * are a BaseException reach the view, through handleQueryCameraFail. The login token is fixed in
 * the constructor, and initData, start and onDestroy do nothing.
 */
package com.garbedor.zzhopen.camera.presenter;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.camera.contract.BindCameraContract;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BindCameraPresenter implements BindCameraContract.Presenter{

    private BindCameraContract.View mView;
    private CameraService mService;
    private String mLoginToken;

    public BindCameraPresenter(String mLoginToken, BindCameraContract.View view) {
        this.mLoginToken = mLoginToken;
        this.mView = view;
        // setPresenter runs before initService, so mService is still unset while the view handles
        // setPresenter.
        mView.setPresenter(this);
        initService();
    }

    @Override
    public void probeDeviceInfo(final String mSerialNoStr) {
        // Observable.create wraps the blocking SDK call. subscribeOn(io) runs it on a background
        // thread, and observeOn(mainThread) delivers both consumers on the UI thread, where the
        // view can be touched.
        Observable.create(new ObservableOnSubscribe<EZProbeDeviceInfoResult>() {
            @Override
            public void subscribe(ObservableEmitter<EZProbeDeviceInfoResult> e) throws Exception {
                // An exception thrown by probeDeviceInfo inside subscribe is routed by RxJava to
                // the error consumer below. The stream emits one value and never signals
                // completion.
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
                        // Reports failures that are a BaseException carrying an SDK error code. Any
                        // other Throwable carries no such code and is not passed to the view.
                        if (throwable instanceof BaseException) {
                            BaseException baseException = (BaseException) throwable;
                            mView.handleQueryCameraFail(baseException.getErrorCode(), baseException.getMessage());
                        }
                    }
                });
    }

    @Override
    public void initData(String loginToken) {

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
