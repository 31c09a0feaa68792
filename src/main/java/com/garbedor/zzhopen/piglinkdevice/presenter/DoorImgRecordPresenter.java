/*
 * Presents the door image records screen: it pages through door pictures for a device and time
 * range, loads the list of door devices, and builds a map from camera serial to channel number for
 * video. Callers set the login token and farm id with initData before any request, since every
 * call passes them to the CameraService. Each request runs on the io scheduler and reports back to
 * the view on the main thread; onDestroy clears the view reference. Camera setup is a chain:
 * getCameraList stores the camera list and fetches an access token for the first camera, and
 * ysAccessToken then fills mCameraChannelMap and hands it to the view.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.videogo.openapi.bean.EZCameraInfo;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.MyApplication;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraBean;
import com.garbedor.zzhopen.data.source.remote.camera.CameraData;
import com.garbedor.zzhopen.data.source.remote.camera.CameraListBean;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.camera.DeviceCameraListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorImgAndPicCountBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorImgBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorPicCountBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.contract.DoorImgRecordContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorImgRecordPresenter implements DoorImgRecordContract.Presenter {
    private Context mContext;
    private DoorImgRecordContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    private CameraService mService;
    /**
     * Lifecycle transformer taken from the view in the constructor; of the requests here, only
     * queryAllDoors composes it into its stream.
     */
    private final LifecycleTransformer mLifecycle;
    /**
     * One-based page index for getDoorImgRecordList, kept between calls so that load-more can ask
     * for the next page.
     */
    private int pageNum = 1;
    /**
     * Replaced as a whole by each successful getCameraList and read by ysAccessToken to split the
     * cameras by type.
     */
    private List<CameraListBean.ResourceBean> mCameraList = new ArrayList<>(); // 摄像头列表
    /**
     * Entries are only added, never removed, so serials from an earlier load stay in the map, and
     * a later put for the same serial overwrites its channel.
     */
    private Map<String, String> mCameraChannelMap = new HashMap<>(); // 摄像头设备序列号和通道号对应map

    /**
     * Registers itself with the view and reads the view's lifecycle transformer before opening the
     * service, so the view must be able to return that transformer at construction time.
     */
    public DoorImgRecordPresenter(Context context, DoorImgRecordContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        // After this, the callbacks that check mView drop their results, and any request method
        // called afterwards would throw because mService is null.
        mView = null;
        mService = null;
    }

    @Override
    public void start() {
    }

    @Override
    public void initData(String token, String pigfarmId) {
        // Both values are sent with every request, so this must run before any of the query
        // methods.
        this.mLoginToken = token;
        this.mPigfarmId = pigfarmId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDoorImgRecordList(final boolean isRefresh, final boolean isLoadmore, String relationId, int hwDeviceId, String startTime, String endTime) {
        // Load-more asks for the next page, while a first load or a pull-to-refresh restarts at
        // page 1; for example, a first load uses page 1, and two load-mores then use pages 2 and
        // 3.
        if (isLoadmore){
            pageNum++;
        }else {
            pageNum = 1;
        }
        // The blocking dialog is shown only for the first load, and the success path hides it
        // under the same condition; refresh and load-more rely on the list's own indicator.
        if (!isLoadmore&&!isRefresh)mView.showLoadingDialog();
         // zip waits for both the picture count (keyed by hwDeviceId) and one page of 50 pictures
         // (keyed by relationId) and pairs them in one bean; if either request fails, the error
         // consumer runs instead. The count is fetched again for every page, including load-more.
         Observable.zip(mService.getDoorPicCount(mLoginToken, mPigfarmId, hwDeviceId + "", startTime, endTime),
                mService.queryDoorPic(mLoginToken,mPigfarmId,relationId,startTime,endTime,pageNum,"50"),
                new BiFunction<DoorPicCountBean, DoorImgBean, DoorImgAndPicCountBean>() {
                    @Override
                    public DoorImgAndPicCountBean apply(DoorPicCountBean doorPicCountBean, DoorImgBean doorImgBean) throws Exception {
                        DoorImgAndPicCountBean doorImgAndPicCountBean = new DoorImgAndPicCountBean();
                        doorImgAndPicCountBean.setDoorPicCountBean(doorPicCountBean);
                        doorImgAndPicCountBean.setDoorImgBean(doorImgBean);
                        return doorImgAndPicCountBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DoorImgAndPicCountBean>() {
                               @Override
                               public void accept(DoorImgAndPicCountBean doorImgAndPicCountBean) throws Exception {
                                   // Results that arrive after onDestroy are dropped, since the
                                   // view is gone.
                                   if (mView!=null){
                                       if (!isLoadmore&&!isRefresh)mView.hideLoadingDialog();
                                       DoorImgBean doorImgBean = doorImgAndPicCountBean.getDoorImgBean();
                                       // Only the picture response's code is checked; the count
                                       // half of the pair is passed to the view as it came.
                                       if (TextUtils.equals("0",doorImgBean.getCode())){
                                           List<DoorImgBean.ResourceBean> resourceBeans = doorImgBean.getResource();
                                           // A non-empty page goes to the view according to the
                                           // mode: it is appended on load-more, replaces the list
                                           // on refresh, or is set as the first content otherwise.
                                           if (resourceBeans!=null&&!resourceBeans.isEmpty()) {
                                               if (isLoadmore){
                                                   mView.addDoorImgRecordList(doorImgAndPicCountBean);
                                               }else if (isRefresh){
                                                   mView.refreshDoorImgRecordList(doorImgAndPicCountBean);
                                               }else {
                                                   mView.initDoorImgRecordList(doorImgAndPicCountBean);
                                               }
                                           }else if (!isLoadmore&&!isRefresh) {
                                               // An empty first load clears the list, while an
                                               // empty refresh or load-more only shows the
                                               // no-more-data message and keeps the existing items.
                                               mView.cleanData();
                                           }else {
                                               mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                           }
                                       }else
                                           mView.showToastMsg(doorImgBean.getDesc());
                                   // Stops the refresh or load-more indicator on every success
                                   // path, including error codes and empty pages.
                                   mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                               } }
                          },new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                           // A failed load-more gives back its page number, so the next load-more
                           // asks for the same page again; for example, if page 3 fails, pageNum
                           // returns to 2 and the retry requests page 3.
                           if (isLoadmore) pageNum--;
                           if (mView!=null) {
                               mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                               // The dialog is hidden whichever mode failed, even when it was not
                               // shown.
                               mView.hideLoadingDialog();
                               mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                               new LogErrorMsg(mView, throwable).logError();
                           }
                       }
                   });


    }
    /**
     * 获取所有门锁
     */
    @SuppressLint("CheckResult")
    @Override
    public void queryAllDoors() {
        // Loads the door devices, passing "2" as the third argument; a code other than "0" shows
        // the server's desc instead of updating the list.
        mService.getHwDevices(mLoginToken,mPigfarmId,"2")
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HwDeviceAllBean>() {
                               @Override
                               public void accept(HwDeviceAllBean hwDeviceBean) throws Exception {
                                   if (TextUtils.equals("0",hwDeviceBean.getCode())){
                                       mView.setDoorData(hwDeviceBean.getResource());
                                   }else {
                                       mView.showToastMsg(hwDeviceBean.getDesc());
                                   }
                               }
                           },new Consumer<Throwable>() {
                       // Network failures are dropped: the view gets no message and nothing is
                       // logged.
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                       }
                   });
    }

    /**
     * 获取视频列表
     */
    @SuppressLint("CheckResult")
    @Override
    public void getCameraList() {
        // First step of the camera setup: on success the list is stored and the first camera's id
        // is used to fetch the access token; a code other than "0" does nothing.
        mService.getCameras(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CameraListBean>() {
                    @Override
                    public void accept(CameraListBean cameraListBean) throws Exception {
                        if (mView == null) return;
                        if (TextUtils.equals("0",cameraListBean.getCode())){
                            mCameraList=cameraListBean.getResource();
                            // With no cameras, the token step is skipped and the channel map never
                            // reaches the view.
                            if (mCameraList.size()==0){
                                mView.showToastMsg("暂无数据");
                            }else {
                                ysAccessToken(mCameraList.get(0).getCameraId());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only logs the failure; no message is shown to the user.
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }

    /**
     * 获取摄像头token
     */
    @SuppressLint("CheckResult")
    private void ysAccessToken(String sequence) {
        // Second step: with code "0" it sets the access token on the open SDK, then resolves
        // channels for the cameras stored by getCameraList; other codes and errors end silently.
        mService.ysAccessToken(mLoginToken, sequence)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CameraBean.CameraTokenBean>() {
                               @Override
                               public void accept(CameraBean.CameraTokenBean camera) throws Exception {
                                   if (TextUtils.equals(camera.getCode(), "0")) {
                                       MyApplication.getOpenSDK().setAccessToken(camera.getAccessToken()); //初始化摄像头 设置accessToken
                                       List<String> seqList = new ArrayList<>();
                                       // Cameras are split by type: type 0 goes straight into the
                                       // map, type 1 is queued for an SDK device lookup, and any
                                       // other type is left out of the map.
                                       for (CameraListBean.ResourceBean bean : mCameraList) {
                                           if (bean.getCameraType().equals("0")) {
                                               mCameraChannelMap.put(bean.getSequence(), "1");//类型为0的摄像头通道固定为1
                                           } else if (bean.getCameraType().equals("1"))
                                               seqList.add(bean.getSequence());
                                       }

                                       // Emits the queued serials one by one; an empty queue
                                       // yields an empty list, so the map is handed over with only
                                       // the type 0 entries.
                                       Observable.fromArray(seqList)
                                               .flatMap(new Function<List<String>, ObservableSource<String>>() {
                                                   @Override
                                                   public ObservableSource<String> apply(List<String> strings) throws Exception {
                                                       return Observable.fromIterable(seqList);
                                                   }
                                               }).map(new Function<String, DeviceCameraListBean>() {
                                            @Override
                                            public DeviceCameraListBean apply(String cameraSequence) throws Exception {
                                                // Each type 1 serial is looked up through the SDK on
                                                // the io thread, because the subscribeOn below moves
                                                // this whole chain there; every camera on the device
                                                // becomes one CameraData.
                                                List<EZCameraInfo> ezCameraInfos = MyApplication.getOpenSDK().getDeviceInfo(cameraSequence).getCameraInfoList();
                                                List<CameraData> cameraList = new ArrayList<>();
                                                for (EZCameraInfo ezCameraInfo : ezCameraInfos) {
                                                    cameraList.add(new CameraData(
                                                            ezCameraInfo.getCameraName(),
                                                            ezCameraInfo.getCameraNo(),
                                                            "", //登录密码 无用
                                                            ezCameraInfo.getDeviceSerial(),
                                                            "", //安全密码 无用
                                                            0, // 信号量 无用
                                                            "", //ip地址 无用
                                                            "", //端口 无用
                                                            true, //是否在线 无用
                                                            1, //相机类型
                                                            1));
                                                }
                                                // Wraps the device's cameras in a bean with code
                                                // "200" so that onSuccess can read them back with
                                                // getData.
                                                return new DeviceCameraListBean("200", cameraList, "");
                                            }
                                        })
                                               .toList()
                                               .subscribeOn(Schedulers.io())
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribe(new SingleObserver<List<DeviceCameraListBean>>() {
                                                   @Override
                                                   public void onSubscribe(Disposable d) {

                                                   }

                                                   @Override
                                                   public void onSuccess(List<DeviceCameraListBean> cameras) {
                                                       // Adds each camera's device serial with its channel
                                                       // number as a string, next to the type 0 entries
                                                       // already in the map; for example, a device camera
                                                       // on channel 3 maps to "3".
                                                       for (DeviceCameraListBean beans : cameras) {
                                                           if (beans != null && beans.getData() != null) {
                                                               for (CameraData data : beans.getData()) {
                                                                   if (data.getIpcSerial() != data.getDeviceSerial()) {
                                                                       mCameraChannelMap.put(data.getDeviceSerial(), "" + data.getChannelNo());

                                                                   }
                                                               }
                                                           }
                                                       }
                                                       // The view receives the whole map, which holds the
                                                       // entries for both camera types.
                                                       if (mView != null) mView.initCameraSep(mCameraChannelMap);
                                                   }

                                                   @Override
                                                   public void onError(Throwable e) {

                                                   }
                                               });
                                   }
                               }},new Consumer<Throwable>() {
                       @Override
                       public void accept(Throwable throwable) throws Exception {
                       }
                   });
    }
    /**
     * 初始化网络服务
     */
    private void initService() {
        // All door and camera requests of this presenter go through this one CameraService.
        mService = NetWorkApi.getCameraService();
    }

}
