/*
 * Loads the farm list, logs into the video SDK and turns its devices into grouped CameraInfoBean
 * items for the monitor view. loginTpService chains the backend token request and the base URL
 * request. On the main thread it then points the SDK context at the URL's host and port, logs in
 * with the token's user and password, and looks up the devices of the region named after the farm
 * id. getTpCameraList fetches the camera-to-group links and the group names and merges them with
 * those devices. The steps share state through fields set in one step and read in a later one, and
 * initData must run before any request.
 */
package com.garbedor.zzhopen.tplink.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jaltatia.vmsopensdk.VMSSDKContext;
import com.jaltatia.vmsopensdk.bean.VMSSDKDevice;
import com.jaltatia.vmsopensdk.bean.VMSSDKProject;
import com.jaltatia.vmsopensdk.bean.VMSSDKRegion;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.camera.TpTokenBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.CameraTypeForCameraBean;
import com.garbedor.zzhopen.data.source.remote.tplink.CameraInfoBean;
import com.garbedor.zzhopen.data.source.remote.tplink.TpBaseUrlBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.tplink.contract.MonitorContract;
import com.garbedor.zzhopen.utils.MyException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: TP-LINK摄像机列表
 */
public class MonitorPresenter implements MonitorContract.Presenter {
    private MonitorContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    private CameraService mService;
    /**
     * Applied to every chain so that subscriptions end with the view's fragment lifecycle.
     */
    private LifecycleTransformer mLifecycle;//管理生命周期的管理者
    /**
     * Set from a successful token reply and read once the base URL arrives, to log into the SDK.
     */
    private TpTokenBean.Resources mTokenBeanResources;
    /**
     * Base URL from the second request; copied into each CameraInfoBean built later.
     */
    private String tpUrl;
    private Context mContext;//上下文
    /**
     * Group links from the first step of getTpCameraList, read once the group names arrive.
     */
    private CameraTypeForCameraBean mCameraTypeForCameraBean;

    public MonitorPresenter(Context context, MonitorContract.View monitorView) {
        this.mContext = context;
        this.mView = monitorView;
        // The lifecycle transformer is read before setPresenter, so the view must be able to
        // supply it when this presenter is constructed.
        mLifecycle = monitorView.getFragmentLifecycle();
        monitorView.setPresenter(this);
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getCameraService();
    }


    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getPigfarm(String id) {
        mView.showLoadingDialog();
        mService.getAllPersonalFactoryData(mLoginToken, id, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigFactoryBean>() {
                    @Override
                    public void accept(PigFactoryBean factoryBean) throws Exception {
                        mView.hideLoadingDialog();
                        // On success the factory list goes to the view; a failure on the error
                        // path is only logged, with no toast.
                        if (TextUtils.equals(factoryBean.getCode(), "0")) {
                            mView.initPigFactoryList(factoryBean.getResource());
                        } else {
                            mView.showToastMsg(factoryBean.getDesc());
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
    public void loginTpService(final VMSSDKContext mSDKContext) {
        mView.showLoadingDialog();
        final Observable<TpTokenBean> tpTokenBeanObservable = mService.getTpToken(mLoginToken, mPigfarmId);
        mService.getTpBaseUrl(mLoginToken);
        // The token request feeds the base URL request through flatMap, so the base URL is only
        // requested after a token reply with code "0".
        tpTokenBeanObservable.observeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .flatMap(new Function<TpTokenBean, ObservableSource<TpBaseUrlBean>>() {
                    @Override
                    public ObservableSource<TpBaseUrlBean> apply(TpTokenBean tpTokenBean) throws Exception {
                        // For any other code the mapper returns null, which RxJava 2 turns into an
                        // error, so the error consumer shows the generic message and the no-data
                        // view.
                        if (tpTokenBean.getCode().equals("0")) {
                            mTokenBeanResources = tpTokenBean.getResources();
                            return mService.getTpBaseUrl(mLoginToken);
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<TpBaseUrlBean>() {
                    @Override
                    public void accept(TpBaseUrlBean tpBaseUrlBean) throws Exception {
                        // 1.获取TP token,2.获取TP基础服务server,3登录TP
                        boolean login = true;
                        if (TextUtils.equals(tpBaseUrlBean.getCode(), "0")) {
                            tpUrl = tpBaseUrlBean.getResources();
                            URL videoURL = new URL(tpBaseUrlBean.getResources());
                            String videoServerAddress = videoURL.getHost();
                            int videoServerPort = videoURL.getPort();
                            mSDKContext.setServerAddress(videoServerAddress, videoServerPort);
                            mSDKContext.enableAsyncCall();
                            VMSSDKResponse response = mSDKContext.loginServer(mTokenBeanResources.getTumsUser(), mTokenBeanResources.getTumsPw());
                            if (response.getErrCode() == 0) {
                                // Only the first root project is used; an empty project list
                                // throws and ends in the error consumer.
                                VMSSDKResponse projectRsp = mSDKContext.getRootProjects();
                                int projectID = ((List<VMSSDKProject>) projectRsp.getData()).get(0).getID();
                                mSDKContext.setCurrentProject(projectID);
                                VMSSDKResponse rootRegionRsp = mSDKContext.getRootRegions(((List<VMSSDKProject>) projectRsp.getData()).get(0).getID(), 0);
                                // Every region whose name equals the farm id loads its devices, so
                                // with several matches getTpCameraList runs once per match.
                                for (VMSSDKRegion mVMSSDKRegion : ((List<VMSSDKRegion>) rootRegionRsp.getData())) {
                                    if (mVMSSDKRegion.getName().equals(mPigfarmId)) {
                                        VMSSDKResponse rootDeviceRsp = mSDKContext.getDevices(mVMSSDKRegion.getID());
                                        getTpCameraList((List<VMSSDKDevice>) rootDeviceRsp.getData(), mSDKContext);
                                        login = false;
                                    }
                                }
                                // Called after the loop, so a match gives showNoData(false) while
                                // the device list is still loading.
                                mView.showNoData(login);
                            } else {
                                mView.showNoData(true);
                            }
                        } else {
                            mView.showNoData(true);
                            mView.showToastMsg(tpBaseUrlBean.getDesc());
                        }
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        new LogErrorMsg<>(mView, throwable).logError();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        mView.showNoData(true);
                    }
                });
    }

    /**
     * 获取设备列表
     */
    private void getTpCameraList(final List<VMSSDKDevice> mDeviceList, VMSSDKContext mSDKContext) {
        mView.showLoadingDialog();
        // Fetches the camera-to-group links and then the group names before any list is built; a
        // link reply with a code other than "0" becomes a MyException, which reaches the error
        // consumer and shows the generic message, not the server's description.
        mService.queryCameraTypeForCamera(mLoginToken, mPigfarmId, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .compose(mLifecycle)
                .flatMap(new Function<CameraTypeForCameraBean, ObservableSource<CameraTypeBean>>() {
                    @Override
                    public ObservableSource<CameraTypeBean> apply(CameraTypeForCameraBean cameraTypeForCameraBean) throws Exception {
                        if (TextUtils.equals(cameraTypeForCameraBean.getCode(), "0")) {
                            mCameraTypeForCameraBean = cameraTypeForCameraBean;
                            return mService.getCameraType(mLoginToken, mPigfarmId);
                        } else {
                            return Observable.error(new MyException("1", cameraTypeForCameraBean.getDesc()));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CameraTypeBean>() {
                    @Override
                    public void accept(CameraTypeBean cameraTypeBean) throws Exception {
                        mView.hideLoadingDialog();
                        List<CameraInfoBean> cameraList = new ArrayList<>();
                        if (TextUtils.equals(cameraTypeBean.getCode(), "0")) {
                            //id相同则设置组名
                            Map<Integer, String> groupNameByType = new HashMap<>();
                            for (CameraTypeBean.ResourceBean bean : cameraTypeBean.getResource()) {
                                groupNameByType.put(bean.getCameraTypeId(), bean.getTypeName());
                            }
                            groupNameByType.put(-1, "默认分组");
                            // Links are kept only when their group id exists, e.g. with group 3
                            // known, a link "5_12"→3 is kept and "5_13"→9 is dropped.
                            Map<String, Integer> groupTypeByEthernet = new HashMap<>();
                            for (CameraTypeForCameraBean.ResourceBean bean : mCameraTypeForCameraBean.getResource()) {
                                if (groupNameByType.containsKey(bean.getCameraTypeId())) {
                                    groupTypeByEthernet.put(bean.getCameraSequence(), bean.getCameraTypeId());
                                }
                            }
                            for (VMSSDKDevice device : mDeviceList) {
                                //分组类型
                                String ethernet = device.getParentID() + "_" + device.getID();
                                Integer groupType = groupTypeByEthernet.get(ethernet) == null ? -1 : groupTypeByEthernet.get(ethernet);
                                CameraInfoBean cameraInfoBean = new CameraInfoBean();
                                cameraInfoBean.setBaseUrl(tpUrl);
                                cameraInfoBean.setDevId(device.getID());
                                cameraInfoBean.setDeviceName(device.getName());
                                cameraInfoBean.setDeviceStatus(device.getDeviceStatus());
                                cameraInfoBean.setEthernet(ethernet);
                                cameraInfoBean.setGroupType("" + groupType);
                                cameraInfoBean.setGroupName(groupNameByType.get(groupType));
                                cameraList.add(cameraInfoBean);
                            }
                            // The view gets both the cameras and the group map; groupName is the
                            // field MonitorItemFragment compares with its title.
                            mView.initDeviceList(cameraList, groupNameByType);
                        } else {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(cameraTypeBean.getDesc());
                            mView.showNoData(true);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures and the MyException above both end here.
                        mView.hideLoadingDialog();
                        new LogErrorMsg<>(mView, throwable).logError();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        mView.showNoData(true);
                    }
                });
    }
}
