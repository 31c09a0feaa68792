/*
 * Drives the screen that records a disinfection and offers a list of disinfection areas to choose
 * from. getDisinfectionAreaList loads the farm's areas into the view, and addDisinfection sends
 * the chosen drug, next date and area through the immunity service. Both calls use the token and
 * farm id stored by initData, so initData must run first, and both are bound to the view's
 * lifecycle transformer. Replies that arrive after onDestroy are ignored through the mView null
 * checks.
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
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.immunity.contract.DisinfectionAddContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DisinfectionAddPresenter implements DisinfectionAddContract.Presenter {

    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private DisinfectionAddContract.View mView;
    private ImmunityService mService;
    private String mLoginToken;
    private String mPigfarmId;

    public DisinfectionAddPresenter(Context context, DisinfectionAddContract.View view) {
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
    public void addDisinfection(String drugId, String nextDate, String drugArea, String drugAreaId) {
        // Apart from the drug id, next date, area name and area id, every argument is a fixed
        // literal sent unchanged on each call.
        mService.addDrugVacPro(mLoginToken, mPigfarmId, drugId, "6",
                "", nextDate, "2", drugArea, drugAreaId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView != null) {
                            // clear() runs on code "0" before the toast, and the description is
                            // shown for any code.
                            if ("0".equals(usualDescBean.getCode())) {
                                mView.clear();
                            }
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The error path hides the loading dialog, toasts the generic resource
                            // string and logs the throwable with the view.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getDisinfectionAreaList() {
        mService.queryDrugArea(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DisinfectionAreaBean>() {
                    @Override
                    public void accept(DisinfectionAreaBean disinfectionAreaBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", disinfectionAreaBean.getCode())) {
                                // A success with a null or empty list leaves the view's current
                                // list as it is instead of clearing it.
                                if (disinfectionAreaBean.getResource() != null && disinfectionAreaBean.getResource().size() != 0) {
                                    mView.setDisinfectionAreaList(disinfectionAreaBean.getResource());
                                }
                            } else {
                                // Any code other than "0", null included, shows the server's
                                // description and does not call setDisinfectionAreaList.
                                mView.showToastMsg(disinfectionAreaBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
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
