/*
 * Drives a report screen that loads five independent data sets for one farm: getPigStoke,
 * getReportDayBreed and getReportDayBirth take a report time, and getWeekMonthData and
 * getWeekMonthAssistData take an index list, a time range and a type. Every request follows the
 * same path. The service call runs on the IO scheduler and the result returns on the main thread
 * through the fragment lifecycle transformer. Code "0" passes the resource to a matching view
 * method, and any other code toasts the server's desc. initData must run first; onDestroy clears
 * the view and the service, and every callback checks the view before using it.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBirthBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayBreedBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.ReportContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class ReportPresenter implements ReportContract.Presenter {
    private ReportService mService;
    private final Context mContext;
    private String mLoginToken;
    private String mPigFarmId;
    /**
     * Set to null by onDestroy; all response and error callbacks test it first.
     */
    private ReportContract.View mView;
    /**
     * Taken from the view in the constructor and applied with compose to each of the five
     * requests, so every stream is bound to the fragment lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private PublishSubject<FragmentEvent> lifecycleSubject;

    public ReportPresenter(Context context, ReportContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
        mView.setPresenter(this);
    }

    /**
     * Requests already in flight still complete, but their callbacks find a null view and do
     * nothing. Any request method called after this throws NullPointerException, because mService
     * is null.
     */
    @Override
    public void onDestroy() {
        this.mView = null;
        this.mService = null;
    }

    private void initService() {
        mService = NetWorkApi.getReportService();
    }

    /**
     * These values go out with every later request; nothing checks them, so a request made before
     * this call passes null for both to the service.
     */
    @Override
    public void initData(String LoginToken, String PigfarmId) {
        this.mLoginToken = LoginToken;
        this.mPigFarmId = PigfarmId;
    }

    /**
     * No request here shows a loading dialog, and each subscribes on its own, so several can be in
     * flight at once and each updates only its own view method.
     */
    @Override
    public void getPigStoke(String reportTime) {
        // Only getPigStoke, getWeekMonthData and getWeekMonthAssistData call loadUserInfo before
        // their request; the two daily requests do not. The request still uses the token and farm
        // id stored by initData.
        UserRepository.getInstance(mContext).loadUserInfo();
        mService.getPigStock(mLoginToken, mPigFarmId, reportTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigStockBean>() {
                    @Override
                    public void accept(PigStockBean pigStockBean) throws Exception {
                        if (mView != null) {
                            // TextUtils.equals handles null, so a missing code takes the else
                            // branch and toasts desc.
                            if (TextUtils.equals("0", pigStockBean.getCode())) {
                                mView.initPigStoke(pigStockBean.getResource());
                            } else {
                                mView.showToastMsg(pigStockBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The toast text is a fixed string resource looked up through
                            // mContext, not the throwable's message. The throwable itself goes to
                            // LogErrorMsg together with the view.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getReportDayBreed(String reportTime) {
        // Sends the same arguments as getPigStoke (token, farm id and report time) to getDayBreed;
        // on code "0" the resource goes to initReportDayBreed.
        mService.getDayBreed(mLoginToken, mPigFarmId, reportTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ReportDayBreedBean>() {
                    @Override
                    public void accept(ReportDayBreedBean reportDayBreedBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", reportDayBreedBean.getCode())) {
                                mView.initReportDayBreed(reportDayBreedBean.getResource());
                            } else {
                                mView.showToastMsg(reportDayBreedBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getWeekMonthData(String wmIndexs, String startTime, String endTime, String wmType) {
        UserRepository.getInstance(mContext).loadUserInfo();
        // wmIndexs, the time range and wmType are passed through unchanged. On code "0" the
        // response's resource goes to initWeekMonthData.
        mService.getWeekMonthData(mLoginToken, mPigFarmId, wmIndexs, startTime, endTime, wmType)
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
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getWeekMonthAssistData(String wmIndexs, String startTime, String endTime, String wmType) {
        UserRepository.getInstance(mContext).loadUserInfo();
        // Follows the same flow as getWeekMonthData, but calls getWeekMonthAssistData and passes
        // its resource to initWeekMonthAssistData.
        mService.getWeekMonthAssistData(mLoginToken, mPigFarmId, wmIndexs, startTime, endTime, wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthAssistDataBean>() {
                    @Override
                    public void accept(WeekMonthAssistDataBean weekMonthAssistDataBean) throws Exception {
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
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getReportDayBirth(String reportTime) {
        // Calls getDayBirth for reportTime; on code "0" the resource goes to initBirth, and the
        // error handling matches the other requests.
        mService.getDayBirth(mLoginToken, mPigFarmId, reportTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ReportDayBirthBean>() {
                    @Override
                    public void accept(ReportDayBirthBean reportDayBirthBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", reportDayBirthBean.getCode())) {
                                mView.initBirth(reportDayBirthBean.getResource());
                            } else {
                                mView.showToastMsg(reportDayBirthBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void start() {

    }
}
