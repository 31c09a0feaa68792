/*
 * Loads the batch progress list for a time range and pushes it to the BreedingProgressContract
 * view. The constructor stores the view's lifecycle transformer, gets ReportService from
 * NetWorkApi and registers with the view. initData supplies the token and farm id that
 * getBreedingProgressList sends. Each response arrives on the main thread and fills the list,
 * clears it, or shows a toast.
 */
package com.garbedor.zzhopen.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.report.BreedingProgressBean;
import com.garbedor.zzhopen.data.source.remote.report.ReportService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.report.contract.BreedingProgressContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BreedingProgressPresenter implements BreedingProgressContract.Presenter {

    private final Context mContext;
    private final LifecycleTransformer mLifecycle;
    private BreedingProgressContract.View mView;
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

    public BreedingProgressPresenter(Context context, BreedingProgressContract.View view) {
        this.mContext = context;
        mView = view;
        mLifecycle = view.getFragmentLifecycle();
        initService();
        // setPresenter runs last, after the lifecycle transformer and the service are set, so the
        // view may start a request from inside it once initData has supplied the credentials.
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

    @Override
    public void getBreedingProgressList(String startTime, String endTime) {
        // startTime and endTime are passed to getBatchProgress as given; their format and order
        // are not checked here.
        mService.getBatchProgress(mLoginToken, mPigFarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BreedingProgressBean>() {
                    @Override
                    public void accept(BreedingProgressBean breedingProgressBean) throws Exception {
                        if (mView != null) {
                            // A code of "0" means success. Any other code, or a null one, shows
                            // desc as a toast and leaves the view's list untouched.
                            if (TextUtils.equals("0", breedingProgressBean.getCode())) {
                                // An empty resource calls clearList instead of passing an empty
                                // resource to initBreedingProgressList.
                                if (!breedingProgressBean.getResource().isEmpty()) {
                                    mView.initBreedingProgressList(breedingProgressBean.getResource());
                                } else {
                                    mView.clearList();
                                }
                            } else {
                                mView.showToastMsg(breedingProgressBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures show a generic string and go to LogErrorMsg, but only while a
                        // view is attached.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
