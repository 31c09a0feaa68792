/*
 * Fetches a set of pig counts for one farm and routes each count to its own view setter. initData
 * stores the token and farm id, and start runs both loaders only when both values are non-empty.
 * getAllQuantity chains eight requests and getAllOpenQuantity three, each with concatArray. Within
 * one loader the requests therefore run one after another, and each result reaches onNext on the
 * main thread as it arrives. Which setter gets a count depends on fields in the response, not on
 * which request produced it.
 */
package com.garbedor.zzhopen.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.data.source.remote.main.MainService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.UsualPigQuantityBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.main.contract.PigProductionContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PigProductionPresenter implements PigProductionContract.Presenter {

    private PigProductionContract.View mView;
    private MainService mService;
    private String mLoginToken;
    private String mPigfarmId;
    private Context mContext;
    /**
     * Taken from the view at construction; both loaders compose it so their chains are tied to the
     * view's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public PigProductionPresenter(Context context, PigProductionContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Both values must be non-empty, otherwise start does nothing, so initData has to run
        // first.
        if (!TextUtils.isEmpty(mLoginToken) && !TextUtils.isEmpty(mPigfarmId)) {
            getAllQuantity();
            getAllOpenQuantity();
        }
    }

    @Override
    public void onDestroy() {
        // Only the view is dropped and mService is kept; every callback checks mView before use.
        this.mView = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * 猪的数量基础情况
     */
    @Override
    public void getAllQuantity() {
        // concatArray subscribes to the next source only after the previous one completes. A
        // failure therefore ends the chain, and the later counts are never requested. subscribeOn
        // puts the subscription on the IO scheduler.
        Observable.concatArray(mService.getQuantityByType(mLoginToken, mPigfarmId, "0"),
                mService.getQuantityByType(mLoginToken, mPigfarmId, "1"),
                mService.getQuantityByType(mLoginToken, mPigfarmId, "34"),
                mService.getQuantityByStage(mLoginToken, mPigfarmId, "0"),
                mService.getQuantityByStage(mLoginToken, mPigfarmId, "2"),
                mService.getQuantityByStage(mLoginToken, mPigfarmId, "3"),
                mService.getQuantityByStage(mLoginToken, mPigfarmId, "7"),
                mService.getQuantityByStage(mLoginToken, mPigfarmId, "1"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualPigQuantityBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualPigQuantityBean usualPig) {
                        if (mView != null) {
                            if (TextUtils.equals("0", usualPig.getCode())) {
                                String type = usualPig.getType();
                                String quantity = usualPig.getCount();
                                String url = usualPig.getUrl();
                                // type must be non-null, since a switch on a null String throws.
                                // Types "0" and "1" can come from both endpoints, so url decides
                                // between setters. A url of "pigByType" sends them to the female
                                // or male setter, and any other url to the not-pregnant or mating
                                // setter. For example, type "1" with url "pigByType" sets the male
                                // count. A type with no case here is ignored.
                                switch (type) {
                                    case "3":
                                        mView.setQuantityDeliver(quantity);
                                        break;
                                    case "0":
                                        if (TextUtils.equals("pigByType", url)) {
                                            mView.setQuantityFemale(quantity);
                                        } else {
                                            mView.setQuantityNotPregnant(quantity);
                                        }
                                        break;
                                    case "1":
                                        if (TextUtils.equals("pigByType", url)) {
                                            mView.setQuantityMale(quantity);
                                        } else {
                                            mView.setQuantityMating(quantity);
                                        }
                                        break;
                                    case "2":
                                        mView.setQuantityPregnant(quantity);
                                        break;
                                    case "34":
                                        mView.setQuantityAncestor(quantity);
                                        break;
                                    case "7":
                                        mView.setQuantitySemen(quantity);
                                        break;
                                }
                            } else {
                                // A non-zero code shows the server's description for that one
                                // item; later items in the chain still arrive.
                                mView.showToastMsg(usualPig.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Errors are only passed to the view as text for logging; no toast is
                            // shown.
                            mView.logErrorMsg(e + "");
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getAllOpenQuantity() {
        // Uses the same one-after-another sequencing as getAllQuantity, but each item is a
        // UsualPigCountBean and is routed by countType alone.
        Observable.concatArray(mService.getOpenQuantityByType(mLoginToken, mPigfarmId, "2"),
                mService.getOpenQuantityByType(mLoginToken, mPigfarmId, "1"),
                mService.getOpenQuantityByType(mLoginToken, mPigfarmId, "0"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<UsualPigQuantityBean.UsualPigCountBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UsualPigQuantityBean.UsualPigCountBean usualPigQuantityBean) {
                        if (mView != null) {
                            if (TextUtils.equals("0", usualPigQuantityBean.getCode())) {
                                String countType = usualPigQuantityBean.getCountType();
                                String quantity = usualPigQuantityBean.getCount();
                                // countType must be non-null. The value "2" goes to
                                // setQuantityGrowFat, "1" to setQuantityProtectGrow and "0" to
                                // setQuantityChild; any other value is ignored.
                                switch (countType) {
                                    case "2":
                                        mView.setQuantityGrowFat(quantity);
                                        break;
                                    case "1":
                                        mView.setQuantityProtectGrow(quantity);
                                        break;
                                    case "0":
                                        mView.setQuantityChild(quantity);
                                        break;
                                }
                            } else {
                                mView.showToastMsg(usualPigQuantityBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // As in getAllQuantity, a failure ends the remaining requests and is
                            // only logged as text through the view.
                            mView.logErrorMsg(e + "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void initService() {
        // Called once from the constructor; both loaders request through this service.
        this.mService = NetWorkApi.getMainService();
    }
}
