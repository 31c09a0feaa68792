/*
 * Sends camera binding requests through CameraService, using the login token given to the
 * constructor. bindingCamera runs the call on the IO scheduler and holds each result for one
 * second. It then delivers the result on the main thread, where the response code is compared with
 * "0". A second consumer receives failures.
 */
package com.garbedor.zzhopen.camera;

import android.text.TextUtils;

import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CameraPresenter {

    private CameraService mService;

    private String mLoginToken;

    public CameraPresenter(String loginToken){
        mLoginToken = loginToken;
        initService();
    }

    public void bindingCamera(String isDel, String cameraId, String cameraName, String notes){
        // delay holds each successful result for 1000 ms; by default in RxJava 2 an error passes
        // through without that delay.
        mService.bindingCamera(mLoginToken, isDel, cameraId, cameraName, notes)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>(){
                               @Override
                               public void accept(UsualDescBean bean) throws Exception {
                                   // The code is compared as a string, so a null code or "00" does
                                   // not match.
                                   if(TextUtils.equals("0", bean.getCode())){

                                   }else{

                                   }
                               }
                           },
                        new Consumer<Throwable>(){
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }

    private void initService(){
        // The service comes from NetWorkApi once, in the constructor, and is reused for every
        // request.
        mService = NetWorkApi.getCameraService();
    }
}
