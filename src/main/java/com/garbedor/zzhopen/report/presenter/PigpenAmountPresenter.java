/*
 * Requests a list for one report time and pig type and passes it to the bound view, with a loading
 * dialog shown while the request runs. The constructor registers the presenter with the view and
 * then takes the view's fragment lifecycle transformer. initData must be called before
 * getPigAmountList, because the request sends whatever token and farm id those fields hold. The
 * service call runs on the IO scheduler and its result is delivered on the main thread.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.PigpenAmountBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.PigpenAmountContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 猪舍存栏
 */
public class PigpenAmountPresenter implements PigpenAmountContract.Presenter {
    private String mLoginToken;
    private String mPigfarmId;
    private ReportService mService;
    private final PigpenAmountContract.View mView;
    private final Context mContext;
    /**
     * Applied to each request through compose, so the stream is bound to the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public PigpenAmountPresenter(Context context, PigpenAmountContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = view.getFragmentLifecycle();
        initService();
    }
    private void initService() {
        mService = NetWorkApi.getReportService();
    }

    @Override
    public void initData(String LoginToken, String PigfarmId) {
        this.mLoginToken = LoginToken;
        this.mPigfarmId = PigfarmId;
    }

    @Override
    public void getPigAmountList(String reportTime, String pigType) {
        // The dialog is shown before the call and hidden first in both the success and the error
        // callback, so every outcome closes it.
        mView.showLoadingDialog();
        mService.getPigpenAmount(mLoginToken, mPigfarmId, null, reportTime, pigType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigpenAmountBean>() {
                    @Override
                    public void accept(PigpenAmountBean pigAmountBean) throws Exception {
                        mView.hideLoadingDialog();
                        // TextUtils.equals is null-safe, so a null code fails the check. Code "0"
                        // with items fills the list. An empty list clears the view with no toast,
                        // whatever the code. For example, code "1" with an empty list only clears,
                        // while code "1" with items clears the list and also toasts the server's
                        // desc.
                        if (TextUtils.equals("0", pigAmountBean.getCode()) && !pigAmountBean.getResource().isEmpty()) {
                            mView.initPigAmountList(pigAmountBean.getResource());
                        } else if (pigAmountBean.getResource().isEmpty()) {
                            mView.clearList();
                        } else {
                            mView.clearList();
                            mView.showToastMsg(pigAmountBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The toast shows a fixed string resource, not the exception text; the
                        // throwable and the view are then handed to LogErrorMsg.
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        mView.hideLoadingDialog();
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void start() {

    }
}
