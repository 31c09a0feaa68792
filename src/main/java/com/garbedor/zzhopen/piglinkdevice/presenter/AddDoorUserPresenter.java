/*
 * Handles adding and editing door users for a pig farm through the camera service. The constructor
 * takes the lifecycle transformer from the view, registers itself with setPresenter and then gets
 * the service. initData must be called before addDoorUser or updateUser, because both send the
 * stored token and farm id. Each request runs on the io scheduler, is bound to the view's
 * lifecycle and delivers its reply on the main thread. A reply code of "0" counts as success; the
 * reply's description is toasted whatever the code.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.data.source.remote.camera.CameraService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.piglinkdevice.contract.AddDoorUserContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddDoorUserPresenter implements AddDoorUserContract.Presenter {
    private Context mContext;
    private AddDoorUserContract.View mView;
    private CameraService mService;

    private String mLoginToken;
    private String mPigfarmId;

    private LifecycleTransformer mLifecycle;

    public AddDoorUserPresenter(Context context, AddDoorUserContract.View view) {
        mContext = context;
        mView = view;
        // The lifecycle is read from the view before setPresenter, so the view must already answer
        // getFragmentLifecycle while this constructor runs.
        mLifecycle = mView.getFragmentLifecycle();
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
    public void addDoorUser(String doorUserName, String doorUserPhone, String doorWorkNum) {
        // compose(mLifecycle) sits before observeOn, so the request is cut off when the view's
        // lifecycle event fires.
        mService.addDoorUser(mLoginToken, mPigfarmId, doorUserName, doorUserPhone, doorWorkNum)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        // On success the form is cleared first, then the server's description is
                        // toasted. A non-"0" code only shows the toast.
                        if ("0".equals(usualDescBean.getCode())) {
                            mView.clearDate();
                        }
                        mView.showToastMsg(usualDescBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void updateUser(String doorWorkNum, String doorUserName, String userPhone, String doorUserStatus) {
        mService.updateDoorUser(mLoginToken, mPigfarmId, doorWorkNum, doorUserName, userPhone, doorUserStatus)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if ("0".equals(usualDescBean.getCode())) {
                            // A successful update closes the activity. The description is still
                            // toasted after finishActivity for every reply.
                            mView.finishActivity();
                        }
                        mView.showToastMsg(usualDescBean.getDesc());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Any call after this hits a nulled view or service, so the view must stop using the
        // presenter once onDestroy has run.
        mView = null;
        mService = null;
    }
}
