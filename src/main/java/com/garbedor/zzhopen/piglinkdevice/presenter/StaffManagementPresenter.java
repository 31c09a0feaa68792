/*
 * Loads a farm's door-user list for the staff management screen, narrowed by a user name the
 * caller passes. initData stores the login token and farm id that the query sends. The request
 * runs on the io scheduler bound to the view lifecycle, and the result arrives on the main thread.
 * A code of "0" hands the resource to the view, while any other code or a failure shows a toast.
 * No loading dialog is shown around this query.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.pigLink.DoorUserListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.contract.StaffManagementContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StaffManagementPresenter implements StaffManagementContract.Presenter {

    private Context mContext;
    private StaffManagementContract.View mView;
    private CameraService mService;
    private LifecycleTransformer mLifecycle;

    private String mLoginToken;
    private String mPigfarmId;

    public StaffManagementPresenter(Context context, StaffManagementContract.View view) {
        mContext = context;
        mView = view;
        mLifecycle = view.getFragmentLifecycle();
        view.setPresenter(this);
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
    public void queryAllDoorUser(String doorUserName) {
        // doorUserName goes to the service as the third argument, where the other presenters send
        // "".
        mService.queryAllDoorUser(mLoginToken,mPigfarmId,doorUserName)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DoorUserListBean>() {
                    @Override
                    public void accept(DoorUserListBean userListBean) throws Exception {
                        if (TextUtils.equals("0", userListBean.getCode())) {
                            mView.setDoorUserList(userListBean.getResource());
                        } else {
                            mView.showToastMsg(userListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A transport failure shows the generic error_presenter string, then logs
                        // the throwable through LogErrorMsg.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView,throwable).logError();
                    }
                });
    }

    @Override
    public void start() {

    }


    @Override
    public void onDestroy() {
        // Drops the view and service references once the screen is destroyed.
        mView = null;
        mService = null;
    }
}
