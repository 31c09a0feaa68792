/*
 * Loads one day's group production report. initData must run first, since it stores the login
 * token and company id that getDailyGroup sends. getDailyGroup fires four report-service requests
 * at once and zips their answers into a ReportGroupBean. The bean reaches the view only when the
 * factory response code is "0"; otherwise that response's desc is toasted. The view and service
 * come from the constructor and are cleared in onDestroy, so getDailyGroup must not be called
 * after onDestroy, as it uses both directly.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean2;
import com.garbedor.zzhopen.data.source.remote.report.ReportBirthComBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportBreedComBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportGroupBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.ProductionDailyGroupContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the group-level production daily report: the company's farms and the company's
 * stock, breeding and birth figures of one day, merged into one ReportGroupBean.
 */
public class ProductionDailyGroupPresenter implements ProductionDailyGroupContract.Presenter {

    private ProductionDailyGroupContract.View mView;
    private Context mContext;
    /**
     * Taken once from the view; composing it into a stream ends the subscription at the lifecycle
     * event the view chooses, after which neither consumer runs.
     */
    private LifecycleTransformer mLifecycle;

    private ReportService mService;
    private String mLoginToken;
    private String mComId;

    public ProductionDailyGroupPresenter(Context context, ProductionDailyGroupContract.View view) {
        this.mContext = context;
        this.mView = view;
        // Registers with the view before asking it for its lifecycle transformer on the next line.
        view.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        mService = NetWorkApi.getReportService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Cleared so a response that arrives later finds mView null and skips every UI call.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String comId) {
        // Kept for every later getDailyGroup call; the token goes into all four requests and the
        // company id into the factory request only.
        this.mLoginToken = loginToken;
        this.mComId = comId;
    }

    @Override
    public void getDailyGroup(String reportTime) {
        // Shown before any request starts; both consumers hide it again, unless the view is
        // already gone.
        mView.showLoadingDialog();
        // zip emits once, when all four requests have answered; if any one fails, the error
        // consumer runs and no bean is built. The factory request takes the company id and "0",
        // the other three only the token and reportTime.
        Observable.zip(
                mService.getAllPersonalFactoryData(mLoginToken, mComId, "0"),
                mService.getReportStockCom(mLoginToken, reportTime),
                mService.getReportBreedCom(mLoginToken, reportTime),
                mService.getReportBirthCom(mLoginToken, reportTime),
                new Function4<PigFactoryBean, PigStockBean2, ReportBreedComBean, ReportBirthComBean, ReportGroupBean>() {
                    @Override
                    public ReportGroupBean apply(PigFactoryBean pigFactoryBean, PigStockBean2 pigStockBean2,
                                                 ReportBreedComBean reportBreedComBean, ReportBirthComBean reportBirthComBean) throws Exception {
                        ReportGroupBean bean = new ReportGroupBean();
                        bean.setPigFactoryBean(pigFactoryBean);
                        bean.setReportStockComBean(pigStockBean2);
                        bean.setReportBreedComBean(reportBreedComBean);
                        bean.setReportBirthComBean(reportBirthComBean);
                        return bean;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ReportGroupBean>() {
                    @Override
                    public void accept(ReportGroupBean bean) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Only the factory response's code decides; the stock, breed and birth
                            // beans' own codes are not checked. E.g. code "0" fills the report,
                            // while any other code shows that response's desc.
                            if (TextUtils.equals("0", bean.getPigFactoryBean().getCode())) {
                                mView.initReportGroupData(bean);
                            } else {
                                mView.showToastMsg(bean.getPigFactoryBean().getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // A fixed error text is shown to the user, while the real throwable
                            // goes to LogErrorMsg.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
