/*
 * Presenter behind a form that records a semen entry for a male pig. It reads the form fields from
 * the view, rejects the first missing required value with a warning toast, and posts the record
 * through PigProductionService. It also serves fuzzy ear-number suggestions while the user types.
 * The view builds it and receives it through setPresenter, then must call initData so the login
 * token and farm id are set before any request. Requests run on the io scheduler, deliver on the
 * main thread and are composed with the view's lifecycle transformer; onDestroy drops the view,
 * and callbacks check for that before touching it.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.InputSemenMsgContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class InputSemenMsgPresenter implements InputSemenMsgContract.Presenter {

    /**
     * Used only to load string resources, both for the placeholder comparisons and for toast
     * texts.
     */
    private Context mContext;
    private PigProductionService mService;
    /**
     * Set to null in onDestroy; the response callbacks test it so a late response leaves a
     * released screen alone.
     */
    private InputSemenMsgContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Obtained from the view once in the constructor and composed into each request, so each
     * subscription follows whatever lifecycle the view supplies.
     */
    private final LifecycleTransformer mLifecycle;

    @Override
    public void start() {

    }

    /**
     * Releases the view and the service; a request method called after this would dereference the
     * null mService, so none may run afterwards.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    /**
     * setPresenter runs before getFragmentLifecycle, so the view already holds its presenter when
     * asked for its lifecycle; the service is looked up last.
     */
    public InputSemenMsgPresenter(Context context, InputSemenMsgContract.View view) {
        mContext = context;
        mView = view;

        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    /**
     * Must run before intputSemenMsg or getEarId: until then the token and farm id are null and
     * would go into requests that way.
     */
    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * Checks four fields in a fixed order (male ear id, quantity, vitality, dilute copies) and
     * stops at the first missing one, so one tap shows at most one warning. A field holding the
     * no_data placeholder text counts as empty: e.g. a vitality showing the placeholder becomes
     * null, fails the isEmpty test and shows warning_null_semen_vitality without any request.
     */
    @Override
    public void intputSemenMsg() {

        // 将无数据情况去掉
        String maleEarId;
        // Comparing against the localized placeholder keeps text the view shows for "no value"
        // from being sent as real data.
        if (TextUtils.equals(mContext.getString(R.string.no_data), mView.getMaleEarId())) {
            maleEarId = null;
        } else {
            maleEarId = mView.getMaleEarId();
        }

        if (!TextUtils.isEmpty(maleEarId)) {

            String quantitySemen;
            if (TextUtils.equals(mContext.getString(R.string.no_data), mView.getQuantitySemen())) {
                quantitySemen = null;
            } else {
                quantitySemen = mView.getQuantitySemen();
            }

            if (!TextUtils.isEmpty(quantitySemen)) {

                String vitality;
                if (TextUtils.equals(mContext.getString(R.string.no_data), mView.getVitality())) {
                    vitality = null;
                } else {
                    vitality = mView.getVitality();
                }

                if (!TextUtils.isEmpty(vitality)) {

                    String diluteCopies;
                    if (TextUtils.equals(mContext.getString(R.string.no_data), mView.getDiluteCopies())) {
                        diluteCopies = null;
                    } else {
                        diluteCopies = mView.getDiluteCopies();
                    }

                    if (!TextUtils.isEmpty(diluteCopies)) {

                        // Remarks are optional: the placeholder is turned into null, but no
                        // emptiness check follows, so null remarks go into the request.
                        String remarks;
                        if (TextUtils.equals(mContext.getString(R.string.no_data), mView.getRemarks())) {
                            remarks = null;
                        } else {
                            remarks = mView.getRemarks();
                        }

                        // Shown only once every required field has passed; onNext and onError both
                        // hide it again.
                        mView.showLoadingDialog();

                        // 提交输精相关数据
                        mService.getInputSemenResult(
                                mLoginToken,
                                mPigfarmId,
                                maleEarId,
                                quantitySemen,
                                vitality,
                                diluteCopies,
                                remarks,
                                mView.getNowTime(),
                                mView.getSemenColor(),
                                mView.getSemenOdour(),
                                mView.getSemenMalformation(),
                                mView.getSemenDensity(),
                                mView.getSemenGrade(),
                                mView.getSemenStandard())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(mLifecycle)
                                .subscribe(new Observer<UsualDescBean>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {

                                    }

                                    @Override
                                    public void onNext(UsualDescBean usualDescBean) {
                                        // Any response that arrives hides the dialog, shows its
                                        // desc and clears the form, with no branch on the response
                                        // code.
                                        if (mView != null) {
                                            mView.hideLoadingDialog();
                                            mView.showToastMsg(usualDescBean.getDesc());
                                            mView.clearDate();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed request shows the generic error_presenter text
                                        // and hands the throwable with the view to LogErrorMsg.
                                        if (mView != null) {
                                            mView.hideLoadingDialog();
                                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                            new LogErrorMsg<>(mView, e)
                                                    .logError();
                                        }
                                    }

                                    @Override
                                    public void onComplete() {

                                    }
                                });
                    } else {
                        // 输精情况-稀释份数
                        mView.showToastMsg(mContext.getString(R.string.warning_null_semen_dilute_copies));
                    }
                } else {
                    // 输精情况-对位的剂量和存活率
                    mView.showToastMsg(mContext.getString(R.string.warning_null_semen_vitality));
                }
            } else {
                // 输精用量
                mView.showToastMsg(mContext.getString(R.string.warning_null_quantity_semen));
            }
        } else {
            // 种猪耳号/名称
            mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
        }
    }

    /**
     * Each call issues its own query. A code of "0" fills the view's fuzzy-search list with the
     * returned resource; any other code toasts the server's desc.
     */
    @Override
    public void getEarId(String earId) {

        // The last two filter arguments are fixed for this screen. This lookup is composed
        // with mLifecycle, and failures end silently with no message.
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "1|4", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
                        // Drops the result when onDestroy has already released the view.
                        if (mView == null) {
                            return;
                        }
                        if (TextUtils.equals("0", queryEarNumBean.getCode())) {
                            mView.initFuzzySearch(queryEarNumBean.getResource());
                        } else {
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
