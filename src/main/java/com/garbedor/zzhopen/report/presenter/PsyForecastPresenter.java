/*
 * Holds a report service, the token, the farm id and the lifecycle transformer for its view, but
 * issues no requests of its own. The constructor takes the lifecycle and then registers with the
 * view, initData stores the credentials, and onDestroy drops the view and the service.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.PsyForecastContract;

public class PsyForecastPresenter implements PsyForecastContract.Presenter {
    private ReportService mService;
    private final Context mContext;
    private String mLoginToken;
    private String mPigFarmId;
    private PsyForecastContract.View mView;
    private final LifecycleTransformer mLifecycle;

    public PsyForecastPresenter(Context context, PsyForecastContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
        mView.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Once these are null, any later use of mView or mService from this presenter would meet
        // null.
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
    public void start() {

    }
}
