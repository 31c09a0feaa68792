/*
 * Fetches a statistics list between a start time and an end time for one farm and hands it to the
 * bound view, with a loading dialog shown during the request. initData must run first so the token
 * and farm id are set. getPsyList adjusts the end time, calls getPsyTrace on the IO scheduler and
 * delivers the result on the main thread through the fragment lifecycle transformer. onDestroy
 * clears the view and the service, and both callbacks check the view so that late results are
 * dropped.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.PsyStatisticsBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.PsyStatisticalContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PsyStatisticalPresenter implements PsyStatisticalContract.Presenter {
    private ReportService mService;
    private final Context mContext;
    private String mLoginToken;
    private String mPigFarmId;
    private PsyStatisticalContract.View mView;
    private final LifecycleTransformer mLifecycle;

    public PsyStatisticalPresenter(Context context, PsyStatisticalContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
        mView.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        this.mView = null;
        this.mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getReportService();
    }

    @Override
    public void initData(String LoginToken, String PigfarmId) {
        this.mLoginToken = LoginToken;
        this.mPigFarmId = PigfarmId;
    }

    @Override
    public void getPsyList(String start, String end) {
        // Compares the first four characters of the current time string with the first four
        // characters of end. If they match, the current time string is sent instead of end;
        // otherwise end is sent as given. end must be non-null and have at least four characters,
        // or this line throws before the loading dialog appears.
        String endTime = TimeUtils.getTime(System.currentTimeMillis()).substring(0, 4).equals(end.
                substring(0, 4)) ? TimeUtils.getTime(System.currentTimeMillis()) : end;
        mView.showLoadingDialog();
        mService.getPsyTrace(mLoginToken, mPigFarmId, start, endTime).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Consumer<PsyStatisticsBean>() {
                              @Override
                              public void accept(PsyStatisticsBean psyStatisticsBean) throws Exception {
                                  if (mView != null) {
                                      // The dialog is hidden before the code check, so it closes
                                      // on success and on a non-zero code alike. A null code
                                      // counts as a failure and toasts desc.
                                      mView.hideLoadingDialog();
                                      if (TextUtils.equals("0", psyStatisticsBean.getCode())) {
                                          mView.initPsyStatisticsList(psyStatisticsBean.getResource());
                                      } else {
                                          mView.showToastMsg(psyStatisticsBean.getDesc());
                                      }
                                  }
                              }
                          }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mView == null) return;
                                // For any error delivered to this consumer, the dialog is closed,
                                // a fixed resource message is shown, and the throwable goes to
                                // LogErrorMsg with the view.
                                mView.hideLoadingDialog();
                                mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                new LogErrorMsg<>(mView, throwable).logError();
                            }
                        });
    }

    @Override
    public void start() {

    }
}
