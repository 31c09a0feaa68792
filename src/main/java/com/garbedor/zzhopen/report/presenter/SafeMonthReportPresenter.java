/*
 * Loads a monthly safety report for one farm by sending two report requests together and giving
 * the view one combined bean. initData must run before getSafeData, because the stored token and
 * farm id are sent with both requests. The constructor registers the presenter with the view and
 * keeps the view's fragment lifecycle transformer, which every request is composed with. onDestroy
 * clears the view and the service, so no request can start after it.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.PageCountBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.SafeMonthBean;
import com.garbedor.zzhopen.data.source.remote.report.SafeMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.SafeMonthReportContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class SafeMonthReportPresenter implements SafeMonthReportContract.Presenter {

    private SafeMonthReportContract.View mView;
    private Context mContext;
    /**
     * Taken from the view once in the constructor and composed into each request, so the stream is
     * bound to that fragment's lifecycle.
     */
    private LifecycleTransformer mLifecycle;

    private ReportService mService;
    private String mLoginToken;
    private String mPigfarmId;

    public SafeMonthReportPresenter(Context context, SafeMonthReportContract.View view) {
        this.mContext = context;
        this.mView = view;
        view.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();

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
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }


    @Override
    public void getSafeData(String startTime, String endTime) {
        // Hidden again in both consumers below, on success and on error.
        mView.showLoadingDialog();
        //安全月报与分页统计数据合并请求
        String indexs = "1B330-1B332-1B336-1B337";
        // zip waits for one response from each request and pairs them. If either request fails, no
        // pair is built and the error consumer runs instead. The indexs string is sent unchanged
        // to the page count request.
        Observable<SafeMonthDataBean> observable = Observable.zip(
                mService.getSafeMonthData(mLoginToken, mPigfarmId, startTime, endTime),
                mService.getPageCountData(mLoginToken, mPigfarmId, indexs, startTime, endTime),
                new BiFunction<SafeMonthBean, PageCountBean, SafeMonthDataBean>() {
                    @Override
                    public SafeMonthDataBean apply(SafeMonthBean safeMonthBean, PageCountBean pageCountBean) throws Exception {
                        SafeMonthDataBean bean = new SafeMonthDataBean();
                        // A part is stored only when its code is "0"; otherwise it stays unset.
                        // For example, safe code "0" with page code "1" gives a bean that holds
                        // only the safe month data.
                        if (TextUtils.equals(safeMonthBean.getCode(), "0")) {
                            bean.setSafeMonthBean(safeMonthBean);
                        }
                        if (TextUtils.equals(pageCountBean.getCode(), "0")) {
                            bean.setPageCountBean(pageCountBean);
                        }
                        return bean;
                    }
                }
        );

        // The requests are subscribed on the io scheduler and their results are delivered on the
        // main thread, where the view is updated.
        observable.subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SafeMonthDataBean>() {
                    @Override
                    public void accept(SafeMonthDataBean safeMonthDataBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (safeMonthDataBean != null) {
                            mView.initSafeData(safeMonthDataBean);
                        } else {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Closes the dialog, logs the throwable together with the view through
                        // LogErrorMsg, then shows the generic error string from resources.
                        mView.hideLoadingDialog();
                        new LogErrorMsg<>(mView, throwable).logError();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                    }
                });
    }
}
