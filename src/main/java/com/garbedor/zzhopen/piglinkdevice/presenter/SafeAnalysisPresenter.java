/*
 * Fetches door-access data for one farm's safety-analysis screen through the camera service and
 * hands the results to a view. The constructor takes a lifecycle transformer from the view and
 * registers this presenter with it. initData must run before any fetch, because every request
 * sends the stored login token and farm id. Each fetch shows a loading dialog, runs the request on
 * the io scheduler bound to the view lifecycle, and delivers on the main thread. There a code of
 * "0" passes the resource to the view, and any other code shows the server's desc as a toast.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.SafeAnalysisBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.contract.SafeAnalysisContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SafeAnalysisPresenter implements SafeAnalysisContract.Presenter{

    private final SafeAnalysisContract.View mView;
    private final Context mContext;
    private CameraService mService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Taken from the view once and composed into every request, so each subscription is tied to
     * the view's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public SafeAnalysisPresenter(Context context, SafeAnalysisContract.View view) {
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
     * 初始化一下数据
     * */
    @Override
    public void initData(String loginToken, String pigfarmId) {
        // The stored values are sent unchanged with every later request; a fetch made before this
        // call sends null for both.
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * 获取该猪场的所有门禁
     * */
    @Override
    public void getAllDoors() {
        mView.showLoadingDialog();
        // Requests the farm's hardware devices with the fixed third argument "1".
        // compose(mLifecycle) comes before observeOn here, so a lifecycle disposal stops the chain
        // before results are posted to the main thread.
        mService.getHwDevices(mLoginToken,mPigfarmId,"1")
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HwDeviceAllBean>() {
                    @Override
                    public void accept(HwDeviceAllBean hwDeviceBean) throws Exception {
                        // The dialog is hidden before the code check, so it closes on both the
                        // success path and the server-error path.
                        mView.hideLoadingDialog();
                        // TextUtils.equals tolerates null, so a null code counts as failure. For
                        // example, code "0" shows the devices, while code "2" or null shows desc.
                        if (TextUtils.equals("0",hwDeviceBean.getCode())){
                            mView.setDoorData(hwDeviceBean.getResource());
                        }else{
                            mView.showToastMsg(hwDeviceBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // A transport failure here is only logged through LogErrorMsg, while the
                        // other two fetches also toast the generic error string.
                        new LogErrorMsg(mView,throwable).logError();
                    }
                });
    }


    @Override
    public void getSafeAnalysis(String hwNum, String startTime, String endTime,String dayOrMonth) {
        mView.showLoadingDialog();

        // Forwards the caller's device number, time range and dayOrMonth value unchanged, after
        // the stored token and farm id.
        mService.getSafeAnalysis(
                mLoginToken,
                mPigfarmId,
                hwNum,
                startTime,
                endTime,
                dayOrMonth)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SafeAnalysisBean>() {
                    @Override
                    public void accept(SafeAnalysisBean safeAnalysisBean) throws Exception {
                        mView.hideLoadingDialog();
                        if(TextUtils.equals(safeAnalysisBean.getCode(),"0")){
                            mView.initSafeAnalysis(safeAnalysisBean.getResource());
                        }else {
                            mView.showToastMsg(safeAnalysisBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        // A transport failure shows the error_presenter string first and then logs
                        // the throwable.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView,throwable).logError();
                    }
                });
    }

    @Override
    public void queryAllDoorUser() {
        mView.showLoadingDialog();
        // Sends an empty string where StaffManagementPresenter sends the searched user name.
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


    /**
     * start and onDestroy do nothing, so the view and service references stay set after onDestroy.
     */
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
