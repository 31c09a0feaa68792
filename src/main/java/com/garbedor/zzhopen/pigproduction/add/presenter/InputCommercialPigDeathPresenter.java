/*
 * Drives a screen that records deaths of commercial pigs. start loads the farm's pig houses,
 * getPigBatch and getDays fill in the batches and the day and head counts for a chosen pen, and
 * inputDesthMsg submits the death record. Every request goes through PigProductionService on an io
 * thread, reports on the Android main thread, and is composed with the fragment lifecycle
 * transformer taken from the view. The token and farm id stored by initData go with every request,
 * so initData must run before start or any other request. onDestroy nulls the view and service, so
 * no request may be started after it.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DaysBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.InputCommercialPigDeathContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 商品猪死亡输入
 */

public class InputCommercialPigDeathPresenter implements InputCommercialPigDeathContract.Presenter {

    /**
     * Used only to look up string resources for error toasts.
     */
    private Context mContext;
    private PigProductionService mService;
    private InputCommercialPigDeathContract.View mView;
    /**
     * Applied with compose to every request below, so each subscription is tied to the fragment
     * lifecycle the view supplied at construction.
     */
    private final LifecycleTransformer mLifecycle;


    /**
     * Stays null until initData is called, and is then sent as-is with each request.
     */
    private String mLoginToken;//登录token
    private String mPigfarmId;//猪场Id

    public InputCommercialPigDeathPresenter(Context context, InputCommercialPigDeathContract.View view) {
        mContext = context;
        mView = view;
        // The presenter registers itself first and then asks the view for its lifecycle
        // transformer; the view must already be able to supply it, because the field is final and
        // set only here.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void start() {
        // Only the house list is loaded on start; if initData has not run yet, the token and farm
        // id go out as null.
        getAllPigHouse();
    }

    @Override
    public void onDestroy() {
        // Clearing the view lets the callbacks that check mView skip UI work once the screen is
        // gone.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigFamerId) {
        mLoginToken = token;
        mPigfarmId = pigFamerId;
    }

    @Override
    public void inputDesthMsg(String fixedKeepId, String batchsNum) {
        // Nothing is sent, and no dialog is shown, once the presenter has been destroyed.
        if (mView != null) {
            mView.showLoadingDialog();
            // Most fields of the record are read from the view at the moment of the call: type,
            // pen id, count, time, weight, income, comment and state. Only the fixedKeepId and
            // batch number come from the caller.
            mService.inputCommercialDeathRecord(mLoginToken, mPigfarmId, mView.getWeedType(), fixedKeepId, mView.getPigPenId(), mView.getNum(), mView.getNowTime(), mView.getWeight(), mView.getIncome(), mView.getComment(), mView.getState(), batchsNum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Observer<UsualDescBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UsualDescBean data) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                String code = data.getCode();
                                mView.showToastMsg(data.getDesc());
                                // The description toast is shown for every reply. Only code "0"
                                // clears the form, so after a failed submission the entered values
                                // stay in place.
                                if (TextUtils.equals("0", code)) {
                                    mView.clearDate();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                // A network or parsing failure shows the generic error_presenter
                                // text and passes the throwable, with the view, to LogErrorMsg.
                                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                new LogErrorMsg(mView, e).logError();
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void getAllPigHouse() {
        // The third filter argument is null here, while InputFemaleMsgPresenter passes "0" to the
        // same call.
        mService.getAllPigHouse(mLoginToken, mPigfarmId,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean data) {
                        if (mView != null) {
                            if (TextUtils.equals("0", data.getCode())) {
                                List<PigHouseListBean.ListBean> list = data.getList();
                                // An empty list leaves the view's house list as it was, and no
                                // toast is shown.
                                if (!list.isEmpty()) {
                                    mView.initHouseList(list);
                                }
                            } else {
                                // A non-"0" code shows the generic error text here rather than the
                                // server description that getDays and getPigBatch show.
                                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            }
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

    @Override
    public void getDays(String pigPenId, String batch) {
        // Asks for the average day count and head count of the given pen and batch. The last
        // argument is always the literal "no".
        mService.getDays(
                mLoginToken,
                mPigfarmId,
                pigPenId,
                batch,
                "no")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<DaysBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DaysBean value) {
                        if (mView != null) {
                            if (TextUtils.equals("0", value.getCode())) {
                                // On code "0" both values are taken from the reply's resource
                                // object and pushed into the view.
                                mView.setDays(value.getResource().getAvgDay());
                                mView.setAllCount(value.getResource().getCount());
                            } else {
                                mView.showToastMsg(value.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPigBatch(String pigPenId) {
        // The third argument is sent as an empty string. The batch list for the pen comes back as
        // the reply's resource.
        mService.batchsByPigpen(
                mLoginToken,
                mPigfarmId,
                "",
                pigPenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigbatchNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigbatchNumBean value) {
                        if (mView != null) {
                            if (TextUtils.equals("0", value.getCode())) {
                                // The view receives the resource as it arrived, to populate its
                                // batch popup.
                                mView.setBatchPop(value.getResource());
                            } else {
                                mView.showToastMsg(value.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
