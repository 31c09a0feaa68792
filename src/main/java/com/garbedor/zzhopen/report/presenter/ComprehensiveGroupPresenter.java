/*
 * Loads the group comprehensive report for one company. initData stores the token and company id,
 * and getGroupData then sends four service requests at once, waits for all four and wraps them in
 * one ComprehensiveGroupBean. The response codes are checked in a fixed order: the first failure
 * is shown as a toast, and only if all four pass does the bean reach the view. Errors and results
 * reach the view only while it is attached; onDestroy detaches it.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.PigFactoryBean;
import com.garbedor.zzhopen.data.source.remote.report.ComprehensiveGroupBean;
import com.garbedor.zzhopen.data.source.remote.report.PigStockBean2;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthAssistDataBean;
import com.garbedor.zzhopen.data.source.remote.report.WeekMonthDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.ComprehensiveGroupContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the group-level comprehensive report: the company's farms, the company's week/month
 * data and assist data, and the company's stock at the end of the period, merged into one bean.
 */
public class ComprehensiveGroupPresenter implements ComprehensiveGroupContract.Presenter {

    /**
     * Set to null by onDestroy; each callback checks it first, so a reply that arrives late is
     * ignored.
     */
    private ComprehensiveGroupContract.View mView;
    private Context mContext;
    /**
     * Obtained from the view once, in the constructor; it is composed into each request so the
     * subscription follows the fragment's lifecycle.
     */
    private LifecycleTransformer mLifecycle;

    private ReportService mService;
    private String mLoginToken;
    private String mComId;

    /**
     * Registers itself with the view before asking it for the lifecycle transformer, so the view
     * must be able to return one at this point.
     */
    public ComprehensiveGroupPresenter(Context context, ComprehensiveGroupContract.View view) {
        this.mContext = context;
        this.mView = view;
        view.setPresenter(this);
        mLifecycle = this.mView.getFragmentLifecycle();
        mService = NetWorkApi.getReportService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // After this, getGroupData must not be called again, because it uses both mView and
        // mService directly.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String comId) {
        // Must be called before getGroupData; otherwise the requests go out with null token and
        // company id.
        this.mLoginToken = loginToken;
        this.mComId = comId;
    }

    @Override
    public void getGroupData(String wmIndexs1, String wmIndexs2, String wmType, String startTime, String endTime) {
        // Shown before the requests start; both callbacks hide it again if the view is still
        // attached.
        mView.showLoadingDialog();
        // zip emits only when all four requests have each produced a result. The first error of
        // any request goes to the error consumer, and no bean is built. wmIndexs1 goes to the
        // week/month request and wmIndexs2 to the assist request; the stock request uses only
        // endTime.
        Observable.zip(
                mService.getAllPersonalFactoryData(mLoginToken, mComId, "0"),
                mService.getComWeekMonthData(mLoginToken, wmIndexs1, startTime, endTime, wmType),
                mService.getComWeekMonthAssistData(mLoginToken, wmIndexs2, startTime, endTime, wmType),
                mService.getReportStockCom(mLoginToken, endTime),
                new Function4<PigFactoryBean, WeekMonthDataBean, WeekMonthAssistDataBean, PigStockBean2, ComprehensiveGroupBean>() {
                    @Override
                    public ComprehensiveGroupBean apply(PigFactoryBean pigFactoryBean, WeekMonthDataBean weekMonthDataBean,
                                                        WeekMonthAssistDataBean weekMonthAssistDataBean, PigStockBean2 pigStockBean2) throws Exception {
                        // Only packs the four responses together; their codes are checked on the
                        // main thread below.
                        return new ComprehensiveGroupBean(pigFactoryBean, weekMonthDataBean, weekMonthAssistDataBean, pigStockBean2);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ComprehensiveGroupBean>() {
                    @Override
                    public void accept(ComprehensiveGroupBean bean) throws Exception {
                        // Skips all view work if onDestroy has already detached the view.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // A code of "0" means success. The checks run in the order farms,
                            // week/month data, assist data, stock, and only the first failure is
                            // shown. For example, with farms "0" and week/month "1", the
                            // week/month desc is toasted and the view gets no data.
                            if (!TextUtils.equals("0", bean.getPigFactoryBean().getCode())) {
                                mView.showToastMsg(bean.getPigFactoryBean().getDesc());
                            } else if (!TextUtils.equals("0", bean.getWeekMonthDataBean().getCode())) {
                                mView.showToastMsg(bean.getWeekMonthDataBean().getDesc());
                            } else if (!TextUtils.equals("0", bean.getWeekMonthAssistDataBean().getCode())) {
                                mView.showToastMsg(bean.getWeekMonthAssistDataBean().getDesc());
                            } else if (!TextUtils.equals("0", bean.getPigStockBean().getCode())) {
                                mView.showToastMsg(bean.getPigStockBean().getDesc());
                            } else {
                                // Reached only when all four codes are "0".
                                mView.initGroupData(bean);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // The dialog is hidden on failure too, so it never stays on screen
                            // after an error.
                            mView.hideLoadingDialog();
                            // The user sees a generic message, while the throwable itself goes to
                            // the error log with the view.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
