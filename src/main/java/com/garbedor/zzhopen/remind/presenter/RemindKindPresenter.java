/*
 * Loads the reminder configuration and the warning counts for the view from CloudManageService, on
 * an IO thread with replies on the main thread. start triggers getConfig, so initData must store
 * the token and farm id before start is called; getWarnCount is a separate request with its own
 * loading dialog. Both requests are bound to the fragment lifecycle the view supplies, and
 * onDestroy drops the view and the service so later replies skip the view.
 */
package com.garbedor.zzhopen.remind.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;
import com.garbedor.zzhopen.data.source.remote.remind.WarnCountBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.remind.contract.RemindKindContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @functon: 提醒和预警 type
 */
public class RemindKindPresenter implements RemindKindContract.Presenter {

    private CloudManageService mService;

    private final LifecycleTransformer mLifecycle;

    private String mLoginToken, mPigfarmId;

    private Context mContext;
    private RemindKindContract.View mView;

    public RemindKindPresenter(Context context, RemindKindContract.View remindKindView) {
        mContext = context;
        mView = remindKindView;
        mView.setPresenter(this);
        // The view must return its lifecycle transformer during construction.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        getConfig();
    }

    @Override
    public void onDestroy() {
        // No request may start after this, because mService is null.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getConfig() {
        // The third argument is passed as null.
        mService.getConfig(mLoginToken, mPigfarmId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle).subscribe(new Observer<ParameterGettingBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ParameterGettingBean parameterSettingBean) {
                // The code is parsed as an integer, so a null or non-numeric code throws
                // NumberFormatException here.
                if (Integer.parseInt(parameterSettingBean.getCode()) == 0 && mView !=null) {
                    List<ParameterGettingBean.ResourceBean> resource = parameterSettingBean.getResource();
                    // An empty list leaves the view's current config untouched.
                    if (!resource.isEmpty()) {
                        mView.setConfig(resource);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView !=null){
                    // The error goes to the view in its string form, with no toast.
                    mView.logErrorMsg(e+"");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getWarnCount() {
        // The dialog is hidden in onNext, onError and onComplete, so a normal reply hides it
        // twice.
        mView.showLoadingDialog();
        mService.getWarnCount(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<WarnCountBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }
            @Override
            public void onNext(WarnCountBean warnCountBean) {
                if (mView != null) {
                    mView.hideLoadingDialog();
                }
                // Same integer parse as getConfig; the dialog was already hidden above, before the
                // code check.
                if (Integer.parseInt(warnCountBean.getCode()) == 0 && mView !=null) {
                    WarnCountBean.ResourceBean resource = warnCountBean.getResource();
                    // A null resource leaves the view's counts unchanged.
                    if (resource !=null) {
                        mView.setRemindCount(resource);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mView !=null){
                    mView.hideLoadingDialog();
                    mView.logErrorMsg(e+"");
                }
            }

            @Override
            public void onComplete() {
                if (mView != null) {
                    mView.hideLoadingDialog();
                }
            }
        });
    }

    private void initService() {
        mService = NetWorkApi.getCloudManageService();
    }

}
