/*
 * Presenter for a pen's water detail screen, backed by one endpoint, getPigpenWaterCurve, which it
 * calls in two ways. One call covers a caller-given time range and fills the curve; the other
 * covers today's date only and shows the current stress. Both run on an IO thread, deliver on the
 * main thread and are bound to the fragment lifecycle from the view. initData must supply the
 * token and farm id first, since both requests send them. A code of "0" counts as success, and
 * other codes show desc as a toast.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenWaterCurveBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.contract.WaterDetailContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WaterDetailPresenter implements WaterDetailContract.Presenter {

    private Context mContext;
    private WaterDetailContract.View mView;
    /**
     * Taken from the view after setPresenter in the constructor, then composed into every request
     * so that each request ends with the fragment.
     */
    private LifecycleTransformer mLifecycle;
    private PigLinkService mService;
    private String mLoginToken;
    private String mPigfarmId;

    public WaterDetailPresenter(Context context, WaterDetailContract.View view) {
        this.mContext = context;
        this.mView = view;
        view.setPresenter(this);
        mLifecycle = view.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getPigLinkService();
    }

    @Override
    public void start() {

    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * Passes null for the two arguments after pigpenId and an empty string as the last one. The
     * loading dialog shown first is hidden in both callbacks.
     */
    @Override
    public void getPigpenWaterCurve(String pigpenId, String startTime, String endTime) {
        mView.showLoadingDialog();

        mService.getPigpenWaterCurve(mLoginToken, mPigfarmId, pigpenId, null, null, startTime, endTime, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigpenWaterCurveBean>() {
                    @Override
                    public void accept(PigpenWaterCurveBean pigpenWaterCurveBean) throws Exception {
                        if (TextUtils.equals(pigpenWaterCurveBean.getCode(), "0")) {
                            List<PigpenWaterCurveBean.ResourceBean> resource = pigpenWaterCurveBean.getResource();
                            mView.initPigPenWater(resource);
                        } else {
                            mView.showToastMsg(pigpenWaterCurveBean.getDesc());
                        }
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        mView.hideLoadingDialog();
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }

    /**
     * Uses the same endpoint, but start and end are both today, so the range covers a single day.
     * No loading dialog is used.
     */
    @Override
    public void getPigpenWaterStress(String pigpenId) {
        // A fixed Locale.US keeps the yyyy-MM-dd text in ASCII digits whatever the device locale
        // is. The result is a four-digit year, a two-digit month and a two-digit day joined by
        // hyphens.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        mService.getPigpenWaterCurve(mLoginToken, mPigfarmId, pigpenId, null, null, today, today, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigpenWaterCurveBean>() {
                    @Override
                    public void accept(PigpenWaterCurveBean pigpenWaterCurveBean) throws Exception {
                        if (TextUtils.equals(pigpenWaterCurveBean.getCode(), "0")) {
                            List<PigpenWaterCurveBean.ResourceBean> resource = pigpenWaterCurveBean.getResource();
                            // Only the first entry's current stress is used, and any further
                            // entries are ignored.
                            mView.setWaterStress(resource.get(0).getCurrentStress());
                        } else {
                            mView.showToastMsg(pigpenWaterCurveBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }

    /**
     * Request methods must not be called after this, since they use mService directly.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }
}
