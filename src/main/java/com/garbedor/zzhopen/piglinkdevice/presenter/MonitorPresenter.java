/*
 * Loads a farm's cameras for the monitor view and turns them into CameraShot entries grouped by
 * camera type. getMonitors zips three requests (camera list, camera types and type-per-camera
 * assignments) into shared maps and a shared camera list, then calls ysAccessToken with the first
 * camera's id. With isSetP false, ysAccessToken builds shots directly for type "0" cameras. For
 * type "1" recorders it first asks the open SDK for each device's channels, then hands the whole
 * list and the type map to the view. With isSetP true it only passes a fresh token to the view for
 * one shot, while deleteCamera and getPigfarm are independent single requests.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.data.source.remote.camera.CameraData;
import com.garbedor.zzhopen.data.source.remote.camera.CameraListBean;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.camera.CameraShot;
import com.garbedor.zzhopen.data.source.remote.camera.DeviceCameraListBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeForCameraBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.piglinkdevice.contract.MonitorContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MonitorPresenter implements MonitorContract.Presenter {
    private final Context mContext;
    private final MonitorContract.View mView;
    /**
     * Latest token from ysAccessToken; it starts empty, is overwritten on each successful token
     * reply and is copied into every shot built.
     */
    private String mAccessToken = "";
    private String mLoginToken, mPigfarmId;
    private CameraService mService;
    /**
     * Cameras from the last getMonitors load; the reference is replaced rather than appended to on
     * each load, and ysAccessToken reads it afterwards.
     */
    private List<CameraListBean.ResourceBean> mCameraList = new ArrayList<>();
    /**
     * Maps a camera sequence or channel key (device serial plus two-digit channel) to its camera
     * type id; only types present in cameraTypeMap are kept.
     */
    private Map<String, Integer> cameraTypeForCameraMap = new HashMap<>();
    /**
     * Camera type id to type name, for types whose isUse is 0, plus the default-group label under
     * key -1.
     */
    private Map<Integer, String> cameraTypeMap = new HashMap<>();
    private final LifecycleTransformer mLifecycle;
    /**
     * Response codes from the last zip; they are written on the io thread inside the zip function
     * and read on the main thread to detect code "7001".
     */
    private String mCameraTypeBeanCode;
    private String mTypeForCameraBeanCode;

    public MonitorPresenter(Context context, MonitorContract.View view) {
        mContext = context;
        mView = view;
        mLifecycle = mView.getFragmentLifecycle();
        mView.setPresenter(this);
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getCameraService();
    }

    /**
     * 初始化数据
     *
     * @param mLoginToken
     * @param pigfarmId
     */
    @Override
    public void initData(String mLoginToken, String pigfarmId) {
        // Must run before getMonitors, deleteCamera or getPigfarm, since every request sends this
        // login token.
        this.mLoginToken = mLoginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getMonitors() {

        mView.showLoadingDialog();
        // zip waits for all three responses and emits once, so the maps and the list are rebuilt
        // together; if any one request fails, the whole load goes to the error consumer.
        Observable.zip(
                mService.getCameras(mLoginToken, mPigfarmId),
                mService.getCameraType(mLoginToken, mPigfarmId),
                mService.queryCameraTypeForCamera(mLoginToken, mPigfarmId, "0"), new Function3<CameraListBean, CameraTypeBean, CameraTypeForCameraBean, List<CameraListBean.ResourceBean>>() {
                    @Override
                    public List<CameraListBean.ResourceBean> apply(CameraListBean listBean, CameraTypeBean typeBean, CameraTypeForCameraBean typeForCameraBean) throws Exception {

                        // Both maps are cleared before refilling. A non-"0" type code leaves
                        // cameraTypeMap empty, so no assignment is kept below and every camera
                        // falls into the default group.
                        cameraTypeMap.clear();
                        mCameraTypeBeanCode = typeBean.getCode();
                        mTypeForCameraBeanCode = typeForCameraBean.getCode();
                        if (TextUtils.equals(typeBean.getCode(), "0")) {
                            for (CameraTypeBean.ResourceBean rb : typeBean.getResource()) {
                                if (rb.getIsUse() == 0) {
                                    cameraTypeMap.put(rb.getCameraTypeId(), rb.getTypeName());
                                }
                            }
                            // Key -1 is added only after a successful type response and matches
                            // the "-1" group type given to cameras without an assignment.
                            cameraTypeMap.put(-1, "默认分组");
                        }
                        cameraTypeForCameraMap.clear();
                        if (TextUtils.equals(typeForCameraBean.getCode(), "0")) {
                            for (CameraTypeForCameraBean.ResourceBean rbc : typeForCameraBean.getResource()) {
                                // Assignments to types filtered out above are skipped; for
                                // example, a camera assigned to a type with isUse 1 ends up in the
                                // default group.
                                if (cameraTypeMap.containsKey(rbc.getCameraTypeId())) {
                                    cameraTypeForCameraMap.put(rbc.getCameraSequence(), rbc.getCameraTypeId());
                                }
                            }
                        }

                        mCameraList.clear();
                        if (TextUtils.equals(listBean.getCode(), "0")) {
                            // A failing list code leaves the list empty, which the consumer
                            // reports to the view as no monitors.
                            mCameraList = listBean.getResource();
                        }

                        return mCameraList;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<CameraListBean.ResourceBean>>() {
                    @Override
                    public void accept(List<CameraListBean.ResourceBean> list) throws Exception {
                        // If either type call returned "7001", the load stops with the
                        // no-permission toast even when the camera list itself loaded.
                        if (TextUtils.equals(mCameraTypeBeanCode, "7001") ||
                                TextUtils.equals(mTypeForCameraBeanCode, "7001")) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg("用户无权限操作");
                            return;
                        }
                        // The first camera's id is sent as the account for the token request.
                        // isSetP false makes ysAccessToken build and deliver the full list, so the
                        // loading dialog stays open until then.
                        if (mCameraList.size() > 0) {
                            ysAccessToken(mCameraList.get(0).getCameraId(), null, false);
                        } else {
                            mView.hideLoadingDialog();
                            mView.setMonitors(null, null);
                        }

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });


    }

    @Override
    public void deleteCamera(String isDel, String cameraId) {
        // delay holds the reply for one second before it reaches the main thread; a "0" code then
        // asks the view to refresh. A failed request reaches an empty handler and shows nothing.
        mService.bindingCamera(mLoginToken, isDel, cameraId, null, null)
                .delay(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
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


    @Override
    public void ysAccessToken(String account, CameraShot cameraShot, boolean isSetP) {
        mService.ysAccessToken(mLoginToken, account)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CameraBean.CameraTokenBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CameraBean.CameraTokenBean camreaTokenBean) {
                        String code = camreaTokenBean.getCode();
                        String desc = camreaTokenBean.getDesc();
                        // The code is parsed as an integer, so any string with value zero counts
                        // as success.
                        if (Integer.parseInt(code) == 0) {
                            mAccessToken = camreaTokenBean.getAccessToken();
                            // isSetP true only hands the new token to the view for the given shot;
                            // false rebuilds the whole list from mCameraList.
                            if (isSetP) {
                                mView.hideLoadingDialog();
                                mView.setAccessToken(camreaTokenBean.getAccessToken(), cameraShot);
                            } else {
                                if (mCameraList != null) {
                                    List<CameraShot> cameraShots = new ArrayList<>();
                                    //需要获取录播机的 统一通道编号
                                    List<String> mcameraList = new ArrayList<>();
                                    for (CameraListBean.ResourceBean cb : mCameraList) {
                                        // Type "0" cameras become shots right away. Type "1"
                                        // entries are collected by sequence so that their channels
                                        // can be read from the open SDK; other types are skipped.
                                        if (cb.getCameraType().equals("0")) {
                                            CameraShot zdCamera = new CameraShot();
                                            zdCamera.setName(cb.getCameraName() == null ? "-" : cb.getCameraName());
                                            zdCamera.setCameraId(cb.getSequence());
                                            zdCamera.setZdCameraId(cb.getCameraId());
                                            zdCamera.setAuthCode(cb.getAuthCode());
                                            zdCamera.setSequence(cb.getSequence());
                                            zdCamera.setNotes(cb.getCameraName());
                                            // These cameras count as a single channel, so the
                                            // group lookup uses the sequence plus "01", the same
                                            // key format as SDK channel 1; for example, sequence
                                            // "A1" looks up "A101".
                                            zdCamera.setChannelNo(1);
                                            zdCamera.setCameraType("0");
                                            zdCamera.setAccessToken(mAccessToken);
                                            zdCamera.setStatus(1);
                                            Integer groupId = cameraTypeForCameraMap.get(cb.getSequence() + "01");
                                            zdCamera.setCameraGroupType(groupId == null ? "-1" : groupId + "");
                                            // A missing assignment gives group type "-1" and the
                                            // default-group name; otherwise the name is taken from
                                            // cameraTypeMap through the same key.
                                            zdCamera.setCameraGroupName(groupId == null ? "默认分组" : cameraTypeMap.get(cameraTypeForCameraMap.get(cb.getSequence() + "01")));
                                            cameraShots.add(zdCamera);
                                        } else if (cb.getCameraType().equals("1")) {
                                            mcameraList.add(cb.getSequence());
                                        }
                                    }
                                    // With no recorders, the type "0" shots form the complete list
                                    // and are delivered at once.
                                    if (mcameraList.size() == 0) {
                                        mView.hideLoadingDialog();
                                        mView.setMonitors(cameraShots, cameraTypeMap);
                                    } else {
                                        // fromArray emits the whole list as one item, and flatMap
                                        // expands it into one emission per recorder sequence.
                                        Observable.fromArray(mcameraList).flatMap(new Function<List<String>, ObservableSource<String>>() {
                                            @Override
                                            public ObservableSource<String> apply(List<String> strings) throws Exception {
                                                return Observable.fromIterable(mcameraList);
                                            }
                                        }).map(new Function<String, DeviceCameraListBean>() {
                                            @Override
                                            public DeviceCameraListBean apply(String id) throws Exception {
                                                // The token is set on the SDK before every device
                                                // query. getDeviceInfo runs on the io scheduler
                                                // chosen by subscribeOn below.
                                                MyApplication.getOpenSDK().setAccessToken(mAccessToken);
                                                List<CameraData> dataList = new ArrayList();
                                                // SDK failures are caught per device, so that device
                                                // yields a bean with an empty channel list while the
                                                // other devices still load.
                                                try {
                                                    for (EZCameraInfo cameraInfo : MyApplication.getOpenSDK().getDeviceInfo(id).getCameraInfoList()) {
                                                        CameraData cameraData = new CameraData(cameraInfo.getCameraName(),
                                                                cameraInfo.getCameraNo(),
                                                                "",
                                                                cameraInfo.getDeviceSerial(),
                                                                "",
                                                                0,
                                                                "",
                                                                "",
                                                                true,
                                                                1,
                                                                1
                                                        );
                                                        dataList.add(cameraData);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    Log.e("============", e.getMessage());
                                                }
                                                // Every bean is built with code "200", which is the
                                                // value onSuccess checks before reading its
                                                // channels.
                                                return new DeviceCameraListBean("200", dataList, "");
                                            }
                                        }).toList().subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(new SingleObserver<List<DeviceCameraListBean>>() {
                                                    @Override
                                                    public void onSubscribe(Disposable d) {
                                                    }

                                                    @Override
                                                    public void onSuccess(List<DeviceCameraListBean> deviceCameraBeanList) {
                                                        // The maps run on the io thread in recorder order,
                                                        // so toList delivers one bean per recorder in that
                                                        // order.
                                                        mView.hideLoadingDialog();
                                                        for (DeviceCameraListBean deviceCameraListBean : deviceCameraBeanList) {
                                                            if (deviceCameraListBean.getCode().equals("200")) {
                                                                for (CameraData data : deviceCameraListBean.getData()) {
                                                                    CameraShot zdCamera = new CameraShot();
                                                                    zdCamera.setName(data.getChannelName());
                                                                    // The camera id is the device serial plus a
                                                                    // two-digit channel number: serial "D9" with channel
                                                                    // 3 gives "D903", and with channel 12 gives "D912".
                                                                    zdCamera.setCameraId(data.getChannelNo() < 10 ? data.getDeviceSerial() + "0" + data.getChannelNo() : data.getDeviceSerial() + data.getChannelNo());
                                                                    // Recorder channels carry "-1" as their camera id,
                                                                    // and all of them take the auth code of the first
                                                                    // camera in mCameraList.
                                                                    zdCamera.setZdCameraId("-1");
                                                                    zdCamera.setAuthCode(mCameraList.get(0).getAuthCode());
                                                                    zdCamera.setSequence(data.getDeviceSerial());
                                                                    zdCamera.setNotes(data.getChannelName());
                                                                    zdCamera.setChannelNo(data.getChannelNo());
                                                                    zdCamera.setCameraType("1");
                                                                    zdCamera.setAccessToken(mAccessToken);
                                                                    zdCamera.setStatus(data.getStatus());
                                                                    // The group lookup uses the same serial-plus-channel
                                                                    // key as the camera id, so assignments must be
                                                                    // stored in that padded form to match.
                                                                    Integer groupId = cameraTypeForCameraMap.get(data.getChannelNo() < 10 ? data.getDeviceSerial() + "0" + data.getChannelNo() : data.getDeviceSerial() + data.getChannelNo());
                                                                    zdCamera.setCameraGroupType(groupId == null ? "-1" : groupId + "");
                                                                    zdCamera.setCameraGroupName(groupId == null ? "默认分组" : cameraTypeMap.get(cameraTypeForCameraMap.get(data.getChannelNo() < 10 ? data.getDeviceSerial() + "0" + data.getChannelNo() : data.getDeviceSerial() + data.getChannelNo())));
                                                                    cameraShots.add(zdCamera);
                                                                }
                                                            } else {
                                                                mView.setMonitors(null, null);
                                                            }
                                                        }
                                                        // Type "0" shots come first, followed by recorder
                                                        // channels appended in recorder order.
                                                        mView.setMonitors(cameraShots, cameraTypeMap);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        // If the SDK chain fails as a whole, the view
                                                        // receives no monitors, including the type "0" shots
                                                        // already built.
                                                        mView.hideLoadingDialog();
                                                        mView.setMonitors(null, null);
                                                    }
                                                });
                                    }
                                } else {
                                    mView.hideLoadingDialog();
                                    mView.setMonitors(null, null);
                                }
                            }
                        } else {
                            // A non-zero token code ends the load with no monitors and no message.
                            mView.hideLoadingDialog();
                            mView.setMonitors(null, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Token request failures only hide the dialog and log the error; the
                        // view's current list is left as it was.
                        mView.hideLoadingDialog();
                        if (mView != null) {
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getPigfarm(String comId) {
        mView.showLoadingDialog();
        // Loads the farms of company comId with the fixed flag "0" and hands the resource list to
        // initPigFactoryList on success; failures only hide the dialog and log, with no toast.
        mService.getAllPersonalFactoryData(mLoginToken, comId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigFactoryBean>() {
                    @Override
                    public void accept(PigFactoryBean pigFactoryBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (TextUtils.equals(pigFactoryBean.getCode(), "0")) {
                            mView.initPigFactoryList(pigFactoryBean.getResource());
                        } else {
                            mView.showToastMsg(pigFactoryBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
    }
}
