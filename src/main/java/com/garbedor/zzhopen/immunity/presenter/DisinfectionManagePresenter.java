/*
 * Fetches the farm's disinfection records and shows them in the view. getDisinfectionList shows
 * the loading dialog and sends the token and farm id stored by initData, plus two fixed literals,
 * through the immunity service. It handles the reply on the main thread, and the stream is bound
 * to the view's lifecycle transformer. initData must run first; after onDestroy the view and
 * service are null, replies are ignored, and getDisinfectionList must not be called.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.contract.DisinfectionManageContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DisinfectionManagePresenter implements DisinfectionManageContract.Presenter {

    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private DisinfectionManageContract.View mView;
    private ImmunityService mService;
    private String mLoginToken;
    private String mPigfarmId;

    public DisinfectionManagePresenter(Context context, DisinfectionManageContract.View view) {
        mContext = context;
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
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

    @Override
    public void getDisinfectionList() {
        // Closed again in onNext or onError, whichever the stream delivers.
        mView.showLoadingDialog();
        mService.getDisinfectionManage(mLoginToken, mPigfarmId, "", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<DisinfectionBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(DisinfectionBean disinfectionBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals(disinfectionBean.getCode(), "0")) {
                                // On code "0" the resource is passed on as received, so a null or
                                // empty result also reaches setDisinfectionList.
                                mView.setDisinfectionList(disinfectionBean.getResource());
                            } else {
                                // Any other code, including null, toasts the server's description
                                // without calling setDisinfectionList.
                                mView.showToastMsg(disinfectionBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Errors hide the dialog, toast the generic resource string and log
                            // the throwable with the view.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }

    @Override
    public void start() {

    }
}
