/*
 * Handles entering mating records. It loads house lists, the female ear numbers in a chosen house,
 * the list of males and the sow batches, and hands each result to the view. A record can be
 * submitted field by field through inputMatingMsg, or as a JSON string the view has already built
 * through inputMatingMsgByJsonStr. Each request runs on an IO thread, delivers on the main thread,
 * is bound to the fragment lifecycle and checks mView in its callbacks. Nothing loads on start, so
 * the view triggers each query itself, after initData has stored the token and farm id that every
 * request carries.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.EarNumYieldBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QuerySowBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SowPigBatchBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.InputMatingMsgContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InputMatingMsgPresenter implements InputMatingMsgContract.Presenter {

    private String lastFemaleEarId;
    private int length;
    private String mLoginToken;
    private String mPigfarmId;
    private final LifecycleTransformer mLifecycle;
    private InputMatingMsgContract.View mView;
    private Context mContext;
    private PigProductionService mService;

    /**
     * Registers with the view, reads the lifecycle transformer from it and creates the service, in
     * that order; the transformer is final and is not replaced later.
     */
    public InputMatingMsgPresenter(Context context,
                                   InputMatingMsgContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    /**
     * Left empty on purpose: no data loads automatically, and the view calls the query methods
     * when it needs them.
     */
    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes every pending callback below a no-op.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * A type of "-1" is sent to the service as null, and any other value is sent as it is. The
     * response is then routed by the same type: "1" fills initHouseList and "-1" fills
     * initHouseEmptyList. For any other type, such as "2", the houses are fetched and the dialog
     * closes, but no view method receives them.
     */
    @Override
    public void getAllPregnantHouseName(String type) {
        mView.showLoadingDialog();
        mService.getAllPigHouse(mLoginToken, mPigfarmId,
                !type.equals("-1") ? type : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                if (!list.isEmpty()) {
                                    switch (type) {
                                        case "1":
                                            mView.initHouseList(list);
                                            break;

                                        case "-1":
                                            mView.initHouseEmptyList(list);
                                            break;
                                    }
                                } else {
                                    // Only an empty list triggers this fixed toast; a non-success
                                    // code shows the server's desc instead.
                                    mView.showToastMsg("请先添加猪舍");
                                }
                            } else {
                                mView.showToastMsg(pigHouseListBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void inputMatingMsg(String batch) {

        if (mView != null) {

            String femaleEarId = null;
            if (TextUtils.equals(mContext.getString(R.string.no_data), mView.getFemaleEarId())) {
                femaleEarId = null;
            } else {
                femaleEarId = mView.getFemaleEarId();
            }

            String maleEarId = null;
            if (TextUtils.equals(mContext.getString(R.string.no_data), mView.getMaleEarId())) {
                maleEarId = null;
            } else {
                maleEarId = mView.getMaleEarId();
            }

            if (TextUtils.isEmpty(femaleEarId)) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            } else if (TextUtils.isEmpty(maleEarId)) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            } else {
                // The chosen house supplies the pen id, number and name, and batch is passed
                // through unchanged from the caller.
                PigHouseListBean.ListBean pregnantHouseMsg = mView.getPregnantHouseMsg();
                if (pregnantHouseMsg != null) {
                    mView.showLoadingDialog();
                    // The add time from the view is formatted by TimeUtils.getWantDate with the
                    // pattern "yyyy-MM-dd HH:mm:ss" before sending.
                    mService.inputMating(mLoginToken, mPigfarmId,
                            pregnantHouseMsg.getPigpenId(),
                            pregnantHouseMsg.getPigpenNum(),
                            batch, pregnantHouseMsg.getPigpenName(),
                            femaleEarId, maleEarId, TimeUtils.getWantDate(mView.getAddTime(), "yyyy-MM-dd HH:mm:ss"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(mLifecycle)
                            .subscribe(new Observer<UsualDescBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(UsualDescBean usualDescBean) {
                                    if (mView != null) {
                                        mView.hideLoadingDialog();
                                        // On success the form is cleared before the toast shows;
                                        // the server's desc is toasted whatever the code.
                                        if (TextUtils.equals(usualDescBean.getCode(), "0")) {
                                            mView.clearDate();
                                        }
                                        mView.showToastMsg(usualDescBean.getDesc());
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    if (mView != null) {
                                        mView.hideLoadingDialog();
                                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                        new LogErrorMsg(mView,e).logError();
                                    }
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                } else {
                    mView.showToastMsg(mContext.getString(R.string.warning_null_house));
                }
            }
        }
    }

    /**
     * Sends the view's prebuilt JSON string without any local validation and logs it under the
     * "JsonStr" tag first; getJsonStr is called twice, once for the log and once for the request.
     */
    @Override
    public void inputMatingMsgByJsonStr() {
        if (mView != null) {
            mView.showLoadingDialog();
            Log.d("JsonStr", "------" + mView.getJsonStr());
            mService.inputMatingByStr(mLoginToken, mPigfarmId, mView.getJsonStr())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mLifecycle)
                    .subscribe(new Observer<UsualDescBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(UsualDescBean usualDescBean) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.showToastMsg(usualDescBean.getDesc());
                                // Unlike inputMatingMsg, a successful batch submission closes the
                                // activity instead of clearing the form.
                                if (TextUtils.equals("0", usualDescBean.getCode())) {
                                    mView.finishActivity();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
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

    /**
     * Asks getEarNumYield for the ear numbers in the given pen, with a fixed "1" as its third
     * argument.
     */
    @Override
    public void getQuerySow(String pigpenId) {
        mView.showLoadingDialog();
        mService.getEarNumYield(mLoginToken, mPigfarmId, "1", pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<EarNumYieldBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EarNumYieldBean earNumYieldBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", earNumYieldBean.getCode())) {
                                // A null or empty resource list is treated as a house with no pigs
                                // and toasted; the view's list is left as it was.
                                if (earNumYieldBean.getResource() != null
                                        && earNumYieldBean.getResource().size() != 0) {
                                    mView.setEarIdList(earNumYieldBean.getResource());
                                } else {
                                    mView.showToastMsg("该舍没有猪只");
                                }
                            } else {
                                mView.showToastMsg(earNumYieldBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reuses querySow with a fixed "4" to fetch the males for the male ear-id picker.
     */
    @Override
    public void getQueryMale() {
        mView.showLoadingDialog();
        mService.querySow(mLoginToken, mPigfarmId, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<QuerySowBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuerySowBean querySowBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", querySowBean.getCode())) {
                                // Unlike getQuerySow, an empty or null result here shows nothing,
                                // so the user gets no message when no males come back.
                                if (querySowBean.getResource() != null
                                        && querySowBean.getResource().size() != 0) {
                                    mView.setMaleEarIdList(querySowBean.getResource());
                                }
                            } else {
                                mView.showToastMsg(querySowBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows no loading dialog and ignores the response code, so the resource is handed to the view
     * whatever the server returns, even when it is null.
     */
    @Override
    public void getSowBatch() {
        mService.querySowBatch(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<SowPigBatchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SowPigBatchBean sowPigBatchBean) {
                        if (mView != null) {
                            mView.setSowBatch(sowPigBatchBean.getResource());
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

    /**
     * The service is fetched once per presenter from NetWorkApi and set to null in onDestroy.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
