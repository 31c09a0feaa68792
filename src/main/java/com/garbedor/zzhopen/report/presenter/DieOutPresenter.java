/*
 * Fetches three report data sets for one farm and passes each to its own view method: a yearly
 * trend series, a week/month assist series over a date range, and a summary over a date range.
 * Construction reads the view's lifecycle transformer and the report service before registering
 * itself with the view. initData supplies the login token and farm id that every request sends, so
 * it must run first. Requests run on the IO scheduler, report back on the main thread and stop
 * with the fragment lifecycle. onDestroy drops the view and service, after which callbacks do
 * nothing and no new fetch can be made.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.AssistDataTrendBean;
import com.garbedor.zzhopen.data.source.remote.report.DieOutAllBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.DieOutContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class DieOutPresenter implements  DieOutContract.Presenter{

    /**
     * Lifecycle transformer from the view; each request is composed with it so the stream is
     * disposed when the fragment reaches the bound lifecycle event.
     */
    private final LifecycleTransformer mLifecycle;
    private final Context mContext;
    private DieOutContract.View mView;
    private ReportService mService;
    private PublishSubject<FragmentEvent> lifecycleSubject;
    /**
     * Both filled only by initData; until then every request sends null for them.
     */
    private String mPigFarmId;
    private String mLoginToken;

    public DieOutPresenter(Context mContext, DieOutContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // Here the lifecycle is read before the view learns its presenter, so getFragmentLifecycle
        // must not depend on setPresenter having run.
        this.mLifecycle =  mView.getFragmentLifecycle();
        initService();
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Pending callbacks check the view and stop once it is null; a fetch called after this
        // throws NullPointerException on the cleared service.
        mView =  null;
        mService =  null;
    }

    //初始化服务
    private void initService() {
        mService =  NetWorkApi.getReportService();
    }

    //初始化数据
    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigFarmId = pigfarmId;
    }

    //获取死淘趋势
    @Override
    public void getAssistDataTrend(String wmIndexs, String wmYear, String wmType) {
        // The service expects type before year, so wmType and wmYear are swapped relative to this
        // method's parameters.
        mService.getAssistDataTrend(mLoginToken,mPigFarmId,wmIndexs,wmType,wmYear)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<AssistDataTrendBean>() {
                    @Override
                    public void accept(AssistDataTrendBean assistDataTrendBean) throws Exception {
                        // The view can be cleared by onDestroy while the request is pending, so a
                        // late result is ignored.
                        if(mView != null){
                            // Only code "0" hands the resource to the view; any other code, null
                            // included, shows the server's desc message.
                            if(TextUtils.equals("0",assistDataTrendBean.getCode())){
                                mView.initAssistDataTrend(assistDataTrendBean.getResource());
                            }else{
                                mView.showToastMsg(assistDataTrendBean.getDesc());
                            }
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mView != null){
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    //获取死亡详情
    @Override
    public void getDeadReason(String wmIndexs, String startTime, String endTime, String wmType) {
        // Data for initDeadReason comes from the week/month assist endpoint; start and end time
        // are passed in the same order as this method's parameters.
        mService.getWeekMonthAssistData(mLoginToken,mPigFarmId,wmIndexs,startTime,endTime,wmType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<WeekMonthAssistDataBean>() {
                    @Override
                    public void accept(WeekMonthAssistDataBean weekMonthAssistDataBean) throws Exception {
                        if(mView != null){
                            // Same rule as the trend call: "0" delivers the resource, anything
                            // else toasts desc.
                            if(TextUtils.equals("0",weekMonthAssistDataBean.getCode())){
                                mView.initDeadReason(weekMonthAssistDataBean.getResource());
                            }else{
                                mView.showToastMsg(weekMonthAssistDataBean.getDesc());
                            }
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mView != null){
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });

    }

    @Override
    public void getDieOutAll(String startTime, String endTime) {
        // The summary call sends only the date range, with no index or type.
        mService.getDieOutAll(mLoginToken,mPigFarmId,startTime,endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DieOutAllBean>() {
                    @Override
                    public void accept(DieOutAllBean dieOutAllBean) throws Exception {
                        if(mView != null){
                            // Success here also needs a non-null resource: a "0" code with no
                            // resource falls through to the toast branch, so initDieOutAll is
                            // never given null.
                            if(TextUtils.equals("0",dieOutAllBean.getCode())&&dieOutAllBean.getResource()!=null){
                                mView.initDieOutAll(dieOutAllBean.getResource());
                            }else{
                                mView.showToastMsg(dieOutAllBean.getDesc());
                            }
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show the generic error string and pass the throwable to
                        // LogErrorMsg, but only while the view still exists.
                        if(mView != null){
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
