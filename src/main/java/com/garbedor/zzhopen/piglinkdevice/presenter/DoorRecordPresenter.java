/*
 * Presents the door record screen: it pages through a door's records for a time range and loads
 * the list of door devices for selection. initData must set the token and farm id before either
 * request, because both are sent with each call to the CameraService. Requests run on the io
 * scheduler, pass through the view's lifecycle transformer and deliver their results to the view
 * on the main thread; onDestroy clears the view and the service.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDeviceAllBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.HwDoorFpListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.contract.DoorRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DoorRecordPresenter implements DoorRecordContract.Presenter {
    private Context mContext;
    private DoorRecordContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    private CameraService mService;

    private final LifecycleTransformer mLifecycle;
    /**
     * One-based page index kept between calls; load-more advances it, and any other call resets it
     * to 1.
     */
    private int pageNum = 1;

    public DoorRecordPresenter(Context context, DoorRecordContract.View view) {
        this.mContext = context;
        this.mView = view;
        // Registers with the view and reads its lifecycle transformer before the service is set
        // up.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        // Later results are dropped by the null checks in getDoorRecordList, and no request method
        // can run after this because mService is null.
        mView = null;
        mService = null;
    }

    @Override
    public void start() {

    }

    @Override
    public void initData(String token, String pigfarmId) {
        this.mLoginToken = token;
        // Both values are sent with every request, so this must run before the query methods.
        this.mPigfarmId = pigfarmId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getDoorRecordList(final boolean isRefresh, final boolean isLoadmore, String relationId, String startTime, String endTime) {
        // For example, a first load requests page 1, and two load-mores then request pages 2 and
        // 3, each with a page size of 50.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Only the first load shows the blocking dialog; refresh and load-more use the list's own
        // indicator.
        if (!isLoadmore && !isRefresh) mView.showLoadingDialog();
        mService.queryHwDoorFpList(mLoginToken, mPigfarmId, relationId, startTime, endTime, pageNum, "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<HwDoorFpListBean>() {
                               @Override
                               public void accept(HwDoorFpListBean hwDoorFpListBean) throws Exception {
                                   if (mView != null) {
                                       if (!isLoadmore && !isRefresh) mView.hideLoadingDialog();

                                       if (TextUtils.equals("0", hwDoorFpListBean.getCode())) {
                                           List<HwDoorFpListBean.ResourceBean> resource = hwDoorFpListBean.getResource();
                                           // A non-empty page is appended on load-more, replaces
                                           // the list on refresh, or becomes the first content
                                           // otherwise.
                                           if (resource != null && !resource.isEmpty()) {
                                               if (isLoadmore) {
                                                   mView.addDoorRecordList(resource);
                                               } else if (isRefresh) {
                                                   mView.refreshDoorRecordList(resource);
                                               } else {
                                                   mView.initDoorRecordList(resource);
                                               }
                                           } else if (!isLoadmore && !isRefresh) {
                                               // An empty first load clears the list, while an
                                               // empty refresh or load-more keeps the items and
                                               // shows the no-more-data message.
                                               mView.clearDate();
                                           } else {
                                               mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                           }
                                       } else {
                                           mView.showToastMsg(hwDoorFpListBean.getDesc());
                                       }
                                       // Stops the refresh or load-more indicator on every success
                                       // path, including error codes and empty pages.
                                       mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   if (mView != null) {
                                       // Hides the dialog whatever the mode, shows a generic error
                                       // and logs the failure before stopping the indicator.
                                       mView.hideLoadingDialog();
                                       mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                       new LogErrorMsg(mView, throwable).logError();
                                       mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                   }
                               }
                           }
                );

    }

    /**
     * 获取所有门锁
     */
    @SuppressLint("CheckResult")
    @Override
    public void queryAllDoors() {
        // Loads the door devices, passing "1" as the third argument; network errors are dropped
        // without any message.
        mService.getHwDevices(mLoginToken, mPigfarmId, "1")
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HwDeviceAllBean>() {
                               @Override
                               public void accept(HwDeviceAllBean hwDeviceBean) throws Exception {
                                   if (TextUtils.equals("0", hwDeviceBean.getCode())) {
                                       mView.setDoorData(hwDeviceBean.getResource());
                                   } else {
                                       mView.showToastMsg(hwDeviceBean.getDesc());
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                               }
                           }
                );
    }

    /**
     * 初始化网络服务
     */
    private void initService() {
        // One CameraService serves both requests.
        mService = NetWorkApi.getCameraService();
    }

}
