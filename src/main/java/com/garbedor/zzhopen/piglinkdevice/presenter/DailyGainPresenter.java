/*
 * Presenter that loads pigpen weight, daily-gain and target data through PigLinkService and hands
 * the results to the DailyGainContract view on the Android main thread. The constructor registers
 * itself with the view and takes the view's fragment lifecycle transformer, which every request
 * chain composes so that each subscription is tied to the fragment. initData must run before any
 * request, because the login token and pig farm id it stores are passed to every service call.
 * getDailyGain merges two single-day weight queries into one bean, while each other request makes
 * one call and passes either the resource or the server's desc text to the view.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.DailyGainBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenWeightBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.piglinkdevice.contract.DailyGainContract;
import com.garbedor.zzhopen.utils.CountUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * desc: 猪只日增重数据
 */
public class DailyGainPresenter implements DailyGainContract.Presenter {

    private final Context mContext;
    private final DailyGainContract.View mView;
    /**
     * Obtained once in initService and shared by every request; it is never reassigned afterwards.
     */
    private PigLinkService mService;

    /**
     * Set only by initData; before that call both are null and are passed to the service as null.
     */
    private String mPigfarmId;
    private String mLoginToken;
    /**
     * Comes from view.getFragmentLifecycle() and is composed into every Rx chain below.
     */
    private final LifecycleTransformer mLifecycle;

    public DailyGainPresenter(Context context, DailyGainContract.View view) {
        mContext = context;
        mView = view;
        mLifecycle = view.getFragmentLifecycle();
        // Registers this presenter with the view before the service is created, so the view holds
        // its presenter once construction returns.
        view.setPresenter(this);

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
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    /**
     * yesDate and yesMoreDate are each sent as both start and end of a query, so each call asks
     * for a single day's weights.
     */
    @Override
    public void getDailyGain(String pigpenId, String yesDate, String yesMoreDate) {
        // zip subscribes to both io-thread queries and calls apply once with the pair of
        // responses. If either query fails, apply is skipped and the error consumer runs.
        Observable.zip(mService.getPigpenWeight(mLoginToken, mPigfarmId, pigpenId, yesDate, yesDate)
                .subscribeOn(Schedulers.io()),
                mService.getPigpenWeight(mLoginToken, mPigfarmId, pigpenId, yesMoreDate, yesMoreDate)
                        .subscribeOn(Schedulers.io()),
                new BiFunction<PigpenWeightBean, PigpenWeightBean, PigpenWeightBean.ResourceBean>() {
                    @Override
                    public PigpenWeightBean.ResourceBean apply(PigpenWeightBean pigpenWeightYes,
                                                               PigpenWeightBean pigpenWeightMoreYes) throws Exception {

                        // Starts empty, so hasDate stays unset whenever a code is not "0" or the
                        // yesDate list is empty; the subscriber reads that as "no data".
                        PigpenWeightBean.ResourceBean resourceBean = new PigpenWeightBean.ResourceBean();
                        // Both responses must report code "0"; a failure in either one leaves the
                        // bean empty.
                        if (TextUtils.equals("0", pigpenWeightYes.getCode()) &&
                                TextUtils.equals("0", pigpenWeightMoreYes.getCode())) {
                            if (pigpenWeightYes.getResource() != null && (pigpenWeightYes.getResource().size() != 0)) {
                                // 有体重数据
                                resourceBean.setHasDate("1");
                                // Only the first element of the yesDate resource list is used for
                                // total, overall weight and average.
                                resourceBean.setPigTotal(pigpenWeightYes.getResource().get(0).getPigTotal());
                                resourceBean.setWeightAll(pigpenWeightYes.getResource().get(0).getWeightAll());
                                resourceBean.setWeightAvg(pigpenWeightYes.getResource().get(0).getWeightAvg());

                                // The gain is CountUtils.getSubtract applied to the two
                                // first-element averages, with yesDate's average first and
                                // yesMoreDate's second. When the earlier day has no data, "-" is
                                // stored instead, so the weight fields still show.
                                if (pigpenWeightMoreYes.getResource() != null && (pigpenWeightMoreYes.getResource().size() != 0)) {
                                    resourceBean.setWeightYesAdd(
                                            CountUtils.getSubtract(pigpenWeightYes.getResource().get(0).getWeightAvg(),
                                                    pigpenWeightMoreYes.getResource().get(0).getWeightAvg())
                                    );
                                } else {
                                    resourceBean.setWeightYesAdd("-");
                                }
                            }
                        }

                        return resourceBean;
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigpenWeightBean.ResourceBean>() {
                    @Override
                    public void accept(PigpenWeightBean.ResourceBean weightBean) throws Exception {
                        // hasDate is non-empty only when the yesDate query returned data;
                        // otherwise the view clears its displayed values.
                        if (mView != null && !TextUtils.isEmpty(weightBean.getHasDate())) {
                            mView.initDaylyGain(weightBean);

                        } else {
                            mView.clearDate();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Any failure in either zipped query ends here and shows the network warning
                    // string; unlike the other methods, nothing is logged.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                        }
                    }
                });
    }

    @Override
    public void getPigWeight(String pigpenId, String timeStr) {
        // The dialog is shown before the call and hidden on both the success and the error path.
        mView.showLoadingDialog();

        // A null start date is sent together with timeStr as the end date.
        mService.getPigpenWeight(mLoginToken, mPigfarmId, pigpenId, null, timeStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigpenWeightBean>() {
                    @Override
                    public void accept(PigpenWeightBean pigpenWeightBean) throws Exception {
                        // On a non-"0" code the server's desc text is shown as a toast and the
                        // view's list is left untouched.
                        if (TextUtils.equals(pigpenWeightBean.getCode(), "0")) {
                            mView.initPigWeight(pigpenWeightBean.getResource());

                        } else {
                            mView.showToastMsg(pigpenWeightBean.getDesc());
                        }

                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.hideLoadingDialog();

                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));

                        // Passes the view and the throwable to LogErrorMsg, which records the
                        // error.
                        new LogErrorMsg<>(mView, e).logError();
                    }
                });
    }

    @Override
    public void getDailyGainList(String pigpenId, String startTime, String endTime, String earId) {
        mView.showLoadingDialog();
        // The service takes earId before startTime and endTime, which is a different order from
        // this method's parameters.
        mService.getDailyGain(mLoginToken, mPigfarmId, pigpenId,  earId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DailyGainBean>() {
                    @Override
                    public void accept(DailyGainBean dailyGainBean) throws Exception {
                        if (TextUtils.equals(dailyGainBean.getCode(), "0")) {
                            mView.initDailyGain(dailyGainBean.getResource());

                        } else {
                            mView.showToastMsg(dailyGainBean.getDesc());
                        }
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        mView.hideLoadingDialog();

                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    /**
     * No loading dialog is used here. A non-"0" code is ignored without a message, and only code
     * "0" notifies the view.
     */
    @Override
    public void setTarget(String pigpenId, String weight, String dayAge) {

        mService.setTarget(mLoginToken, mPigfarmId, pigpenId, weight, dayAge)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {

                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (TextUtils.equals(usualDescBean.getCode(), "0")) {
                            mView.initTargetSuccess();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));

                        new LogErrorMsg<>(mView, e).logError();
                    }
                });
    }

    /**
     * Nothing is released here; the view and service references stay set, and subscriptions depend
     * on mLifecycle.
     */
    @Override
    public void onDestroy() {

    }

}
