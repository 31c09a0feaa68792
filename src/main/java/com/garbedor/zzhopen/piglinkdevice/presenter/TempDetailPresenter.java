/*
 * Presenter for a per-ear-tag temperature screen that loads three things through the
 * PigLinkService from NetWorkApi: a health-data series for a time range, one day's temperature
 * record, and records of the pig being outside its pen. Each request runs on an IO thread,
 * delivers on the main thread and is bound to the fragment lifecycle through the transformer taken
 * from the view. Every request sends the token and farm id stored by initData, so initData must
 * run first. A response code of "0" passes the resource list to the view, and any other code shows
 * the response's desc as a toast.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.HealthDataBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigEarTemRecord;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.pigLink.UncbyPenBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.contract.TempDetailContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TempDetailPresenter implements TempDetailContract.Presenter {

    private Context mContext;

    private TempDetailContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Obtained once from the view in the constructor. Composing it into each stream ties the
     * subscription to the fragment's lifecycle, so results stop arriving once that lifecycle ends.
     */
    private LifecycleTransformer mLifecycle;
    private PigLinkService mService;

    /**
     * Registers itself as the view's presenter and builds the service at once, so requests can be
     * made as soon as initData has supplied the credentials.
     */
    public TempDetailPresenter(Context context, TempDetailContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mLifecycle = mView.getFragmentLifecycle();
        view.setPresenter(this);
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getPigLinkService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void start() {

    }

    @Override
    public void getHealthData(String earNum, String startTime, String endTime) {
        // 通过耳标查询体温详情
        mView.showLoadingDialog();
        mService.getHealthData(mLoginToken, mPigfarmId, earNum, startTime,endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<HealthDataBean>() {
                    @Override
                    public void accept(HealthDataBean healthDataBean) throws Exception {
                        if (TextUtils.equals(healthDataBean.getCode(), "0")) {
                            mView.initHealthData(healthDataBean.getResource());
                        } else {
                            mView.showToastMsg(healthDataBean.getDesc());
                        }
                        // The dialog is hidden only after the view has been updated or the toast
                        // shown, so it stays up until the result is visible.
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        //异常捕获
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });

    }

    /**
     * Fetches the temperature record for one ear tag on the day given by getTime. It uses a full
     * Observer whose onSubscribe and onComplete do nothing; the Disposable is not kept, and
     * cancellation is left to the lifecycle transformer.
     */
    @Override
    public void getEarTemDayForHour(String earNum, String getTime) {
        // 根据耳标获得日温度详情
        mView.showLoadingDialog();
        mService.getPigEarTemRecord(mLoginToken,mPigfarmId,earNum,getTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigEarTemRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigEarTemRecord pigEarTemRecord) {
                        // Skips the update if onDestroy has already cleared the view. In that case
                        // the loading dialog is not hidden here either.
                        if (mView != null) {
                            if(TextUtils.equals("0",pigEarTemRecord.getCode())){
                                List<PigEarTemRecord.ResourceBean> resource = pigEarTemRecord.getResource();
                                mView.initPigEarTemRecord(resource);
                            }else{
                                mView.showToastMsg(pigEarTemRecord.getDesc());
                            }
                            mView.hideLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        mView.hideLoadingDialog();
                        new LogErrorMsg(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes null for the two arguments between earNum and startTime. No loading dialog is shown
     * for this call, so neither callback hides one.
     */
    @Override
    public void getUncbyPen(String earNum, String startTime, String endTime) {
              // 根据猪耳标获取不在所属圈舍
            mService.getUncbyPen(mLoginToken,mPigfarmId,earNum,null,null,startTime,endTime)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Observer<UncbyPenBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UncbyPenBean uncbyPenBean) {
                            // Returns early once onDestroy has cleared the view, so a late
                            // response is dropped.
                            if (mView == null) return;
                            if(TextUtils.equals("0",uncbyPenBean.getCode())){
                                List<UncbyPenBean.ResourceBean> resource = uncbyPenBean.getResource();
                                mView.initUncbypen(resource);
                            }else{
                                mView.showToastMsg(uncbyPenBean.getDesc());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView == null) return;
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView, e).logError();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

    }

    /**
     * After this, a pending callback sees a null view, and the request methods must not be called
     * again because they use mService directly.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }
}
