/*
 * Loads three counts for one farm from the pig production service and hands each to its matching
 * view setter. The constructor registers itself with the view and takes the view's lifecycle
 * transformer before fetching the service. initData must supply the token and farm id before
 * start, because every request sends them. start runs getPigQuantity, which chains three
 * date-range queries and routes each reply by the start time it carries. onDestroy drops the view
 * and the service, and each callback checks the view for null before touching it.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.UsualPigQuantityBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.PregnantContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class PregnantPresenter implements PregnantContract.Presenter {
    private PigProductionService mService;
    private PregnantContract.View mView;
    private final Context mContext;
    private final LifecycleTransformer mLifecycle;
    private String mLoginToken;
    private String mPigfarmId;

    public PregnantPresenter(Context context, PregnantContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        getPigQuantity();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pifarmId) {
        mLoginToken = token;
        mPigfarmId = pifarmId;
    }

    @Override
    public void getPigQuantity() {
        // This runs on the caller's thread, and mView and mService are used here without a null
        // check, so this must not be called after onDestroy.
        mView.showLoadingDialog();

        final String nearCreatTime = TimeUtils.getBeforeDateByValue(30, true); // 30天前当日
        final String middleCreatTime = TimeUtils.getBeforeDateByValue(90, true); // 90天前当日
        final String farCreateTime = TimeUtils.getBeforeDateByValue(91, true); // 91天前当日

        // The three ranges share their boundaries. They run from now back to the 30-day date, then
        // from the 30-day date back to the 90-day date, and last everything up to the 90-day date,
        // with a null lower bound.
        Observable<UsualPigQuantityBean> observableNear = mService
                .getQuantityByStage(mLoginToken, mPigfarmId, nearCreatTime,
                        TimeUtils.getSpecificDateString(new Date())); // 近30天
        Observable<UsualPigQuantityBean> observableMiddle = mService
                .getQuantityByStage(mLoginToken, mPigfarmId, middleCreatTime,
                        nearCreatTime); // 30-90天
        Observable<UsualPigQuantityBean> observableFar = mService
                .getQuantityByStage(mLoginToken, mPigfarmId, null, middleCreatTime); // 90天以前

        // concatArray subscribes to the three requests one after another, so replies come in near,
        // middle, far order. An error in one request ends the chain before the later requests run.
        Observable<UsualPigQuantityBean> concat = Observable.concatArray(observableNear,
                observableMiddle, observableFar);
        concat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualPigQuantityBean>() {
                    @Override
                    public void accept(UsualPigQuantityBean usualPigQuantityBean) throws Exception {
                        if (mView != null) {
                            // The first reply hides the dialog, and each later reply calls
                            // hideLoadingDialog again.
                            mView.hideLoadingDialog();
                            // A reply whose code is not "0" is dropped without a toast, and its
                            // slot is left unset.
                            if (TextUtils.equals("0",
                                    usualPigQuantityBean.getCode())) {
                                String count = usualPigQuantityBean.getCount();
                                String resultCreateTime = usualPigQuantityBean.getStartTime();
                                // Replies are routed by the start time they echo back, not by the
                                // order they arrive. For example, a startTime equal to the 30-day
                                // date fills the first slot and one equal to the 90-day date fills
                                // the second. Any other value, such as a null start time, falls to
                                // the third.
                                if (TextUtils.equals(resultCreateTime, nearCreatTime)) {
                                    mView.setFirstQuantity(count);
                                } else if (TextUtils.equals(resultCreateTime, middleCreatTime)) {
                                    mView.setSecondQuantity(count);
                                } else {
                                    mView.setThirdQuantity(count);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only the first error reaches this consumer, since concat stops on error.
                        // An exception thrown inside the success consumer above is also passed
                        // here.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
