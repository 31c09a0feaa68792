/*
 * Fetches two single-day reports for one farm, a stock report and a parity report, and passes each
 * to the view. Both take a dotted report time and rewrite it with hyphens before sending.
 * Construction reads the view's lifecycle transformer and the report service, then registers
 * itself with the view. initData must run first so the login token and farm id are set for every
 * request. Requests run on the IO scheduler, deliver on the main thread and stop with the fragment
 * lifecycle; onDestroy drops the view and service.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportDayParityBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.PigAmountReportContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * Describe 猪仔存量、存栏猪只Presenter
 */
public class PigAmountReportPrensenter implements PigAmountReportContract.Presenter {

    private final Context mContext;
    private final LifecycleTransformer mLifecycle;
    private PigAmountReportContract.View mView;
    private ReportService mService;
    private PublishSubject<FragmentEvent> lifecycleSubject;
    /**
     * Both stored only by initData and sent first in every request; null before that.
     */
    private String mLoginToken;
    private String mPigFarmId;

    public PigAmountReportPrensenter(Context mContext, PigAmountReportContract.View view){
        this.mContext = mContext;
        this.mView  =  view;
        // The lifecycle is read before setPresenter, so the view must supply it without knowing
        // its presenter yet.
        this.mLifecycle  =  view.getFragmentLifecycle();
        initService();
        view.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Callbacks check the view and stop once it is null; a fetch after this throws
        // NullPointerException on the cleared service.
        mView = null;
        mService =  null;
    }

    //初始化服务
    private void initService() {
        mService =  NetWorkApi.getReportService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigFarmId = pigfarmId;
    }

    @Override
    public void getPigStoke(String reportTime) {
        // replaceAll takes a regex, so the dot is escaped to match only literal dots: "12.34"
        // becomes "12-34". A null reportTime throws here, before any request is made.
        String time=reportTime.replaceAll("\\.","-");
        mService.getPigStock(mLoginToken, mPigFarmId,time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigStockBean>() {
                    @Override
                    public void accept(PigStockBean pigStockBean) throws Exception {
                        // A result arriving after onDestroy is dropped.
                        if(mView !=null){
                            // Code "0" sends the resource to the view; any other code, null
                            // included, toasts the server's desc.
                            if(TextUtils.equals("0",pigStockBean.getCode())){
                                mView.initPigStoke(pigStockBean.getResource());
                            }else{
                                mView.showToastMsg(pigStockBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mView!=null) {
                            // Here the debug log sits inside the view check, so nothing is logged
                            // once the view is gone.
                            Log.d("错误", "&&&" + throwable.toString());
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getDayParity(String reportTime) {
        // Same dot-to-hyphen rewrite as getPigStoke; the rewritten time is logged before the
        // request.
        String time=reportTime.replaceAll("\\.","-");
        Log.d("时间参数","&&&"+time);
        mService.getDayParity(mLoginToken,mPigFarmId,time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ReportDayParityBean>() {
                    @Override
                    public void accept(ReportDayParityBean reportDayParityBean) throws Exception {
                        if(mView != null){
                            // Only code "0" delivers the parity resource; any other code shows
                            // desc instead.
                            if(TextUtils.equals("0",reportDayParityBean.getCode())){
                                mView.initParity(reportDayParityBean.getResource());
                            }else{
                                mView.showToastMsg(reportDayParityBean.getDesc());
                            }
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures toast the generic error string and pass the throwable to
                        // LogErrorMsg while the view remains.
                        if(mView!=null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            //上传错误日志
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
