/*
 * Drives the safety screen for one farm. It lists door hardware, enriched with the first record of
 * each device's fp list, and loads the safety score and the door-user list. It also fetches a
 * camera access token, deletes a camera binding, and probes a camera serial through the app's open
 * SDK. Every server call sends the login token, and most also send the farm id stored by initData,
 * so initData must be called first. Results reach the view on the main thread, where a code of "0"
 * means success and other codes mostly show the server desc as a toast. onDestroy clears the view
 * and service, which is why several error handlers check the view for null.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDoorFpListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeScoreBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.piglinkdevice.contract.SafeContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SafePresenter implements SafeContract.Presenter {

    private Context mContext;
    private SafeContract.View mView;
    private CameraService mService;
    /**
     * Supplied by the view in the constructor and composed into the outer request of each call
     * except probeDeviceInfo.
     */
    private final LifecycleTransformer mLifecycle;

    private String mLoginToken;
    private String mPigfarmId;
    private String updateTime;
    private int pageNum = 1;

    public SafePresenter(Context context, SafeContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Clearing the view lets late callbacks that check for null skip their UI work. The error
        // handlers in getMonitors, ysAccessToken, probeDeviceInfo and getSafeScore make that
        // check.
        mView = null;
        mService = null;
    }


    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
        // Stamps the current month through TimeUtils.getMonthDateString whenever the farm is set.
        updateTime = TimeUtils.getMonthDateString(new Date());
    }

    @Override
    public void getMonitors() {
        // Loads every hardware device of the farm, then for each device issues a second query
        // whose first record is copied onto that device's bean.
        mService.getHwDevices(
                mLoginToken,
                mPigfarmId,
                "1"
        )
                .subscribeOn(Schedulers.io())//上流线程
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<HwDeviceAllBean>() {
                    @Override
                    public void accept(final HwDeviceAllBean hwDeviceAllBean) throws Exception {
                        // A code other than "0" does nothing here: no toast and no view update.
                        if (TextUtils.equals("0", hwDeviceAllBean.getCode())) {
                            final List<HwDeviceAllBean.ResourceBean> resource = hwDeviceAllBean.getResource();
                            // An empty device list sends null to the view rather than an empty
                            // list, so the view must accept null.
                            if (resource.size() > 0) {
                                // One inner request starts per device, and each reply pushes the
                                // whole shared list to the view again. With three devices,
                                // setHwDeviceAll can run up to three times, each time with
                                // whichever beans have been filled so far.
                                for (int i = 0; i < resource.size(); i++) {
                                    final HwDeviceAllBean.ResourceBean bean = resource.get(i);
                                    // Sends the device's hwNum, two empty strings, the integer 1
                                    // and "1". Only the first returned record is used.
                                    mService.queryHwDoorFpList(
                                            mLoginToken,
                                            mPigfarmId,
                                            bean.getHwNum(),
                                            "",
                                            "",
                                            1,
                                            "1")
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Consumer<HwDoorFpListBean>() {
                                                @Override
                                                public void accept(HwDoorFpListBean hwDoorFpListBean) throws Exception {
                                                    if (TextUtils.equals(hwDoorFpListBean.getCode(), "0")) {
                                                        if (hwDoorFpListBean.getResource().size() > 0) {
                                                            // Copies door type, order numbers, clean flag, user
                                                            // name and get time from the first record into the
                                                            // device bean. A device whose query returns no
                                                            // records keeps its original values.
                                                            bean.setDoorType(hwDoorFpListBean.getResource().get(0).getDoorType());
                                                            bean.setOrderNums(hwDoorFpListBean.getResource().get(0).getOrderNums());
                                                            bean.setIsClean(hwDoorFpListBean.getResource().get(0).getIsClean());
                                                            bean.setDoorUserName(hwDoorFpListBean.getResource().get(0).getDoorUserName());
                                                            bean.setGetTime(hwDoorFpListBean.getResource().get(0).getGetTime());
                                                        }
                                                    }
                                                    // Runs whether or not this device's code was "0", so
                                                    // the list is pushed even when this bean was not
                                                    // updated.
                                                    mView.setHwDeviceAll(resource);
                                                }
                                            }, new Consumer<Throwable>() {
                                                // An inner failure is swallowed, so that device's
                                                // bean stays unfilled and no push happens for it.
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                }
                                            });
                                }
                            }else{
                                mView.setHwDeviceAll(null);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An outer failure clears the list and shows the network warning, but only
                        // while the view is still attached.
                        if (mView != null) {
                            mView.setHwDeviceAll(null);
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                        }
                    }
                });
    }


    @Override
    public void deleteCamera(String isDel, String cameraId) {
        // Sends isDel and cameraId with two null trailing arguments. delay holds the response for
        // 1000 ms before the result handler runs.
        mService.bindingCamera(
                mLoginToken,
                isDel,
                cameraId,
                null,
                null)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        // On success the view is asked to refresh rather than edit its list
                        // locally.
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

    @Override
    public void ysAccessToken(String cameraId) {
        // The dialog is closed again by onNext or onError.
        mView.showLoadingDialog();
        mService.ysAccessToken(
                mLoginToken,
                cameraId)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CameraBean.CameraTokenBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CameraBean.CameraTokenBean camreaTokenBean) {
                        mView.hideLoadingDialog();
                        String code = camreaTokenBean.getCode();
                        camreaTokenBean.getDesc();
                        // The code is compared as a number, so "0" and "00" both succeed. Any
                        // other number closes the dialog but gives the view neither a token nor a
                        // message.
                        if (Integer.parseInt(code) == 0) {
                            mView.setAccessToken(camreaTokenBean.getAccessToken());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Passes the throwable's string form to the view's own logger instead
                            // of using LogErrorMsg.
                            mView.logErrorMsg("" + e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getCameraService();
    }


    @Override
    public void probeDeviceInfo(final String mSerialNoStr) {
        // Wraps the SDK probe in an Observable so it runs on the io scheduler. The emitter never
        // calls onComplete, and the success consumer has no body, so only failures reach the view.
        Observable.create(new ObservableOnSubscribe<EZProbeDeviceInfoResult>() {
            @Override
            public void subscribe(ObservableEmitter<EZProbeDeviceInfoResult> e) throws Exception {
                // The probe receives the serial number and an empty string as its second argument.
                e.onNext(MyApplication.getOpenSDK().probeDeviceInfo(mSerialNoStr, ""));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<EZProbeDeviceInfoResult>() {
                    @Override
                    public void accept(EZProbeDeviceInfoResult ezProbeDeviceInfo) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a BaseException carries its SDK error code and message to
                        // handleQueryCameraFail; any other throwable is dropped.
                        if (mView != null && throwable instanceof BaseException) {
                            BaseException e = (BaseException) throwable;
                            mView.handleQueryCameraFail(e.getErrorCode(), e.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取监控成绩
     */
    @Override
    public void getSafeScore(String startTime) {

        mView.showLoadingDialog();
        // Passes startTime with the stored token and farm id. The whole SafeScoreBean, not just
        // its resource, goes to initSafeScore.
        mService.getSafeScore(mLoginToken, mPigfarmId, startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<SafeScoreBean>() {
                    @Override
                    public void accept(SafeScoreBean safeScoreBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (TextUtils.equals(safeScoreBean.getCode(), "0")) {
                            mView.initSafeScore(safeScoreBean);
                        } else {
                            mView.showToastMsg(safeScoreBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The dialog is hidden, the generic error is shown and the throwable is
                        // logged only while the view is still attached.
                        if (mView != null){
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView, throwable).logError();
                        }
                    }
                });

    }

    @Override
    public void queryAllDoorUser() {
        mView.showLoadingDialog();
        // Same flow as in SafeAnalysisPresenter: an empty name string, a loading dialog around the
        // call, and a desc toast on any code other than "0".
        mService.queryAllDoorUser(mLoginToken, mPigfarmId, "")
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DoorUserListBean>() {
                    @Override
                    public void accept(DoorUserListBean userListBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (TextUtils.equals("0", userListBean.getCode())) {
                            mView.setDoorUserList(userListBean.getResource());
                        } else {
                            mView.showToastMsg(userListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }


}
