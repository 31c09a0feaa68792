/*
 * Looks up a camera by its serial number through the open SDK held by MyApplication and passes
 * lookup failures to the view. initData stores the serial and the login token, and
 * searchCameraBySN then runs the SDK probe on an RxJava IO thread. Errors are observed on the
 * Android main thread. Only failures raised as the SDK's BaseException reach the view, through
 * handleQueryCameraFail with the SDK error code and message.
 */
package com.garbedor.zzhopen.camera.presenter;

import android.content.Context;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZProbeDeviceInfo;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.camera.contract.SeriesNumSearchContract;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SeriesNumSearchPresenter implements SeriesNumSearchContract.Presenter{

    private SeriesNumSearchContract.View mView;

    private CameraService mService;

    private EZProbeDeviceInfo ezProbeDeviceInfo;

    /**
     * Set by initData and read on the IO thread inside the probe, so initData must run before
     * searchCameraBySN.
     */
    private String mSerialNoStr;

    private String mLoginToken;

    private Context context;

    /**
     * Registers itself with the view after the service is fetched, so the view can call back into
     * a ready presenter.
     */
    public SeriesNumSearchPresenter(SeriesNumSearchContract.View view , Context context) {
        this.mView = view;
        this.initService();
        this.context = context ;
        mView.setPresenter(this);
    }

    @Override
    public void initData(String mLoginToken, String mSerialNoStr) {
        this.mLoginToken = mLoginToken;
        this.mSerialNoStr = mSerialNoStr;
    }

    /**
     * probeDeviceInfo blocks, so it is wrapped in Observable.create and subscribed on the IO
     * scheduler. An exception it throws inside subscribe ends the stream and arrives in onError on
     * the main thread.
     */
    @Override
    public void searchCameraBySN() {
        // 根据 序列号 查询 摄像头信息
        Observable.create(new ObservableOnSubscribe<EZProbeDeviceInfoResult>() {
            @Override
            public void subscribe(ObservableEmitter<EZProbeDeviceInfoResult> e) throws Exception {
                EZProbeDeviceInfoResult eZProbeDeviceInfoResult =  MyApplication.getOpenSDK().probeDeviceInfo(mSerialNoStr,"");
                e.onNext(eZProbeDeviceInfoResult);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<EZProbeDeviceInfoResult>() {
            @Override
            public void onNext(EZProbeDeviceInfoResult ezProbeDeviceInfo) {
            }

            @Override
            public void onError(Throwable e) {
                // Only a BaseException raised by the SDK carries an error code for the view;
                // any other Throwable is not passed on.
                if (!(e instanceof BaseException)) {
                    return;
                }
                BaseException baseException = (BaseException) e;
                mView.handleQueryCameraFail(baseException.getErrorCode(),baseException.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Called from the constructor.
     */
    private void initService(){
        this.mService = NetWorkApi.getCameraService();
    }




    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
