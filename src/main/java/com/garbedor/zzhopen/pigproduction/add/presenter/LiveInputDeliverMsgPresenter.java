/*
 * Presenter for a form that records a sow's farrowing: her ear number, batch, newborn weights,
 * counts per newborn outcome, state, dates, and male and female counts. It also loads the choices
 * the form offers: houses of a given pen type, the batch list for an ear number, the sows in a
 * pen, and fuzzy ear-number matches. The view builds it and receives it through setPresenter, and
 * initData must set the token and farm id before any request. Requests run on the io scheduler and
 * deliver on the main thread. Every callback tests mView, which onDestroy clears, before touching
 * the screen.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.EarNumYieldBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.LiveInputDeliverMsgContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LiveInputDeliverMsgPresenter implements LiveInputDeliverMsgContract.Presenter {

    private Context mContext;
    private PigProductionService mService;
    private LiveInputDeliverMsgContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Taken from the view in the constructor; every request here except getEarId is composed with
     * it.
     */
    private final LifecycleTransformer mLifecycle;

    @Override
    public void start() {

    }

    /**
     * After this, mService is null, so no request method may be called; pending callbacks skip
     * their UI work because mView is null.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    /**
     * The view gets its presenter before its lifecycle is read, and the service is fetched last.
     */
    public LiveInputDeliverMsgPresenter(Context context, LiveInputDeliverMsgContract.View view) {
        mContext = context;
        mView = view;

        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    /**
     * Precondition for every request below: the token and farm id stay null until this runs.
     */
    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * pigpenType goes to getAllPigHouse unchanged as the house filter. For code "0", a non-empty
     * list goes to initHouseList and an empty one shows prompt_no_more_data. Any other code only
     * closes the dialog and shows no message.
     */
    @Override
    public void getAllPregnantHouseName(String pigpenType) {
        mView.showLoadingDialog();

        mService.getAllPigHouse(mLoginToken, mPigfarmId, pigpenType)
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
                                    mView.initHouseList(list);
                                } else {
                                    mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load closes the dialog, shows error_presenter and logs the
                        // throwable through LogErrorMsg.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e)
                                    .logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends every field without any check in this presenter, so the dialog appears at once. The
     * sixteen arguments are positional (token, farm id, then fourteen view getters), so their
     * order must match getInputLiveDeliverResult exactly, or values land in the wrong slots with
     * no error.
     */
    @Override
    public void inputDeliverMsg() {
        mView.showLoadingDialog();

        mService.getInputLiveDeliverResult(
                mLoginToken,
                mPigfarmId,
                mView.getFemaleEarId(),
                mView.getBatch(),
                mView.getAllNewbornWeight(),
                mView.getDeliverMummy(),
                mView.getDeliverHealth(),
                mView.getDeliverDeath(),
                mView.getDeliverMalformation(),
                mView.getDeliverWeak(),
                mView.getBitrhday(),
                mView.getDeliverState(),
                mView.getEveryNewbornWeight(),
                mView.getDeliverDate(),
                mView.getMaleCount(),
                mView.getFemaleCount())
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
                            // The form is cleared before the toast, and only for code "0"; the
                            // desc is shown either way, so a rejected entry stays editable.
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                                mView.clearDate();
                            }
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed submit closes the dialog, shows error_presenter and logs the
                        // throwable through LogErrorMsg.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e)
                                    .logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The ear number goes in the third position of batchsByPigpen with an empty fourth argument. A
     * code of "0" passes the batches to setbatchDialog, and any other code toasts the desc. No
     * loading dialog is used for this lookup, so failures only toast and log.
     */
    @Override
    public void getPigBatch(String earNum) {
        mService.batchsByPigpen(mLoginToken, mPigfarmId, earNum,"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigbatchNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigbatchNumBean pigbatchNumBean) {
                        if (mView != null) {
                            if (TextUtils.equals("0", pigbatchNumBean.getCode())) {
                                mView.setbatchDialog(pigbatchNumBean.getResource());

                            }else{
                                mView.showToastMsg(pigbatchNumBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e)
                                    .logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * A fixed "3" precedes the pen id in getEarNumYield. A code of "0" passes the returned sows to
     * initDeliverSow, and any other code toasts the desc.
     */
    @Override
    public void queryDeliverSow(String pigpenId) {

        mService.getEarNumYield(mLoginToken,mPigfarmId,"3",pigpenId)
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
                            if (TextUtils.equals("0", earNumYieldBean.getCode())) {
                                mView.initDeliverSow(earNumYieldBean.getResource());
                            }else{
                                mView.showToastMsg(earNumYieldBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here have no dialog to close; they only toast error_presenter
                        // and log through LogErrorMsg.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e)
                                    .logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fuzzy ear-number lookup with filters "0" and "1". This stream is not composed with
     * mLifecycle, and errors are ignored, so the suggestion list stays unchanged.
     */
    @Override
    public void getEarId(String earId) {
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "0", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
                        // Drops a result that arrives after onDestroy has released the view.
                        if (mView == null) {
                            return;
                        }
                        if (TextUtils.equals("0",queryEarNumBean.getCode())){
                            mView.initFuzzySearch(queryEarNumBean.getResource());
                        }else {
                            mView.showToastMsg(queryEarNumBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes the service from NetWorkApi; called once, from the constructor.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
