/*
 * Presents a pen's environment readings: one call fetches the records from a start time, and
 * another fetches the daily values over a date range, each passed to its own view method. initData
 * must supply the token and farm id first, because both go with every PigLinkService call. Each
 * request shows the loading dialog and runs on the io scheduler. On the main thread it then either
 * updates the view or, when the code is not "0", shows the server's desc; network failures show a
 * generic error and are logged.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.PenEnvRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PenEvnBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.contract.EnvInfoContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EnvInfoPresenter implements EnvInfoContract.Presenter {
    private Context mContext;
    private EnvInfoContract.View mView;
    private PigLinkService mService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Transformer taken from the view and composed into both requests.
     */
    private LifecycleTransformer mLifecycle;

    public EnvInfoPresenter(Context context, EnvInfoContract.View view) {
        this.mContext = context;
        this.mView = view;
        // The lifecycle is read before setPresenter registers this presenter with the view.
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
        mService = NetWorkApi.getPigLinkService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        // Both values go out with every request, so this must run first.
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    @SuppressLint("CheckResult")
    @Override
    public void getPenEnvHour(String penId, String startTime) {
        // The dialog is hidden on every outcome: after the view is updated or the desc is shown,
        // and in the error handler.
        mView.showLoadingDialog();
        mService.getPenEnvRecord(mLoginToken, mPigfarmId, penId, startTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PenEnvRecordBean>() {
                    @Override
                    public void accept(PenEnvRecordBean penEnvRecordBean) throws Exception {
                        // Only code "0" passes the records to the view; any other code shows the
                        // server's desc instead.
                        if (TextUtils.equals( penEnvRecordBean.getCode(),"0")) {
                            mView.initPenEnvHour(penEnvRecordBean.getResource());
                        } else mView.showToastMsg(penEnvRecordBean.getDesc());
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void getPenEvnDay(String penId, String startTime, String endTime) {
        mView.showLoadingDialog();
        // Same flow as getPenEnvHour, with an end time that bounds the range.
        mService.getPenEvn(mLoginToken, mPigfarmId, penId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PenEvnBean>() {
                    @Override
                    public void accept(PenEvnBean penEvnBean) throws Exception {
                        if (TextUtils.equals( penEvnBean.getCode(),"0")) {
                            mView.initPenEvnDay(penEvnBean.getResource());
                        } else mView.showToastMsg(penEvnBean.getDesc());
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Request methods can't be used after this, since the view and the service are both null.
        mView = null;
        mService = null;
    }
}
