/*
 * Loads daily-gain data for a pen and ear number, and saves a target weight and day age for a pen.
 * getDailyGain sends an explicit start and end time and reports to initDailyGain. getDailyGain2
 * sends null for both and reports to initDailyGain2. Both loaders show the loading dialog before
 * the request and hide it on every success and error path. setTarget shows no dialog and only
 * calls back on success. initData must supply the token and farm id first, and every request is
 * bound to the view's lifecycle transformer. Failures toast a generic error string and are passed
 * to LogErrorMsg together with the view.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.DailyGainBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.piglinkdevice.contract.DailyGainAnalysisContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DailyGainAnalysisPresenter implements DailyGainAnalysisContract.Presenter {
    private Context mContext;
    private DailyGainAnalysisContract.View mView;
    private PigLinkService mService;

    private String mLoginToken;
    private String mPigfarmId;

    private LifecycleTransformer mLifecycle;
    public DailyGainAnalysisPresenter(Context context, DailyGainAnalysisContract.View view) {
        mContext = context;
        mView = view;
        // The lifecycle is taken before setPresenter, so the view must provide it while this
        // constructor runs.
        mLifecycle = mView.getFragmentLifecycle();
        view.setPresenter(this);
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getPigLinkService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getDailyGain(String pigpenId, String earNum, String startTime, String endTime) {
        // Shown before the request starts; each reply and error path below hides it again.
        mView.showLoadingDialog();
        mService.getDailyGain(mLoginToken, mPigfarmId, pigpenId, earNum, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DailyGainBean>() {
                    @Override
                    public void accept(DailyGainBean bean) throws Exception {
                        // TextUtils.equals treats a null code as a mismatch, so a reply without a
                        // code goes to the toast branch.
                        if (TextUtils.equals(bean.getCode(), "0")) {
                            mView.initDailyGain(bean.getResource());
                        } else {
                            mView.showToastMsg(bean.getDesc());
                        }
                        // Hidden after either branch, so a failed code does not leave the dialog
                        // open.
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        mView.hideLoadingDialog();
                        // Logs after the toast and dialog handling, passing the view so the error
                        // can go through it.
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getDailyGain2(String pigpenId, String earNum) {
        mView.showLoadingDialog();
        // Same endpoint as getDailyGain, but with a null start and end time and a separate view
        // callback, so the two result sets stay apart.
        mService.getDailyGain(mLoginToken, mPigfarmId, pigpenId, earNum, null, null)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DailyGainBean>() {
                    @Override
                    public void accept(DailyGainBean bean) throws Exception {
                        if (TextUtils.equals(bean.getCode(), "0")) {
                            mView.initDailyGain2(bean.getResource());
                        } else {
                            mView.showToastMsg(bean.getDesc());
                        }
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        mView.hideLoadingDialog();
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void setTarget(String pigpenId, String weight, String dayAge) {
        // Here compose(mLifecycle) comes after observeOn, unlike the two loaders, so the lifecycle
        // binding applies downstream of the switch to the main thread.
        mService.setTarget(mLoginToken, mPigfarmId, pigpenId, weight, dayAge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean bean) throws Exception {
                        // Only a "0" code reaches the view; any other code produces no message.
                        if (TextUtils.equals(bean.getCode(), "0")) {
                            mView.initTargetSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // After this, a call into the presenter hits the nulled view or service, so the view must
        // not use it again.
        mView = null;
        mService = null;
    }
}
