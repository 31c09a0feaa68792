/*
 * Drives a delivery analysis screen with two analysis-service queries for a period: monthly
 * delivery figures and target info. The constructor binds itself to the view, captures the
 * fragment lifecycle transformer and obtains the service. initData then supplies the token and
 * farm id that both queries send, so it has to run before either query. Responses arrive on the
 * main thread and reach the view only when their code is "0".
 */
package com.garbedor.zzhopen.analysis.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.contract.DeliveryAnalysisContract;
import com.garbedor.zzhopen.data.source.remote.analysis.AnalysisService;
import com.garbedor.zzhopen.data.source.remote.analysis.BreedingCountBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Description 分娩分析
 */
public class DeliveryAnalysisPresenter implements DeliveryAnalysisContract.Presenter{
    private Context mContext;
    private DeliveryAnalysisContract.View mView;
    /**
     * Composed into every query so each subscription is tied to the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private String mLoginToken;
    private String mPigfarmId;
    private AnalysisService mService;

    public DeliveryAnalysisPresenter(Context mContext, DeliveryAnalysisContract.View view) {
        this.mContext = mContext;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Queries must not run after this, as they call the service and the view without checks.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getDeliverDetailByMonth(String startTime, String endTime) {
        mService.getYeilByMonth(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BreedingCountBean>() {
                    @Override
                    public void accept(BreedingCountBean breedingCountBean) throws Exception {
                        if (TextUtils.equals("0", breedingCountBean.getCode())) {
                            mView.initDeliverDetailByMonth(breedingCountBean.getResource());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show the generic presenter error and are passed with the view
                        // to LogErrorMsg.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getTargetInfo(String startTime, String endTime) {
        // Logs the period before the request so the dates sent can be checked in logcat.
        Log.d("日期","&&&&"+startTime+"&&&&**"+endTime);

        mService.getTargetInfo(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<TargetInfoBean>() {
                    @Override
                    public void accept(TargetInfoBean targetInfoBean) throws Exception {
                        // A non-"0" code shows the server's desc text; a thrown error shows only
                        // the network warning, without logging.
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
     * Runs in the constructor, so mService is ready for the first query.
     */
    private void initService(){
        mService = NetWorkApi.getAnalysisService();
    }
}
