/*
 * Drives a "such amount" analysis screen with two analysis-service queries for a period: the
 * amount data and target info. The constructor attaches itself to the view, captures the fragment
 * lifecycle transformer and obtains the service. initData must supply the token and farm id before
 * either query. Both queries deliver on the main thread and show the server's desc when the code
 * is not "0".
 */
package com.garbedor.zzhopen.analysis.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.contract.SuchAmountAnalysisContract;
import com.garbedor.zzhopen.data.source.remote.analysis.AnalysisService;
import com.garbedor.zzhopen.data.source.remote.analysis.SuchAmountBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SuchAmountAnalysisPresenter implements SuchAmountAnalysisContract.Presenter {
    private Context mContext;
    private SuchAmountAnalysisContract.View mView;
    /**
     * Composed into each query so its subscription is bound to the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private String mLoginToken;
    private String mPigfarmId;
    private AnalysisService mService;

    public SuchAmountAnalysisPresenter(Context mContext, SuchAmountAnalysisContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Queries call mService and mView directly, so they must not start after this.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getSuchAmount(String startTime, String endTime) {
        mService.getSuchAmount(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<SuchAmountBean>() {
                    @Override
                    public void accept(SuchAmountBean amountBean) throws Exception {
                        if (TextUtils.equals("0",amountBean.getCode())) {
                            // Passes the whole bean, not only its resource, to
                            // initSunchAmountDate.
                            mView.initSunchAmountDate(amountBean);
                        } else {
                            // TextUtils.equals makes a null code fail as well, so it also lands
                            // here and shows desc.
                            mView.showToastMsg(amountBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown errors show the generic presenter text and go to LogErrorMsg.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getTargetInfo(String startTime, String endTime) {
        // Logs the period before requesting target info.
        Log.d("日期","&&&&"+startTime+"&&&&**"+endTime);

        mService.getTargetInfo(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<TargetInfoBean>() {
                    @Override
                    public void accept(TargetInfoBean targetInfoBean) throws Exception {
                        // Success goes to initTargetInfo, any other code shows desc; a thrown
                        // error shows only the network warning and is not logged.
                        if (TextUtils.equals("0", targetInfoBean.getCode())) {
                            mView.initTargetInfo(targetInfoBean.getResource());
                        } else {
                            mView.showToastMsg(targetInfoBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                    }
                });
    }

    /**
     * Called from the constructor so mService exists before the first query.
     */
    private void initService(){
        mService = NetWorkApi.getAnalysisService();
    }
}
