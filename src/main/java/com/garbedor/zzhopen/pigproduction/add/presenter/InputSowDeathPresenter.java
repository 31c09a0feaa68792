/*
 * Presenter for a form that submits a record for one pig, identified by ear number, with a state,
 * a weight, a case code and a required comment. It also feeds the view's pickers: fuzzy ear-number
 * matches, the list of pens for a fixed type set, and the pigs inside a chosen pen. The view
 * builds it and receives it through setPresenter, and initData must set the token and farm id
 * before any request. Each request runs on the io scheduler, delivers on the main thread and is
 * composed with the view's lifecycle transformer. Results and failures reach the view as list
 * updates, toasts and LogErrorMsg logging.
 */
package com.garbedor.zzhopen.pigproduction.add.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigByPigpenIdBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.add.contract.InputSowPigDeathContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InputSowDeathPresenter implements InputSowPigDeathContract.Presenter {
    private Context mContext;
    private PigProductionService mService;
    private InputSowPigDeathContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Taken from the view in the constructor and applied to every request, so subscriptions follow
     * the view's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * The view gets its presenter before the lifecycle is read, and the service is fetched last.
     */
    public InputSowDeathPresenter(Context context, InputSowPigDeathContract.View view) {
        mContext = context;
        mView = view;

        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    /**
     * After this, mService is null, so no request method may be called; the submit callbacks check
     * mView before using it.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void start() {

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
     * Does nothing once the view is released. Only the ear id and the comment are required,
     * checked in that order; state, weight and the getIncome value are sent just as the view
     * returns them, even when empty. No placeholder text is filtered on this screen.
     */
    @Override
    public void inputDesthMsg() {

        if (mView != null) {
            String earId = mView.getEarId();
            String state = mView.getState();
            String weight = mView.getWeight();
            // The value from getIncome travels in the case_code position of getInputDeath.
            String case_code = mView.getIncome();
            String comment = mView.getComment();

            if (TextUtils.isEmpty(earId)) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            } else {
                if (TextUtils.isEmpty(comment)) {
                    // The prompt text is a literal here rather than a string resource.
                    mView.showToastMsg("请输入离群原因");
                } else {
                    // Shown only after both required checks pass; both callbacks hide it.
                    mView.showLoadingDialog();

                    mService.getInputDeath(
                            mLoginToken,
                            mPigfarmId,
                            earId,
                            state,
                            weight,
                            case_code,
                            comment,
                            mView.getNowTime())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(mLifecycle)
                            .subscribe(new Observer<UsualDescBean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(UsualDescBean usualDescBean) {
                                    // The desc is always shown, but the form is cleared only for
                                    // code "0", so a rejected entry stays on screen to be
                                    // corrected.
                                    if (mView != null) {
                                        mView.hideLoadingDialog();
                                        mView.showToastMsg(usualDescBean.getDesc());
                                        if (TextUtils.equals("0", usualDescBean.getCode())) {
                                            mView.clearDate();
                                        }
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request shows error_presenter and logs the
                                    // throwable through LogErrorMsg with the view.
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
            }
        }
    }

    /**
     * Fuzzy ear-number lookup with an empty first filter and "1" as the second. A code of "0"
     * fills the suggestion list, any other code toasts the desc, and errors are ignored, so the
     * list just stays as it was.
     */
    @Override
    public void getEarId(String earId) {

        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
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
     * Loads pens for the fixed type set "0|1|2|5|6|7". This uses the two-Consumer form of
     * subscribe, so failures land in the second consumer rather than in an Observer's onError.
     */
    @Override
    public void getAllPigpen() {
        mView.showLoadingDialog();

        mService.getAllPigHouse(mLoginToken, mPigfarmId,"0|1|2|5|6|7")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                        // Hidden before the code check, so the dialog closes on success and on
                        // rejection alike.
                        mView.hideLoadingDialog();
                        if (TextUtils.equals(pigHouseListBean.getCode(), "0")) {
                            mView.initPigPenList(pigHouseListBean.getList());
                        } else {
                            mView.showToastMsg(pigHouseListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures close the dialog, show error_presenter and are logged through
                        // LogErrorMsg.
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable)
                                .logError();
                    }
                });
    }

    /**
     * Passes the pen id through unchanged. A code of "0" sends that pen's pigs to initEarIdList,
     * and any other code toasts the desc.
     */
    @Override
    public void getEarIdByPigpenId(String pigpenId) {
        mView.showLoadingDialog();

        mService.getPigByPigpenId(mLoginToken, mPigfarmId, pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigByPigpenIdBean>() {
                    @Override
                    public void accept(PigByPigpenIdBean pigByPigpenIdBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (TextUtils.equals(pigByPigpenIdBean.getCode(), "0")) {
                            mView.initEarIdList(pigByPigpenIdBean.getResources());
                        } else {
                            mView.showToastMsg(pigByPigpenIdBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same failure handling as the pen list: the dialog closes,
                        // error_presenter is toasted and the throwable is logged.
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable)
                                .logError();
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
