/*
 * Fetches one analysis record for a given date and hands it to the view. start loads it for the
 * date returned by TimeUtils.getBeforeDate(), and the view can call getPigPgwiInfo again with
 * another date. The token and farm id come from initData, which should be called first.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigPgwiInfoBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.PigAnalysisContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PigAnalysisPresenter implements PigAnalysisContract.Presenter {

    PigAnalysisContract.View mView;
    Context mContext;
    private PigProductionService mService;

    private String mLoginToken;
    private String mPigfarmId;
    private final LifecycleTransformer mLifecycle;

    /**
     * Registers with the view, then takes its lifecycle transformer and the shared service.
     */
    public PigAnalysisPresenter(Context context, PigAnalysisContract.View view) {
        mContext = context;
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getPigPgwiInfo(String pgwiDate) {
        // Does not open the loading dialog itself, but hides it on every outcome. Code "0" passes
        // the record's resource to the view, and any other code shows desc as a toast.
        mService.getPigPgwiInfo(mLoginToken, mPigfarmId, pgwiDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigPgwiInfoBean>() {
                    @Override
                    public void accept(PigPgwiInfoBean pigPgwiInfoBean) throws Exception {
                        if (mView == null) return;
                        mView.hideLoadingDialog();
                        String code = pigPgwiInfoBean.getCode();
                        if (TextUtils.equals("0", code)) {
                            mView.setPigPgwiInfo(pigPgwiInfoBean.getResource());
                        } else {
                            mView.showToastMsg(pigPgwiInfoBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) return;
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void start() {
        getPigPgwiInfo(TimeUtils.getBeforeDate());
    }

    @Override
    public void onDestroy() {

    }

    //初始化服务端口
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

}
