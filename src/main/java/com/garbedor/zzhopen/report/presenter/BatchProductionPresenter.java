/*
 * Sets up a presenter for the BatchProductionContract view without issuing any request. The
 * constructor takes the view's lifecycle transformer, gets the report service from NetWorkApi and
 * registers with the view. initData stores the login token and farm id. onDestroy drops the view
 * and the service, and start does nothing.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.BatchProductionContract;

public class BatchProductionPresenter implements BatchProductionContract.Presenter {

    private final Context mContext;
    private final LifecycleTransformer mLifecycle;
    private BatchProductionContract.View mView;
    private ReportService mService;
    private String mLoginToken;
    private String mPigFarmId;

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    public BatchProductionPresenter(Context context, BatchProductionContract.View view) {
        this.mContext = context;
        mView = view;
        // Read before setPresenter, so the view must already provide its lifecycle transformer
        // when it is passed in.
        mLifecycle = view.getFragmentLifecycle();
        initService();
        view.setPresenter(this);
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
