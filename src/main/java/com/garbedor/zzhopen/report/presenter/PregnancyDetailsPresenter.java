/*
 * Fetches two week/month data sets for one farm over a time range and feeds them to the bound
 * view. getPregnancyDate fills two view sections from a single response, and getBreedingAll fills
 * a third section from the week/month data endpoint. initData must run before either request so
 * the token and farm id are set. Both streams run on the IO scheduler, deliver on the main thread
 * and are bound to the fragment lifecycle. onDestroy clears the view and service references, and
 * every callback checks the view first, so responses that arrive late are dropped.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean2;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.PregnancyDetailsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class PregnancyDetailsPresenter implements PregnancyDetailsContract.Presenter {
    private ReportService mService;
    private final Context mContext;
    private String mLoginToken;
    private String mPigFarmId;
    /**
     * Not final, because onDestroy sets it to null; each callback tests it before touching the
     * view.
     */
    private PregnancyDetailsContract.View mView;
    private PublishSubject<FragmentEvent> lifecycleSubject;
    /**
     * Taken from the view in the constructor, before setPresenter is called, and applied to each
     * request through compose.
     */
    private final LifecycleTransformer mLifecycle;

    public PregnancyDetailsPresenter(Context context, PregnancyDetailsContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
        mView.setPresenter(this);
    }

    /**
     * After this call mService is null, so calling either request method afterwards throws
     * NullPointerException. Requests already in flight find a null view and do nothing.
     */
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
    public void getPregnancyDate(String wmIndexs, String startTime, String endTime, String wmType) {
        // wmIndexs, the time range and wmType are passed through unchanged, together with the
        // token and farm id stored by initData. No loading dialog is used in this presenter.
        mService.getWeekMonthAssistData2(mLoginToken, mPigFarmId, wmIndexs, startTime, endTime, wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthAssistDataBean2>() {
                    @Override
                    public void accept(WeekMonthAssistDataBean2 weekMonthAssistDataBean2) throws Exception {
                        if (mView != null) {
                            // Code "0" updates both view sections from the one response: the
                            // resource first, then the pig info list. Any other code, including
                            // null, only toasts the server's desc.
                            if (TextUtils.equals("0", weekMonthAssistDataBean2.getCode())) {
                                mView.initPregnancyDate(weekMonthAssistDataBean2.getResource());
                                mView.initPigInfoList(weekMonthAssistDataBean2.getPiginfoList());
                            } else {
                                mView.showToastMsg(weekMonthAssistDataBean2.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        // The toast shows a fixed resource message rather than the exception text;
                        // the throwable and the view then go to LogErrorMsg.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getBreedingAll(String wmIndexs, String startTime, String endTime, String wmType) {
        mService.getWeekMonthData(mLoginToken, mPigFarmId, wmIndexs, startTime, endTime, wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthDataBean>() {
                    @Override
                    public void accept(WeekMonthDataBean weekMonthDataBean) throws Exception {
                        // Unlike getPregnancyDate, a code other than "0" is ignored here without a
                        // toast, so the view keeps whatever it already shows.
                        if (mView != null && TextUtils.equals("0", weekMonthDataBean.getCode())) {
                            mView.initBreedingAll(weekMonthDataBean.getResource());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });

    }

    @Override
    public void start() {

    }
}
