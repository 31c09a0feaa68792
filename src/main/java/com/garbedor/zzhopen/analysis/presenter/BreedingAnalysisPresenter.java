/*
 * Drives a breeding analysis screen by running three remote queries for a period and handing each
 * result to its view. The constructor registers itself with the view, takes the view's fragment
 * lifecycle transformer and fetches both services from NetWorkApi. initData must then supply the
 * login token and farm id that every query sends; until it runs they are null and are passed on as
 * null. Week/month data goes through the report service, while monthly breeding details and target
 * info go through the analysis service. Every query runs on the RxJava io scheduler and delivers
 * its result on the Android main thread.
 */
package com.garbedor.zzhopen.analysis.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.contract.BreedingAnalysisContract;
import com.garbedor.zzhopen.data.source.remote.analysis.AnalysisService;
import com.garbedor.zzhopen.data.source.remote.analysis.BreedingCountBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BreedingAnalysisPresenter implements BreedingAnalysisContract.Presenter {
    private Context mContext;
    private BreedingAnalysisContract.View mView;
    /**
     * Taken from the view once in the constructor; each query composes it so its subscription
     * follows the fragment's lifecycle instead of outliving it.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Set only by initData and read by every query.
     */
    private String mLoginToken;
    private String mPigfarmId;

    private AnalysisService mService;
    private ReportService reportService;

    public BreedingAnalysisPresenter(Context context, BreedingAnalysisContract.View view) {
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
        // Queries must not be started after this, since they use the services and the view
        // directly.
        mView = null;
        mService = null;
        reportService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getBreedingAll(String wmIndexs, String startTime, String endTime, String wmType) {
        Log.d("网络请求参数", "&&&&" + mPigfarmId + "&&&" + wmIndexs + "&&&" + startTime + "&&&" + endTime + "&&&" + wmType);
        reportService.getWeekMonthData(mLoginToken, mPigfarmId, wmIndexs, startTime, endTime, wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthDataBean>() {
                    @Override
                    public void accept(WeekMonthDataBean weekMonthDataBean) throws Exception {
                        // TextUtils.equals treats a null code as unequal to "0", so it counts as
                        // failure; any non-"0" code is dropped here with no message to the user.
                        if (TextUtils.equals("0", weekMonthDataBean.getCode())) {
                            mView.initBreedingAll(weekMonthDataBean.getResource());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors thrown by the request or parsing show the generic presenter error
                        // text, then LogErrorMsg receives the view and the throwable.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getBreedDetailByMonth(String startTime, String endTime) {
        mService.getBreedDetailByMonth(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BreedingCountBean>() {
                    @Override
                    public void accept(BreedingCountBean breedingCountBean) throws Exception {
                        if (TextUtils.equals("0", breedingCountBean.getCode())) {
                            mView.initBreedDetailByMonth(breedingCountBean.getResource());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getTargetInfo(String startTime, String endTime) {
        mService.getTargetInfo(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<TargetInfoBean>() {
                    @Override
                    public void accept(TargetInfoBean targetInfoBean) throws Exception {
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
     * Called from the constructor, so both services are set before any query can run.
     */
    private void initService(){
        reportService = NetWorkApi.getReportService();
        mService = NetWorkApi.getAnalysisService();
    }
}
