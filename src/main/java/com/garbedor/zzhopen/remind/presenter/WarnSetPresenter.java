/*
 * Reads and saves a farm's warning-threshold configuration through the cloud management service.
 * The constructor registers with the view, takes its lifecycle transformer and gets the service;
 * initData supplies the token and farm id. getConfig passes the returned parameter list to the
 * view when the code parses to 0 and the list is non-empty. setConfig sends a JSON string and
 * shows the server's description. Both run the call on an IO thread, deliver on the main thread
 * and send failures to the view's logErrorMsg.
 */
package com.garbedor.zzhopen.remind.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.ParameterGettingBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.remind.contract.WarnSetContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WarnSetPresenter implements WarnSetContract.Presenter {

    private Context mContext;
    /**
     * Nulled by onDestroy; each callback checks it before use.
     */
    private WarnSetContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private CloudManageService mService;
    private String mPigfarmId;
    private String mLoginToken;

    public WarnSetPresenter(Context context, WarnSetContract.View view) {
        mContext = context;
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    // 获取警告值配置参数
    @Override
    public void getConfig() {
        // The third argument is passed as null.
        mService.getConfig(mLoginToken, mPigfarmId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<ParameterGettingBean>() {
                    // Nothing is kept from onSubscribe; ending the stream is left to the lifecycle
                    // transformer.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ParameterGettingBean parameterSettingBean) {
                        // The code is parsed as an integer, so "0" and "00" both count as success.
                        if (Integer.parseInt(parameterSettingBean.getCode()) == 0) {
                            if (mView != null) {
                                List<ParameterGettingBean.ResourceBean> resource = parameterSettingBean.getResource();
                                // An empty resource list leaves the view's current configuration
                                // untouched.
                                if (!resource.isEmpty()) {
                                    mView.setConfig(resource);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Concatenating with "" passes the throwable's toString text, its
                            // class name plus message.
                            mView.logErrorMsg("" + e);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    // 设置警告值配置参数
    @Override
    public void setConfig(String setJsonStr) {
        // The JSON string is sent unchanged as the third argument.
        mService.setConfig(mLoginToken, mPigfarmId, setJsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualDescBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UsualDescBean usualDescBean) {
                    usualDescBean.getCode();
                    // The description is shown whatever code the server returned, so both success
                    // and rejection reach the user as a toast.
                    String desc = usualDescBean.getDesc();
                    if (mView != null) {
                        mView.showToastMsg(desc);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (mView != null) {
                        mView.logErrorMsg("" + e);
                    }
                }
                @Override
                public void onComplete() {

                }
            });
    }


    /**
     * 初始化service
     */
    private void initService() {
        mService = NetWorkApi.getCloudManageService();
    }
}
