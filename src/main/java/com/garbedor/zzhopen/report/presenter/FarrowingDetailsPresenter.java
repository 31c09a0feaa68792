/*
 * Fetches two week/month series for one farm over a date range, one plain and one assist series,
 * and forwards each to the view. The constructor registers itself with the view, takes the view's
 * lifecycle transformer and gets the report service. initData stores the login token and farm id
 * that both requests send, so it must run before either fetch. Results arrive on the main thread
 * after the request runs on the IO scheduler, and the stream ends with the fragment lifecycle.
 * onDestroy clears the view and service, making late callbacks no-ops and later fetches fail.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.FarrowingDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe 分娩率、活仔率详情
 */

public class FarrowingDetailsPresenter implements FarrowingDetailsContract.Presenter {
    /**
     * Used only to resolve the generic error string in the failure callbacks.
     */
    private Context mContext;
    /**
     * Transformer from the view that ends each request stream at the fragment's bound lifecycle
     * event.
     */
    private final LifecycleTransformer mLifecycle;
    private FarrowingDetailsContract.View mView;
    private ReportService mService;

    /**
     * Filled by initData and sent first in every request; null until then.
     */
    private String mLoginToken;
    private String mPigfarmId;

    public FarrowingDetailsPresenter(Context context, FarrowingDetailsContract.View view) {
        mContext=context;
        mView = view;
        // The view gets its presenter before it is asked for the lifecycle transformer.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getReportService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Callbacks stop once the view is null; a fetch started after this throws
        // NullPointerException on the cleared service.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    @Override
    public void getWeekMonthData(String wmIndexs, String startTime, String endTime, String wmType) {
        // All parameters pass to the service in the same order they arrive here.
        mService.getWeekMonthData(mLoginToken, mPigfarmId, wmIndexs, startTime, endTime, wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthDataBean>() {
                    @Override
                    public void accept(WeekMonthDataBean weekMonthDataBean) throws Exception {
                        // A result that arrives after onDestroy is dropped.
                        if (mView != null) {
                            // Code "0" sends the resource to the view; any other code, null
                            // included, toasts the server's desc.
                            if (TextUtils.equals("0", weekMonthDataBean.getCode())) {
                                mView.initWeekMonthData(weekMonthDataBean.getResource());
                            } else {
                                mView.showToastMsg(weekMonthDataBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getWeekMonthAssistData(String wmIndexs, String startTime, String endTime, String wmType) {
        // Same request shape as getWeekMonthData, but against the assist endpoint, with results
        // going to initWeekMonthAssistData.
        mService.getWeekMonthAssistData(mLoginToken,mPigfarmId,wmIndexs,startTime,endTime,wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthAssistDataBean>() {
                    @Override
                    public void accept(WeekMonthAssistDataBean weekMonthAssistDataBean) throws Exception {
                        // Late results after onDestroy are ignored; otherwise "0" delivers the
                        // resource and any other code toasts desc.
                        if (mView!=null){
                            if (TextUtils.equals("0", weekMonthAssistDataBean.getCode())) {
                                mView.initWeekMonthAssistData(weekMonthAssistDataBean.getResource());
                            } else {
                                mView.showToastMsg(weekMonthAssistDataBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures toast the generic error string and pass the throwable to
                        // LogErrorMsg only while the view is still set.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
