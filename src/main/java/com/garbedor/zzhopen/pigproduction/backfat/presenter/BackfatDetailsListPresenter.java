/*
 * Presenter that loads the backfat measurement history for one ear number and passes it to its
 * view. It follows the same sequence as the measuring presenter: register with the view, take its
 * lifecycle transformer, get the service, then initData before any request. onDestroy nulls the
 * view and the service. Callbacks that arrive afterwards check mView and do nothing, and
 * getBackfatDetailsList must not be called after onDestroy.
 */
package com.garbedor.zzhopen.pigproduction.backfat.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatDetailsListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.backfat.contract.BackfatDetailsListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BackfatDetailsListPresenter implements BackfatDetailsListContract.Presenter {
    /**
     * mView is not final because onDestroy clears it, and the response callbacks rely on that
     * null.
     */
    private Context mContext;
    private BackfatDetailsListContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private PigProductionService mService;
    private String mLoginToken;
    private String mPigfarmId;

    public BackfatDetailsListPresenter(Context context, BackfatDetailsListContract.View view) {
        this.mContext = context;
        this.mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Clearing mView makes any late response a no-op. Clearing mService means any later
        // request fails right away.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    @Override
    public void getBackfatDetailsList(String earNum) {
        // The loading dialog hidden in both callbacks is never shown by this presenter, so the
        // caller shows it before calling.
        mService.getBackfatDetailsList(mLoginToken, mPigfarmId, earNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<BackfatDetailsListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BackfatDetailsListBean backfatDetailsListBean) {
                        // The view may have been cleared by onDestroy while the request was in
                        // flight. In that case the response is ignored.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", backfatDetailsListBean.getCode())) {
                                List<BackfatDetailsListBean.ResourceBean> list = backfatDetailsListBean.getResource();
                                // An empty list still closes the dialog but skips
                                // initBackfatDetailsList, so the view keeps whatever rows it
                                // already had.
                                if (!list.isEmpty()) {
                                    mView.initBackfatDetailsList(list);
                                }
                            } else {
                                mView.showToastMsg(backfatDetailsListBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same null guard as onNext. The toast and the log both need a live view.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
