/*
 * Presenter for a farm water-meter screen with two loads: a per-house water total for a time
 * range, and a per-pen ranking built by comparing two single-day water readings. The ranking sends
 * both getPigpenWaterCurve requests in parallel on IO threads and zips their responses. For each
 * pen in the first response, it looks up the same pen id in the second and labels whether the flow
 * rose, held or fell, along with the difference. Rows are collected in the shared waterList field,
 * which is cleared and refilled on each ranking load. Results reach the view on the main thread,
 * bound to the fragment lifecycle, and initData must run first.
 */
package com.garbedor.zzhopen.piglinkdevice.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigLinkService;
import com.garbedor.zzhopen.data.source.remote.pigLink.PigpenWaterCurveBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.WaterHouseBean;
import com.garbedor.zzhopen.data.source.remote.pigLink.WaterRankingBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.piglinkdevice.contract.WaterMeterContract;
import com.garbedor.zzhopen.utils.ArithUtil;
import com.garbedor.zzhopen.utils.CountUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class WaterMeterPresenter implements WaterMeterContract.Presenter {

    private WaterMeterContract.View mView;
    private Context mContext;
    private String mLoginToken;
    private String mPigfarmId;
    private PigLinkService mService;
    private final LifecycleTransformer mLifecycle;

    /**
     * Reused across ranking loads: the zip function clears and refills this same list and passes
     * it downstream, so the subscriber receives this very instance.
     */
    private ArrayList<WaterRankingBean> waterList = new ArrayList<>();

    public WaterMeterPresenter(Context context, WaterMeterContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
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
     * A "0" code with an empty resource clears the view's data instead of passing an empty list,
     * and non-zero codes show desc. No loading dialog is used.
     */
    @Override
    public void getSumWater(String startTime, String endTime) {
        // 查询水表信息
        mService.getSumWater(mLoginToken, mPigfarmId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<WaterHouseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WaterHouseBean waterHouseBean) {
                        // Drops the response if onDestroy has already cleared the view.
                        if (mView == null) return;
                        if (TextUtils.equals("0", waterHouseBean.getCode())) {
                            List<WaterHouseBean.ResourceBean> resource = waterHouseBean.getResource();
                            if (!resource.isEmpty()) {
                                mView.initWaterList(resource);
                            } else {
                                mView.clearData();
                            }
                        } else {
                            mView.showToastMsg(waterHouseBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void initService() {
        mService = NetWorkApi.getPigLinkService();
    }

    /**
     * type is passed as the last argument of both requests, and the three arguments after the farm
     * id are empty strings in both.
     */
    @Override
    public void getPigpenWaterCurve(String type) {
        // The first request uses TimeUtils.getBeforeDate() as both start and end, and the second
        // uses getBeforeDateByValue(2, false) for both. Each has its own subscribeOn(io), so they
        // run at the same time, and zip pairs one response from each.
        Observable.zip(mService.getPigpenWaterCurve(
                mLoginToken,
                mPigfarmId,
                "",
                "",
                "",
                TimeUtils.getBeforeDate(),
                TimeUtils.getBeforeDate(),
                type).subscribeOn(Schedulers.io()),
                mService.getPigpenWaterCurve(
                        mLoginToken,
                        mPigfarmId,
                        "",
                        "",
                        "",
                        TimeUtils.getBeforeDateByValue(2, false),
                        TimeUtils.getBeforeDateByValue(2, false),
                        type).subscribeOn(Schedulers.io()), new BiFunction<PigpenWaterCurveBean, PigpenWaterCurveBean, ArrayList<WaterRankingBean>>() {
                    // Runs on the IO thread of whichever request emits last, not on the main
                    // thread.
                    @Override
                    public ArrayList<WaterRankingBean> apply(PigpenWaterCurveBean pigpenWaterCurveYes, PigpenWaterCurveBean pigpenWaterCurveMoreYes) throws Exception {
                        // Cleared first so a new load never keeps rows from an earlier one.
                        waterList.clear();
                        // Both codes must be "0". If either is not, the list stays empty and the
                        // subscriber calls clearData, with no desc toast shown.
                        if (TextUtils.equals("0", pigpenWaterCurveYes.getCode()) && TextUtils.equals("0", pigpenWaterCurveMoreYes.getCode())) {
                            if (pigpenWaterCurveYes.getResource() != null && pigpenWaterCurveYes.getResource().size() != 0) {
                                for (int i = 0; i < pigpenWaterCurveYes.getResource().size(); i++) {
                                    WaterRankingBean bean = new WaterRankingBean();
                                    bean.setPigpenName(pigpenWaterCurveYes.getResource().get(i).getPigpenName());
                                    bean.setPigpenId(pigpenWaterCurveYes.getResource().get(i).getPigpenId() + "");
                                    bean.setWaterValue(pigpenWaterCurveYes.getResource().get(i).getWaterFlow());
                                    double doubleByStr = CountUtils.getDoubleByStr(pigpenWaterCurveYes.getResource().get(i).getWaterFlow());
                                    // The default "-" stays when the second response has no entry
                                    // with the same pen id, and the difference value is then left
                                    // unset.
                                    bean.setRanking("-");
                                    for (int i1 = 0; i1 < pigpenWaterCurveMoreYes.getResource().size(); i1++) {
                                        // If several entries share the pen id, the last match
                                        // decides the ranking and the difference.
                                        if (pigpenWaterCurveYes.getResource().get(i).getPigpenId() == pigpenWaterCurveMoreYes.getResource().get(i1).getPigpenId()) {
                                            double doubleBeforeByStr = CountUtils.getDoubleByStr(pigpenWaterCurveMoreYes.getResource().get(i1).getWaterFlow());
                                            // Example: flows "12.5" and "10" parse to 12.5 and
                                            // 10.0, so this branch sets 上升 with a difference from
                                            // ArithUtil.round(2.5, 2). A fall stores the positive
                                            // gap taken the other way round, and equal values give
                                            // 保持 with "0".
                                            if (doubleByStr > doubleBeforeByStr) {
                                                //上升差值
                                                bean.setDifferenceValue("" + ArithUtil.round(doubleByStr - doubleBeforeByStr, 2));
                                                bean.setRanking("上升");
                                            } else if (doubleByStr == doubleBeforeByStr) {
                                                bean.setRanking("保持");
                                                bean.setDifferenceValue("0");
                                            } else if (doubleByStr < doubleBeforeByStr) {
                                                bean.setRanking("下降");
                                                bean.setDifferenceValue(ArithUtil.round(doubleBeforeByStr - doubleByStr, 2) + "");
                                            }
                                        }
                                    }
                                    // Added for every pen in the first response, matched or not,
                                    // so the list follows the first response's order.
                                    waterList.add(bean);
                                }
                            }
                        }
                        return waterList;
                    }
                }).subscribeOn(Schedulers.io()).compose(mLifecycle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<WaterRankingBean>>() {
                    @Override
                    public void accept(ArrayList<WaterRankingBean> waterList) throws Exception {
                        // An empty list, whether from a non-"0" code or from no pens, clears the
                        // view.
                        if (!waterList.isEmpty()) {
                            mView.initWaterDate(waterList);
                        } else {
                            mView.clearData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Uses the network-warning string and the view's own logErrorMsg instead
                        // of LogErrorMsg. The null check skips both once onDestroy has cleared the
                        // view.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                            mView.logErrorMsg(throwable + "");
                        }
                    }
                });

    }
}
