/*
 * Loads the two data sets behind a detail screen from the report service, a yearly trend series
 * and a week/month series over a date range, and hands each to the view. The constructor registers
 * itself with the view, takes the view's fragment lifecycle transformer and gets the service.
 * initData must run before either fetch, because both send the stored login token and farm id with
 * every request. Each fetch runs on the IO scheduler, delivers on the main thread and ends with
 * the fragment lifecycle. onDestroy clears the view and service, so later callbacks do nothing and
 * new fetches cannot be made.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.DataTrendBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.ChildbirthRateDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe 产活率详情Presenter
 */

public class ChildbirthRateDetailsPresenter implements ChildbirthRateDetailsContract.Presenter {
    private final Context mContext;
    /**
     * Transformer supplied by the view that disposes each request stream at the fragment lifecycle
     * event it was built for, so a finished screen gets no late results.
     */
    private final LifecycleTransformer mLifecycle;
    private ChildbirthRateDetailsContract.View mView;
    private ReportService mService;

    /**
     * Set only by initData and sent as the first two arguments of every service call; both stay
     * null until initData runs.
     */
    private String mLoginToken;
    private String mPigfarmId;

    public ChildbirthRateDetailsPresenter(Context mContext, ChildbirthRateDetailsContract.View view) {
        this.mContext = mContext;
        mView = view;
        // The view receives its presenter first, then supplies its lifecycle transformer, so the
        // view must be able to return that transformer during this constructor.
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
        // With the view cleared, every pending callback skips its work; with the service cleared,
        // a fetch started after this point throws NullPointerException on mService.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    @Override
    public void getDataTrend(String wmIndexs, String wmYear, String wmType) {
        // The service takes type before year, so wmType and wmYear are passed in the reverse of
        // this method's parameter order.
        mService.getDataTrend(mLoginToken, mPigfarmId, wmIndexs, wmType, wmYear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DataTrendBean>() {
                    @Override
                    public void accept(DataTrendBean dataTrendBean) throws Exception {
                        // onDestroy may have cleared the view while the request was in flight; in
                        // that case the result is dropped.
                        if (mView != null) {
                            // Code "0" means success and the resource goes to the view; any other
                            // code, including a null one, shows the server's desc text as a toast
                            // instead.
                            if (TextUtils.equals("0", dataTrendBean.getCode())) {
                                mView.initDataTrend(dataTrendBean.getResource());
                            } else {
                                mView.showToastMsg(dataTrendBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures land here: the user sees the generic error
                        // string and the throwable is handed, with the view, to LogErrorMsg.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getWeekMonthData(String wmIndexs, String startTime, String endTime, String wmType) {
        mService.getWeekMonthData(mLoginToken, mPigfarmId, wmIndexs, startTime, endTime, wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthDataBean>() {
                    @Override
                    public void accept(WeekMonthDataBean weekMonthDataBean) throws Exception {
                        if (mView != null) {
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
                        // This debug log runs even when the view is already gone; the toast and
                        // error upload below still require the view.
                        Log.d("错误信息","&&&"+throwable.toString());
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
