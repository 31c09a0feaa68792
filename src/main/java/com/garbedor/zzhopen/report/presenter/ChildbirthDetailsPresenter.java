/*
 * Fetches the week and month figures for the childbirth details screen, plus a separate delivery
 * trend, and hands each to the ChildbirthDetailsContract view. getAllData issues two report
 * requests in parallel on io threads and zips their first responses into one WeekMonthAllDataBean.
 * On the main thread it checks each half's code separately, so one half can succeed while the
 * other shows a toast. getPrcDeliverTotal is a single request for the trend data. Both methods
 * need initData to have set the token and farm id, and must run before onDestroy, which nulls the
 * service.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.data.source.remote.report.ForecastNumBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAllDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.ChildbirthDetailsContract;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 分娩详情界面
 */
public class ChildbirthDetailsPresenter implements ChildbirthDetailsContract.Presenter {

    private final Context mContext;
    private final LifecycleTransformer mLifecycle;
    private ChildbirthDetailsContract.View mView;
    private ReportService mService;
    private String mLoginToken;
    private String mPigfarmId;

    @Override
    public void start() {

    }

    public ChildbirthDetailsPresenter(Context context, ChildbirthDetailsContract.View view) {
        this.mContext = context;
        this.mView = view;
        // setPresenter is called before mLifecycle and mService are assigned. The view must not
        // start a request from inside setPresenter, or that request would find both still null.
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getReportService();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarm) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarm;
    }

    @Override
    public void getAllData(String wmIndexs1,
                           String wmIndexs2,
                           String startTime,
                           String endTime,
                           String wmType) {
        // Each source gets its own subscribeOn, so the two calls run at the same time on io
        // threads rather than one after the other.
        ObservableSource<WeekMonthDataBean> source1 = mService
                .getWeekMonthData(mLoginToken, mPigfarmId, wmIndexs1, startTime, endTime, wmType)
                .subscribeOn(Schedulers.io());

        ObservableSource<WeekMonthAssistDataBean> source2 = mService
                .getWeekMonthAssistData(mLoginToken, mPigfarmId, wmIndexs2, startTime, endTime, wmType)
                .subscribeOn(Schedulers.io());

        // zip waits for one item from each source and pairs them. If either request fails, the
        // error goes to the error consumer and neither half is shown; if either completes empty,
        // nothing is emitted.
        Observable.zip(source1, source2, new BiFunction<WeekMonthDataBean, WeekMonthAssistDataBean, Object>() {
                    @Override
                    public Object apply(WeekMonthDataBean weekMonthDataBean,
                                        WeekMonthAssistDataBean weekMonthAssistDataBean) throws Exception {
                        // The pair is wrapped in a WeekMonthAllDataBean so both responses travel
                        // in a single emission.
                        WeekMonthAllDataBean weekMonthAllDataBean = new WeekMonthAllDataBean();
                        weekMonthAllDataBean.setWeekMonthAssistDataBean(weekMonthAssistDataBean);
                        weekMonthAllDataBean.setWeekMonthDataBean(weekMonthDataBean);
                        return weekMonthAllDataBean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthAllDataBean>() {
                    @Override
                    public void accept(WeekMonthAllDataBean weekMonthAllDataBean) throws Exception {
                        // Each half is judged by its own code. For example, a data code of "0"
                        // with an assist code of "1" calls initWeekMonthData with the data
                        // resource and then toasts the assist desc; two failures give two toasts.
                        WeekMonthDataBean weekMonthDataBean = weekMonthAllDataBean.getWeekMonthDataBean();
                        if (mView != null) {
                            if (TextUtils.equals("0", weekMonthDataBean.getCode())) {
                                mView.initWeekMonthData(weekMonthDataBean.getResource());
                            } else {
                                mView.showToastMsg(weekMonthDataBean.getDesc());
                            }
                        }

                        WeekMonthAssistDataBean weekMonthAssistDataBean = weekMonthAllDataBean.getWeekMonthAssistDataBean();
                        if (mView != null) {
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
                        if (mView != null) {
                            // Shows a generic error string and passes the view and the throwable
                            // to LogErrorMsg, only while a view is attached.
                            mView.showToastMsg(mContext.getString(com.garbedor.zzhopen.R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });

    }

    @Override
    public void getPrcDeliverTotal(String searchDate, String horizontalType, String longitudinalType) {
        // searchDate and the horizontal and longitudinal types are passed straight through. A "0"
        // code sends the resource to initDataTrend; any other code toasts desc.
        mService.getPrcDeliverTotal(mLoginToken, mPigfarmId, searchDate, horizontalType, longitudinalType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ForecastNumBean>() {
                    @Override
                    public void accept(ForecastNumBean forecastNumBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", forecastNumBean.getCode())) {
                                //数据趋势统计
                                mView.initDataTrend(forecastNumBean.getResource());
                            } else {
                                mView.showToastMsg(forecastNumBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(com.garbedor.zzhopen.R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

}
