/*
 * Fetches one report through ReportService.getNestsAreWeaned and passes it to the AvgChildContract
 * view. The constructor takes the lifecycle transformer from the view, gets the service from
 * NetWorkApi and registers itself with the view. initData then stores the login token and farm id
 * that each request sends. The request runs on an io thread, its result is delivered on the main
 * thread, and the view receives either the resource or an error message. onDestroy clears the view
 * and the service, so later results are dropped.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.NestsAreWeanedBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.AvgChildContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AvgChildPresenter implements AvgChildContract.Presenter {

    private final Context mContext;
    /**
     * Applied with compose to each request, so the subscription ends with the view's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private AvgChildContract.View mView;
    private ReportService mService;
    /**
     * mLoginToken and mPigFarmId stay null until initData runs, and any request made before then
     * sends null for both.
     */
    private String mLoginToken;
    private String mPigFarmId;

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Later callbacks see a null view and do nothing. Request methods must not be called after
        // this, because mService is null too.
        mView = null;
        mService = null;
    }

    public AvgChildPresenter(Context context, AvgChildContract.View view) {
        this.mContext = context;
        mView = view;
        mLifecycle = view.getFragmentLifecycle();
        initService();
        view.setPresenter(this);
    }

    @Override
    public void getNestsAreWeaned(String row, String type) {
        // row and type are passed through unchanged, with the fixed value "52" between them.
        mService.getNestsAreWeaned(mLoginToken, mPigFarmId, row, "52", type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<NestsAreWeanedBean>() {
                               @Override
                               public void accept(NestsAreWeanedBean nestsAreWeanedBean) throws Exception {
                                   if (mView != null) {
                                       // TextUtils.equals treats a null code as unequal, so a
                                       // missing code takes the toast branch and shows the
                                       // response's desc.
                                       if (TextUtils.equals("0", nestsAreWeanedBean.getCode())) {
                                           //断奶平均窝数
                                           mView.initAvgChildList(nestsAreWeanedBean.getResource());
                                       } else {
                                           mView.showToastMsg(nestsAreWeanedBean.getDesc());
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mView != null) {
                                    // A network or parsing failure shows a generic string and
                                    // passes the view and the throwable to LogErrorMsg.
                                    mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                    new LogErrorMsg<>(mView, throwable).logError();
                                }
                            }
                        }
                );
    }

    /**
     * 初始化服务
     */
    private void initService() {
        mService = NetWorkApi.getReportService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigFarmId = pigfarmId;
    }
}
