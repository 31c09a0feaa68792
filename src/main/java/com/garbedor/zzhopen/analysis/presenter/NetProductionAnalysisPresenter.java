/*
 * Drives a net production analysis screen with three queries for a chosen period. Two go through
 * the report service, week/month data and its assist data, and both take the same index, period
 * and type arguments. Target info goes through the analysis service. The constructor links the
 * presenter to the view, captures the fragment lifecycle transformer and fetches both services.
 * initData must then supply the token and farm id that every query sends. Results come back on the
 * main thread, and only responses whose code is "0" reach the view's init methods.
 */
package com.garbedor.zzhopen.analysis.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.contract.NetProductionAnalysisContract;
import com.garbedor.zzhopen.data.source.remote.analysis.AnalysisService;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Description 净繁殖力分析
 */
public class NetProductionAnalysisPresenter implements NetProductionAnalysisContract.Presenter {
    private Context mContext;
    private NetProductionAnalysisContract.View mView;
    /**
     * Applied to every query so subscriptions follow the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Null until initData runs; every query sends it as given.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private AnalysisService mService;
    private ReportService reportService;

    public NetProductionAnalysisPresenter(Context context, NetProductionAnalysisContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Queries use the service and the view directly, so none may start after this.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getHealthData(String wmIndexs,String startTime, String endTime,String wmType) {
        reportService.getWeekMonthData(mLoginToken,mPigfarmId,wmIndexs, startTime, endTime,wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthDataBean>() {
                    @Override
                    public void accept(WeekMonthDataBean weekMonthDataBean) throws Exception {
                        // A null or non-"0" code is ignored here with no message, unlike
                        // getWeekMonthAssistData.
                        if (TextUtils.equals("0",weekMonthDataBean.getCode())) {
                            mView.initHealthDate(weekMonthDataBean.getResource());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Thrown errors show the generic presenter text and go to LogErrorMsg with
                        // the view.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getWeekMonthAssistData(String wmIndexs, String startTime, String endTime, String wmType) {
        reportService.getWeekMonthAssistData(mLoginToken,mPigfarmId,wmIndexs,startTime,endTime,wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthAssistDataBean>() {
                    @Override
                    public void accept(WeekMonthAssistDataBean weekMonthAssistDataBean) throws Exception {
                        if (TextUtils.equals("0", weekMonthAssistDataBean.getCode())) {

                            mView.initWeekMonthAssistData(weekMonthAssistDataBean.getResource());
                        } else {
                            mView.showToastMsg(weekMonthAssistDataBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same error path as getHealthData: generic text, then LogErrorMsg.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getTargetInfo(String startTime, String endTime) {
        // Logs the requested period before the call.
        Log.d("日期","&&&&"+startTime+"&&&&**"+endTime);
        mService.getTargetInfo(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<TargetInfoBean>() {
                    @Override
                    public void accept(TargetInfoBean targetInfoBean) throws Exception {
                        // Success feeds initTargetInfo; any other code shows desc; a thrown error
                        // below shows only the network warning, with no LogErrorMsg.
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
     * Sets both services from NetWorkApi during construction, before any query can use them.
     */
    private void initService(){
        reportService = NetWorkApi.getReportService();
        mService = NetWorkApi.getAnalysisService();
    }
}
