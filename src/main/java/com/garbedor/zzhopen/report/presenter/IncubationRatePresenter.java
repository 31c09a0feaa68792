/*
 * Fetches one yearly trend series for a farm and passes it to the view. initData must store the
 * login token and farm id first, because the request sends both. The request runs on the IO
 * scheduler, reports on the main thread and ends with the fragment lifecycle. After onDestroy,
 * results are ignored and new fetches fail.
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
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.IncubationRateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @describe 育成率详情
 */

public class IncubationRatePresenter implements IncubationRateContract.Presenter {
    private final Context mContext;
    private final LifecycleTransformer mLifecycle;
    private IncubationRateContract.View mView;
    private ReportService mService;

    /**
     * Set by initData; null until it runs.
     */
    private String mLoginToken;
    private String mPigfarmId;

    public IncubationRatePresenter(Context mContext, IncubationRateContract.View view) {
        this.mContext = mContext;
        this.mView = view;
        mView.setPresenter(this);
        // The view receives its presenter before supplying its lifecycle transformer.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getReportService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    @Override
    public void getDataTrend(String wmIndexs, String wmYear, String wmType) {
        // Logs the raw parameters joined by ampersands, so indexes "a", year "b" and type "c"
        // print as "&&&a&&b&&c".
        Log.d("育成率参数","&&&"+wmIndexs+"&&"+wmYear+"&&"+ wmType);
        // The service takes type before year, so the last two arguments are in the reverse of this
        // method's order.
        mService.getDataTrend(mLoginToken, mPigfarmId, wmIndexs, wmType, wmYear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DataTrendBean>() {
                    @Override
                    public void accept(DataTrendBean dataTrendBean) throws Exception {
                        // Skips the result if onDestroy cleared the view while the request was
                        // pending.
                        if (mView != null) {
                            // Only code "0" delivers the resource; any other code, null included,
                            // shows desc as a toast.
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
                        // Failures show the generic error string and hand the throwable to
                        // LogErrorMsg.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Afterwards, pending callbacks do nothing and a new getDataTrend throws
        // NullPointerException on the cleared service.
        mView = null;
        mService = null;
    }

    @Override
    public void start() {

    }
}
