/*
 * Drives a disinfection screen by loading a farm's disinfection areas and submitting a
 * disinfection record, reporting progress and results to the view. The constructor registers with
 * the view and takes its lifecycle transformer, and initData stores the login token and farm id
 * that both requests send. Each request runs on the IO scheduler, delivers on the main thread and
 * is bound to the view's lifecycle. A response code of "0" counts as success, and any other code
 * shows the server's description.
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
import com.garbedor.zzhopen.immunity.contract.DisinfectionContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DisinfectionPresenter implements DisinfectionContract.Presenter{
    private final Context mContext;
    private final DisinfectionContract.View mView;
    private ImmunityService mService;
    /**
     * Token and farm id are set by initData and stay null until it is called; requests made before
     * then send null as is.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Obtained from the view once at construction, so the view's lifecycle can end each request's
     * subscription and results do not reach a torn-down screen.
     */
    private final LifecycleTransformer mLifecycle;

    public DisinfectionPresenter(Context context, DisinfectionContract.View view) {
        this.mContext = context;
        this.mView = view;
        // Registration comes before the lifecycle is read, so the view already holds its presenter
        // when getFragmentLifecycle is called.
        this.mView.setPresenter(this);
        this.mLifecycle = view.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getImmunityService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getArea() {
        // The dialog is hidden in both the result and the error callback, so either outcome closes
        // it.
        mView.showLoadingDialog();
        mService.getDisinfectionArea(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DisinfectionAreaBean>() {
                    @Override
                    public void accept(DisinfectionAreaBean disinfectionAreaBean) throws Exception {
                        mView.hideLoadingDialog();
                        // On success the area list goes straight to the view, with no check for
                        // null or empty.
                        if (TextUtils.equals("0", disinfectionAreaBean.getCode())){
                            mView.initArea(disinfectionAreaBean.getResource());
                        }else {
                            mView.showToastMsg(disinfectionAreaBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void disinfection(String drugId, String useTime, String areaId) {
        mView.showLoadingDialog();
        // Reuses the usage-entry endpoint: only token, farm id, drug id, use time and area id
        // carry values, the other text slots are empty strings, and the literal "4" fills the slot
        // before the area id.
        mService.inputUseImmunity(mLoginToken, mPigfarmId, "", "",
                drugId,"",useTime,"","", "4",areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        mView.hideLoadingDialog();
                        // On success the form is cleared before the server message is shown; on
                        // failure the form keeps its input so the user can retry.
                        if (TextUtils.equals("0", usualDescBean.getCode())){
                            mView.clearData();
                            mView.showToastMsg(usualDescBean.getDesc());
                        }else {
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }
}
