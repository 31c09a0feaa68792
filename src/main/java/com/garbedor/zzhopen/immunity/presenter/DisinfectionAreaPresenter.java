/*
 * Loads the pig farm's disinfection areas and hands them to the view. getDisAreaList uses the
 * token and farm id stored by initData, so initData must run first. The request runs on an io
 * thread, its reply arrives on the main thread, and the stream is bound to the view's lifecycle
 * transformer. onDestroy clears the view and service, after which the mView null checks drop any
 * reply.
 */
package com.garbedor.zzhopen.immunity.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.DisinfectionAreaBean;
import com.garbedor.zzhopen.data.source.remote.immunity.ImmunityService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.immunity.contract.DisinfectionAreaContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DisinfectionAreaPresenter implements DisinfectionAreaContract.Presenter {

    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private DisinfectionAreaContract.View mView;
    private ImmunityService mService;
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * The view is required: it gets this presenter and provides the lifecycle transformer.
     */
    public DisinfectionAreaPresenter(Context context, DisinfectionAreaContract.View view) {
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
    public void getDisAreaList() {
        mService.queryDrugArea(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DisinfectionAreaBean>() {
                    @Override
                    public void accept(DisinfectionAreaBean disinfectionAreaBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", disinfectionAreaBean.getCode())) {
                                // Only a non-empty list reaches setAreaList; a null or empty one
                                // on success changes nothing in the view.
                                if (disinfectionAreaBean.getResource() != null && disinfectionAreaBean.getResource().size() != 0) {
                                    mView.setAreaList(disinfectionAreaBean.getResource());
                                }
                            } else {
                                // A code other than "0", null included, only toasts the
                                // description.
                                mView.showToastMsg(disinfectionAreaBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Errors hide the dialog, show the generic resource string and pass
                            // the throwable to LogErrorMsg.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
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
