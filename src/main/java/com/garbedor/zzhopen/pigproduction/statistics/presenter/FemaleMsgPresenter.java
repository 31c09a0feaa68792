/*
 * Loads one sow's archive record, with its delivery history and this month's immunity records, and
 * can ask the server to delete that record. All of it is pushed into the View. getFemaleArchives
 * chains two requests. The archive response is shown on the main thread, and the pig id it carries
 * then drives a delivery-history call on the io scheduler, whose result goes back to the main
 * thread. deleteFemaleArchives shows a loading dialog, sends the delete and closes the screen on
 * any response. Every callback checks mView for null, because onDestroy clears it while a request
 * may still be running.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.UseImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FemaleDeliverHistoryBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigArchivesBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.statistics.contract.FemaleMsgContract;
import com.garbedor.zzhopen.utils.CustomTextUtils;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FemaleMsgPresenter implements
        FemaleMsgContract.Presenter {

    /**
     * These request parameters are set only by initData, and every request in this class reads
     * them. initData therefore has to run before getFemaleArchives, deleteFemaleArchives or
     * getUseImmunityRecoid, or the fields are still null when the call is built.
     */
    private String mLoginToken;
    private String mPigfarmId;
    private String mEarId;

    private PigProductionService mService;

    private FemaleMsgContract.View mView;
    private Context mContext;
    /**
     * Taken from the View once, at construction. It is composed into the archive chain and the
     * immunity chain so those streams are bound to the fragment's lifecycle; the delete request
     * does not use it.
     */
    private final LifecycleTransformer mLifecycle;

    public FemaleMsgPresenter(Context context,
                              FemaleMsgContract.View view) {
        mContext = context;
        mView = view;
        // The View gets its presenter before it is asked for its lifecycle, and mLifecycle is
        // final, so the View must already be able to supply the transformer at this point.
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Nulling mView is what the null checks in every callback rely on: a response that arrives
        // after destruction finds no View and does nothing. mService is nulled as well, so no
        // request may be started after this.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId, String earId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
        mEarId = earId;
    }

    @Override
    public void getFemaleArchives() {
        // compose(mLifecycle) sits before doOnNext, so the lifecycle binding covers the whole
        // chain, including the follow-up history request made in flatMap.
        mService.getPigArchives(mLoginToken, mPigfarmId, mEarId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .doOnNext(new Consumer<PigArchivesBean>() {
                    @Override
                    public void accept(PigArchivesBean pigArchivesBean) throws Exception {
                        if (mView != null) {
                            // Code "0" means success. Any other code shows the server's desc text
                            // instead of filling the fields, but the chain still continues into
                            // flatMap.
                            if (TextUtils.equals("0", pigArchivesBean.getCode())) {

                                PigArchivesBean.ListBean list = pigArchivesBean.getList();
                                // Each text field goes through getUsefulStringValue and each count
                                // through getUsefulIntValue before it reaches the View.
                                mView.setEarNum(CustomTextUtils.getUsefulStringValue(list.getEarNum()));
                                mView.setEarLackNum(CustomTextUtils.getUsefulStringValue(list.getEarLackNum()));
                                mView.setState(list.getState());
                                mView.setPigAge(CustomTextUtils.getUsefulStringValue(list.getPigAge()));
                                mView.setMatherEarNum(CustomTextUtils.getUsefulStringValue(list.getMatherEarNum()));
                                mView.setFatherEarNum(CustomTextUtils.getUsefulStringValue(list.getFatherEarNum()));
                                mView.setParity(CustomTextUtils.getUsefulIntValue(list.getParityAll()));
                                mView.setPigpenName(CustomTextUtils.getUsefulStringValue(list.getPigpenName()));
                                mView.setFieldId(CustomTextUtils.getUsefulStringValue(list.getFieldId()));
                                mView.setBreed(CustomTextUtils.getUsefulStringValue(list.getBreed()));
                                mView.setStrain(CustomTextUtils.getUsefulStringValue(list.getStrain()));
                                // setFirstBreed receives the pig age together with the first-breed
                                // value.
                                mView.setFirstBreed(CustomTextUtils
                                        .getUsefulStringValue(list.getFirstBreed()), CustomTextUtils.getUsefulStringValue(list.getPigAge()));
                                mView.setSource(CustomTextUtils.getUsefulStringValue(list.getSource()));
                                //仔猪数=活仔+死胎+木乃伊
                                mView.setPigletTotal(CustomTextUtils
                                        .getUsefulIntValue(list.getAliveTotal() + list.getStillbirth() + list.getMummy()));
                                mView.setAliveTotal(CustomTextUtils.getUsefulIntValue(list.getAliveTotal()));
                                mView.setStillbirth(CustomTextUtils.getUsefulIntValue(list.getStillbirth()));
                                mView.setMummy(CustomTextUtils.getUsefulIntValue(list.getMummy()));
                                mView.setHealthyPiglets(CustomTextUtils.getUsefulIntValue(list.getHealthyPiglets()));
                                mView.setWeakPiglets(CustomTextUtils.getUsefulIntValue(list.getWeakPiglets()));
                                mView.setMalformation(CustomTextUtils.getUsefulIntValue(list.getMalformation()));

                                // The family block is optional in the response, and the View hears
                                // about it only when it is present.
                                if (pigArchivesBean.getPiginfoFamily() != null) {
                                    mView.initPigInfoFamily(pigArchivesBean.getPiginfoFamily());
                                }

                            } else {

                                mView.showToastMsg(pigArchivesBean.getDesc());
                            }
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<PigArchivesBean, ObservableSource<FemaleDeliverHistoryBean>>() {
                    @Override
                    public ObservableSource<FemaleDeliverHistoryBean> apply(PigArchivesBean pigArchivesBean) throws Exception {
                        return mService.getDeliverHistory(mLoginToken, mPigfarmId,
                                String.valueOf(pigArchivesBean.getList().getPigId()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FemaleDeliverHistoryBean>() {
                    @Override
                    public void accept(FemaleDeliverHistoryBean femaleDeliverHistoryBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", femaleDeliverHistoryBean.getCode())) {

                                List<FemaleDeliverHistoryBean.ListBean> list = femaleDeliverHistoryBean.getList();
                                // An empty history leaves the View untouched instead of passing it
                                // an empty list.
                                if (!list.isEmpty()) {
                                    mView.initDeliverHistoryData(list);
                                }
                            } else {

                                mView.showToastMsg(femaleDeliverHistoryBean.getDesc());
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Errors show the generic presenter message, and the throwable is
                            // handed to LogErrorMsg together with the View.
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void deleteFemaleArchives() {

        // The dialog shown here is hidden in both the result path and the error path below.
        mView.showLoadingDialog();
        // The last argument of the delete call is null. The response is not checked for code "0":
        // whatever desc comes back is shown, and finishThis is called.
        mService.getDeleteResult(mLoginToken, mPigfarmId, mEarId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(usualDescBean.getDesc());
                            mView.finishThis();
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
    public void getUseImmunityRecoid() {
        // Records are filtered by the ear id and by the current month string from TimeUtils; every
        // other filter argument is passed as an empty string.
        String monthDateString = TimeUtils.getMonthDateString(new Date());
        mService.getUseImmunityList(mLoginToken, mPigfarmId, "","",mEarId,"",
                "",monthDateString,"","")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UseImmunityRecordBean>() {
                    @Override
                    public void accept(UseImmunityRecordBean useImmunityRecordBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", useImmunityRecordBean.getCode())) {
                                ArrayList<UseImmunityRecordBean.ResourceBean> resource = useImmunityRecordBean.getResource();
                                // The resource list is handed over as is, whether or not it is
                                // empty.
                                mView.initUseImmunityRecoid(resource);
                            } else {
                                mView.showToastMsg(useImmunityRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }

                    }
                });

    }

    /**
     * Called once, from the constructor; onDestroy nulls the reference again.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
