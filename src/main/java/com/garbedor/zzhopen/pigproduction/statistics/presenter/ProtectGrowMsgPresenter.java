/*
 * Fills a detail screen for one pig, identified by the ear id stored by initData along with the
 * token and farm id. Four independent service calls supply archive fields, immunity records,
 * growth and feeding figures, and a drinking chart. start does nothing, so the view calls each
 * loader itself, and only after initData, because every request sends the stored values. Each
 * loader requests on the io scheduler, handles the reply on the main thread and applies the view's
 * lifecycle transformer. A code of "0" takes the success branch, and any other code toasts the
 * server's description. onDestroy nulls the view, and every callback checks for that.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigArchivesBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigGrowMessageBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigWaterNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.ProtectGrowMsgContract;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProtectGrowMsgPresenter implements ProtectGrowMsgContract.Presenter {
    private ProtectGrowMsgContract.View mView;
    private Context mContext;
    private final LifecycleTransformer mLifecycle;
    private PigProductionService mService;
    private String mLoginToken;
    private String mPigfarmId;
    private String mEarId;

    /**
     * setPresenter runs before getFragmentLifecycle, so the view already holds this presenter when
     * it is asked for the transformer. The service is fetched last.
     */
    public ProtectGrowMsgPresenter(Context context, ProtectGrowMsgContract.View view) {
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
        mView = null;
        mService = null;
    }

    /**
     * These three values key every request. Calling this again points all later loads at another
     * pig, but it does not clear what the view already shows.
     */
    @Override
    public void initData(String token, String pigfarmId, String earId) {
        mLoginToken = token;
        mPigfarmId = pigfarmId;
        mEarId = earId;
    }

    @Override
    public void getFemaleArchives() {
        // mView and mService are used here without a null check, so this must run before
        // onDestroy. The same holds for the other loaders.
        mView.showLoadingDialog();
        mService.getPigArchives(mLoginToken, mPigfarmId, mEarId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigArchivesBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigArchivesBean pigArchivesBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", pigArchivesBean.getCode())) {
                                PigArchivesBean.ListBean listBean = pigArchivesBean.getList();
                                // If the archive list is null, every view field keeps its previous
                                // value and only the no-more-data toast appears.
                                if (listBean != null) {
                                    // Each text field passes through getUsefulStringValue before
                                    // display. The sex value at the end goes to the view exactly
                                    // as returned, without that step.
                                    mView.setEarId(CustomTextUtils.getUsefulStringValue
                                            (listBean.getEarNum()));
                                    mView.setBirthday(CustomTextUtils.getUsefulStringValue
                                            (listBean.getPigAge()));
                                    mView.setEarIdFemale(CustomTextUtils.getUsefulStringValue
                                            (listBean.getMatherEarNum()));
                                    mView.setEarIdMale(CustomTextUtils.getUsefulStringValue
                                            (listBean.getFatherEarNum()));
                                    mView.setWeightNewborn(CustomTextUtils.getUsefulStringValue
                                            (listBean.getBirthWeight()));
                                    mView.setWeightWeaning(CustomTextUtils.getUsefulStringValue
                                            (listBean.getWeaningWeight()));
                                    mView.setBatchChild(CustomTextUtils.getUsefulStringValue
                                            (listBean.getPigletsBatch()));
                                    mView.setBatchProtectGrow(CustomTextUtils.getUsefulStringValue
                                            (listBean.getCareBatch()));
                                    mView.setBatchGrowFat(CustomTextUtils.getUsefulStringValue
                                            (listBean.getFattenBatch()));
                                    mView.setHouseNowIn(CustomTextUtils.getUsefulStringValue
                                            (listBean.getPigpenName()));
                                    mView.setFieldNowIn(CustomTextUtils.getUsefulStringValue
                                            (listBean.getFieldId()));
                                    mView.setPigSex(listBean.getPigSex());
                                } else {
                                    mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                                }
                            } else {
                                mView.showToastMsg(pigArchivesBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // A failure hides the dialog, shows the generic error text and passes
                            // the view and throwable to LogErrorMsg. getUseImmunityRecoid and
                            // getGrowMessage repeat this handling; getPigWaterNum does not.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getUseImmunityRecoid() {
        mView.showLoadingDialog();
        // Only the ear id and this month-form date of the current moment narrow the query. The
        // empty strings leave the other filters blank.
        String queryDate = TimeUtils.getMonthDateString(new Date());
        mService.getUseImmunityList(mLoginToken, mPigfarmId,
                "", "", mEarId, "", "", queryDate, "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UseImmunityRecordBean>() {
                    // This consumer form routes any exception thrown inside accept to the error
                    // consumer below, which treats it like a request failure.
                    @Override
                    public void accept(UseImmunityRecordBean useImmunityRecordBean) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", useImmunityRecordBean
                                    .getCode())) {
                                ArrayList<UseImmunityRecordBean.ResourceBean> resourceList =
                                        useImmunityRecordBean.getResource();
                                // A null or empty record list leaves the view unchanged and,
                                // unlike the archive and growth loaders, shows no toast.
                                if (resourceList != null && !resourceList.isEmpty()) {
                                    mView.initUseImmunityRecoid(resourceList);
                                }
                            } else {
                                mView.showToastMsg(useImmunityRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getGrowMessage() {
        mView.showLoadingDialog();
        // Growth figures are requested for the date returned by getBeforeDate and keyed by the
        // stored ear id.
        String queryDate = TimeUtils.getBeforeDate();
        mService.getGrowMessage(mLoginToken, mPigfarmId, mEarId, queryDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigGrowMessageBean>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(PigGrowMessageBean pigGrowMessageBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", pigGrowMessageBean.getCode())) {
                                PigGrowMessageBean.ResourceBean resource = pigGrowMessageBean.getResource();
                                // If the resource is null, all eleven figures keep their previous
                                // values and the no-more-data toast is shown.
                                if (resource != null) {
                                    mView.setFoodMeat(CustomTextUtils
                                            .getUsefulStringValue(resource.getFoodMeat()));
                                    mView.setYesterdayAddWeight(CustomTextUtils
                                            .getUsefulStringValue(resource.getYesterdayAddWeight()));
                                    mView.setFoodTime(CustomTextUtils
                                            .getUsefulStringValue(resource.getFoodTime()));
                                    mView.setFattenFoodMeat(CustomTextUtils
                                            .getUsefulStringValue(resource.getFattenFoodMeat()));
                                    // Food count is the one figure passed through
                                    // getUsefulIntValue rather than the string helper, so the view
                                    // receives it in that helper's form.
                                    mView.setFoodNum(CustomTextUtils
                                            .getUsefulIntValue(resource.getFoodNum()));
                                    mView.setTargetWeight(CustomTextUtils
                                            .getUsefulStringValue(resource.getTargetWeight()));
                                    mView.setPigletFoodMeat(CustomTextUtils
                                            .getUsefulStringValue(resource.getPigletFoodMeat()));
                                    mView.setTargetAddWeight(CustomTextUtils
                                            .getUsefulStringValue(resource.getTargetAddWeight()));
                                    mView.setYesterdayFood(CustomTextUtils
                                            .getUsefulStringValue(resource.getYesterdayFood()));
                                    mView.setCareFoodMeat(CustomTextUtils
                                            .getUsefulStringValue(resource.getCareFoodMeat()));
                                    mView.setYesterdayWeight(CustomTextUtils
                                            .getUsefulStringValue(resource.getYesterdayWeight()));
                                } else {
                                    mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                                }
                            } else {
                                mView.showToastMsg(pigGrowMessageBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    @Override
    public void getPigWaterNum() {
        // The chart covers the span from getLastMonthDate to getBeforeDate. Unlike the other
        // loaders, this one neither shows nor hides a loading dialog, so it can run alongside them
        // without touching the dialog.
        String beginTime = TimeUtils.getLastMonthDate();
        String endTime = TimeUtils.getBeforeDate();
        mService.getPigWaterNum(mLoginToken, mPigfarmId, mEarId, beginTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigWaterNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(PigWaterNumBean pigWaterNumBean) {
                        if (mView != null) {
                            if (TextUtils.equals("0", pigWaterNumBean.getCode())) {
                                List<PigWaterNumBean.ResourceBean> waterNumList =
                                        pigWaterNumBean.getResource();
                                // A null or empty list leaves the drinking chart untouched and
                                // shows no toast.
                                if (waterNumList != null && !waterNumList.isEmpty()) {
                                    // xList and yList are filled in step, one entry per record in
                                    // server order, so index i of each describes the same record.
                                    // For example, records with water counts 4 and 7 give x labels
                                    // [A, B] from their times and y values [4.0, 7.0].
                                    List<String> xList = new ArrayList<>();
                                    List<Float> yList = new ArrayList<>();
                                    for (PigWaterNumBean.ResourceBean resourceBean : waterNumList) {
                                        xList.add(resourceBean.getGetTime());
                                        yList.add(Float.valueOf(resourceBean.getWaterNum()));
                                    }
                                    // 显示饮水频次
                                    mView.setDringkingWaterFrequency(xList, yList);
                                }
                            } else {
                                // A code other than "0" toasts the server's description and leaves
                                // the chart as it was.
                                mView.showToastMsg(pigWaterNumBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This error path uses the network warning text and the view's own
                        // logErrorMsg instead of LogErrorMsg, and it has no dialog to hide.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                            mView.logErrorMsg(e + "");
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
