/*
 * Lets a user rename a camera and, optionally, assign it a camera type, reporting each outcome to
 * the view. Each request runs on an RxJava IO thread, and its result is handled on the Android
 * main thread. updateCameraName goes through CameraService, and updateChannelName goes through
 * CameraYsService. After either rename succeeds with a non-empty camera type id, a second
 * CameraService request attaches that type, keyed by a device serial plus a two-digit suffix.
 * initData must run before either update, because both read the stored login token and farm id.
 */
package com.garbedor.zzhopen.camera.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.camera.contract.ModifyCameraContract;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.camera.CameraYsService;
import com.garbedor.zzhopen.data.source.remote.camera.UpdateChanelNameBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ModifyCameraPresenter implements ModifyCameraContract.Presenter {

    private ModifyCameraContract.View mView;

    private CameraService mService;

    private CameraYsService mYsService;

    /**
     * Null until initData runs; every CameraService request here sends it, including the type
     * request that follows updateChannelName.
     */
    private String mLoginToken;

    /**
     * Read only when attaching a camera type to the renamed camera.
     */
    private String mPigfarmId;

    /**
     * Used only to resolve the network-error message shown in the toast.
     */
    private Context context;

    /**
     * The services are fetched before the presenter registers itself with the view, so they are
     * ready by the time the view can call back into it.
     */
    public ModifyCameraPresenter(ModifyCameraContract.View view,Context context) {
        this.mView = view;
        this.initService();
        this.context = context ;
        mView.setPresenter(this);
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    /**
     * Shows the loading dialog before the rename request starts; each outcome path after that
     * decides whether to hide it and whether to close the screen.
     */
    @Override
    public void updateCameraName(String id ,final String cameraSequence, final String name, String notes, final String cameraTypeId) {
        mView.showLoadingDialog();
        mService.updateCameraName(mLoginToken,id,name,notes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        // CameraService signals success with code "0"; any other code is a
                        // server-side refusal.
                        if(TextUtils.equals("0",usualDescBean.getCode())){
                            // A null or empty type id skips the second request and finishes with
                            // true. Otherwise the camera sequence gets the suffix "01" to form the
                            // key, so "A1B2" becomes "A1B201".
                            if(cameraTypeId != null && !cameraTypeId.isEmpty()){
                                // 更新摄像头，需额外执行 增加 摄像头的类型
                                mService.addCameraTypeForCamera(mLoginToken,mPigfarmId,cameraTypeId,cameraSequence + "01")
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<UsualDescBean>() {
                                            @Override
                                            public void accept(UsualDescBean usualDescBean) throws Exception {
                                                // The dialog is hidden before branching, so both the
                                                // success and the refusal path dismiss it.
                                                mView.hideLoadingDialog();
                                                // After the type is attached, the screen finishes
                                                // with false; on refusal it stays open and shows the
                                                // server's description.
                                                if(TextUtils.equals("0",usualDescBean.getCode())){
                                                    // 更新成功
                                                    mView.finishActivity(false);
                                                }else{
                                                    mView.showToastMsg(usualDescBean.getDesc());
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // On a transport or parsing failure, the dialog is
                                                // dismissed, a generic network warning is shown and
                                                // the throwable is logged through LogErrorMsg.
                                                mView.hideLoadingDialog();
                                                mView.showToastMsg(context.getString(R.string.warning_error_network));
                                                new LogErrorMsg(mView, throwable).logError();
                                            }
                                        });
                            }else{
                                // 更新摄像头成功
                                mView.finishActivity(true);
                            }
                        }else{
                            // The rename was refused, so the type request is never sent and the
                            // server's description is shown.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure of the rename request itself; the type request is never
                        // attempted.
                        mView.hideLoadingDialog();
                        mView.showToastMsg(context.getString(R.string.warning_error_network));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }

    /**
     * Renames a device channel through CameraYsService, authenticated with the accessToken
     * argument rather than the stored login token. That service reports success as code "200" and
     * its error text through getMsg.
     */
    @Override
    public void updateChannelName(String accessToken, String deviceSerial, final String name, final int channelNo,final String cameraTypeId) {
        mView.showLoadingDialog();
        mYsService.updateChannelName(accessToken,deviceSerial,name,channelNo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateChanelNameBean>() {
                    @Override
                    public void accept(UpdateChanelNameBean updateChanelNameBean) throws Exception {
                        // The dialog is hidden as soon as any response arrives; if a type request
                        // follows, its handlers hide it again when it finishes.
                        mView.hideLoadingDialog();
                        if(TextUtils.equals(updateChanelNameBean.getCode(),"200")){
                            // The type key pads channels below 10 to two digits. With serial "X9",
                            // channel 3 gives "X903" and channel 12 gives "X912".
                            if(cameraTypeId != null && !cameraTypeId.isEmpty()){
                                // 更新摄像头，需额外执行 增加 摄像头的类型
                                mService.addCameraTypeForCamera(mLoginToken,mPigfarmId,cameraTypeId,channelNo<10?(deviceSerial+"0"+channelNo):(deviceSerial+channelNo))
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<UsualDescBean>() {
                                            @Override
                                            public void accept(UsualDescBean usualDescBean) throws Exception {
                                                mView.hideLoadingDialog();
                                                if(TextUtils.equals("0",usualDescBean.getCode())){
                                                    // 更新成功
                                                    mView.finishActivity(false);
                                                }else{
                                                    mView.showToastMsg(usualDescBean.getDesc());
                                                }
                                            }
                                        }, new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                mView.hideLoadingDialog();
                                                mView.showToastMsg(context.getString(R.string.warning_error_network));
                                                new LogErrorMsg(mView, throwable).logError();
                                            }
                                        });
                            }else{
                                // 更新摄像头成功
                                mView.finishActivity(true);
                            }
                        }else{
                            // The rename was refused, so no type request is sent and the screen
                            // stays open.
                            mView.showToastMsg(updateChanelNameBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure of the channel rename itself; no type request is attempted.
                        mView.hideLoadingDialog();
                        mView.showToastMsg(context.getString(R.string.warning_error_network));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }

    /**
     * Called from the constructor, so both services are set for the presenter's whole life.
     */
    private void initService(){
        this.mService = NetWorkApi.getCameraService();
        this.mYsService = NetWorkApi.getCameraYsService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

}
