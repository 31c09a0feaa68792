/*
 * Drives a total goal analysis screen with two analysis-service queries per period: target info
 * and the breed score. The constructor attaches to the view, captures its fragment lifecycle
 * transformer and gets the service. initData must set the token and farm id that both queries
 * send. queryBreedScore checks mView for null before each use. It also reports failures through
 * the view's logErrorMsg rather than as a toast.
 */
package com.garbedor.zzhopen.analysis.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.analysis.contract.TotalGoalAnalysisContract;
import com.garbedor.zzhopen.data.source.remote.analysis.AnalysisService;
import com.garbedor.zzhopen.data.source.remote.main.BreedDateBean;
import com.garbedor.zzhopen.data.source.remote.main.TargetInfoBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TotalGoalAnalysisPresenter implements TotalGoalAnalysisContract.Presenter {
    private Context mContext;
    private TotalGoalAnalysisContract.View mView;
    /**
     * Composed into both queries so subscriptions end with the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private String mLoginToken;
    private String mPigfarmId;
    private AnalysisService mService;

    public TotalGoalAnalysisPresenter(Context context, TotalGoalAnalysisContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // After this the breed-score callbacks find mView null and do nothing; getTargetInfo has
        // no such check.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getTargetInfo(String startTime, String endTime) {
        mService.getTargetInfo(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<TargetInfoBean>() {
                    @Override
                    public void accept(TargetInfoBean targetInfoBean) throws Exception {
                        if (TextUtils.equals("0", targetInfoBean.getCode())) {
                            mView.initTargetInfo(targetInfoBean.getResource());
                        } else {
                            mView.showToastMsg(targetInfoBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                    }
                });
    }

    /**
     * 本次统计时间内的繁殖指数
     */
    @Override
    public void queryBreedScore(String start, String end) {
        // Start and end are passed through unchanged with the stored token and farm id.
        mService.queryBreedScore(mLoginToken, mPigfarmId, start, end)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BreedDateBean>() {
                    @Override
                    public void accept(BreedDateBean breedDateBean) {
                        // A result arriving after onDestroy has cleared mView is dropped instead
                        // of dereferencing null.
                        if (mView != null) {
                            if (TextUtils.equals("0", breedDateBean.getCode())) {
                                mView.setBreedScore(breedDateBean.getResource());
                            }else {
                                // A failing code is not shown to the user; desc plus a label for
                                // this query is logged through the view.
                                mView.logErrorMsg(breedDateBean.getDesc()+"繁殖指数");
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (mView != null) {
                            // A thrown error is logged as the throwable's toString plus the same
                            // label, again only while a view is attached.
                            mView.logErrorMsg(throwable + " 繁殖指数");
                        }
                    }
                });
    }

    /**
     * Runs in the constructor, so mService is set before either query.
     */
    private void initService(){
        mService = NetWorkApi.getAnalysisService();
    }
}
