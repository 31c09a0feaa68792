/*
 * Presents the screen that renames a door device: setUpDoor sends the id and the new name through
 * the CameraService and reports the outcome to the view. initData must set the token and farm id
 * first, because both go with the request. The call runs on the io scheduler under the view's
 * lifecycle transformer and reports back on the main thread.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.piglinkdevice.contract.ManageEntranceGuardContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ManageEntranceGuardPresenter implements ManageEntranceGuardContract.Presenter {
    private Context mContext;
    private ManageEntranceGuardContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    private CameraService mService;
    private LifecycleTransformer mLifecycle;

    public ManageEntranceGuardPresenter(Context context, ManageEntranceGuardContract.View view) {
        this.mContext=context;
        this.mView=view;
        // The lifecycle transformer is read from the view before this presenter registers with it.
        this.mLifecycle = view.getFragmentLifecycle();
        view.setPresenter(this);
        initService();
    }

    @Override
    public void start() {

    }

    /**
     * 初始化网络服务
     */
    private void initService() {
        mService = NetWorkApi.getCameraService();
    }

    @Override
    public void initData(String loginToken, String pigFarmId) {
        // Both values are sent with the rename request, so this must run before setUpDoor.
        mLoginToken=loginToken;
        mPigfarmId=pigFarmId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void setUpDoor(String id, String name) {
        // The response desc is shown and the view finished whatever the returned code is. Failures
        // are logged and shown as a message, and the screen stays open.
        mService.updateHwName(mLoginToken,mPigfarmId,id,name)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        // The server's desc is shown as it is, whether it reports success or
                        // failure.
                        mView.showToastMsg(usualDescBean.getDesc());
                        mView.setFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        // Passes the view and the error to LogErrorMsg after showing the generic
                        // message.
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // After this, setUpDoor can't run, because mService is null.
        mView=null;
        mService=null;
    }
}
