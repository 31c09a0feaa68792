/*
 * Feeds a week/month report screen with trend data and auxiliary figures from the report service.
 * initData stores the token and farm id that every request sends, so it must run before
 * getDataTrend and getAllData. getDataTrend fetches the trend alone. getAllData runs the trend and
 * auxiliary requests together and hands each part to the view separately. Each response code is
 * checked on the main thread. The constructor links the presenter to the view and keeps the view's
 * fragment lifecycle transformer for every stream.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.DataTrendBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAllDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.WeaningEstrusContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WeaningEstrusPresenter implements WeaningEstrusContract.Presenter {


    private WeaningEstrusContract.View mView;
    private ReportService mService;
    private String mLoginToken;
    private String mPigfarmId;
    private final Context mContext;
    /**
     * Both are final and set once in the constructor; onDestroy clears only the view and the
     * service.
     */
    private final LifecycleTransformer mLifecycle;

    public WeaningEstrusPresenter(Context context, WeaningEstrusContract.View view) {
        this.mContext = context;
        this.mView = view;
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
        // After this, the null checks in the success consumers stop any further updates to the
        // view.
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
        // The service gets type before year, the reverse of this method's own parameter order.
        mService.getDataTrend(mLoginToken, mPigfarmId,
                wmIndexs, wmType, wmYear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)

                .subscribe(new Consumer<DataTrendBean>() {
                    @Override
                    public void accept(DataTrendBean dataTrendBean) throws Exception {
                        // Once mView is cleared nothing is shown. A code of "0" passes the
                        // resource to initDataTrend; any other code shows the response's desc as a
                        // toast.
                        if (mView != null) {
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
                        // Shows the generic error string first, then logs the throwable with the
                        // view through LogErrorMsg.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getAllData(String wmIndexs1, String wmIndexs2, String wmYear, String startTime, String endTime, String wmType) {


        // Each inner request gets its own io scheduler, so both subscriptions start on io threads
        // and run side by side. zip emits once both have answered, and a failure in either request
        // goes to the error consumer.
        Observable<WeekMonthAllDataBean> observable = Observable.zip(
                //周月报追踪
                mService.getDataTrend(mLoginToken, mPigfarmId,
                        wmIndexs1, wmType, wmYear)
                        .subscribeOn(Schedulers.io())
                ,
                //周月报辅助数据
                mService.getWeekMonthAssistData(mLoginToken, mPigfarmId, wmIndexs2,
                        startTime, endTime, wmType)
                        .subscribeOn(Schedulers.io())
                ,
                new BiFunction<DataTrendBean, WeekMonthAssistDataBean, WeekMonthAllDataBean>() {
                    @Override
                    public WeekMonthAllDataBean apply(DataTrendBean dataTrendBean, WeekMonthAssistDataBean weekMonthAssistDataBean) throws Exception {
                        // Both responses are stored whatever their codes; the code checks happen
                        // later, in the subscriber.
                        WeekMonthAllDataBean allDataBean = new WeekMonthAllDataBean();

                        allDataBean.setDataTrendBean(dataTrendBean);
                        allDataBean.setWeekMonthAssistDataBean(weekMonthAssistDataBean);
                        return allDataBean;
                    }
                });

        // Results are observed on the main thread before they reach the consumer, which updates
        // the view.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthAllDataBean>() {
                    @Override
                    public void accept(WeekMonthAllDataBean weekMonthAllDataBean) throws Exception {
                        // The trend part is handled first and the auxiliary part second. If
                        // neither code is "0", two toasts follow in that order: the trend desc,
                        // then the auxiliary desc.
                        DataTrendBean dataTrendBean = weekMonthAllDataBean.getDataTrendBean();
                        if (mView != null) {
                            if (TextUtils.equals("0", dataTrendBean.getCode())) {
                                mView.initDataTrend(dataTrendBean.getResource());
                            } else {
                                mView.showToastMsg(dataTrendBean.getDesc());
                            }
                        }

                        // Same rule as for the trend: code "0" passes the resource to
                        // initWeekMonthAssistData, and any other code shows its desc.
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
                        // A failure of either request lands here once, so the view receives
                        // neither part.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }
}
