/*
 * Drives a protect-grow transfer screen using the same pattern as the pregnant-transfer presenter.
 * It fetches a house list and posts a transfer through a PigProductionService from NetWorkApi,
 * feeding the results to the view. initData must run first, since every request sends the stored
 * token and farm id. Each call shows a loading dialog, runs on the io scheduler, delivers on the
 * main thread and is bound to the view's fragment lifecycle. A code of "0" means success, and
 * every callback checks mView because onDestroy clears it.
 */
package com.garbedor.zzhopen.pigproduction.transfer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferProtectGrowContract;
import com.garbedor.zzhopen.widget.ErrorEarIdDiaolog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransferProtectGrowPresenter implements TransferProtectGrowContract.Presenter {

    private Context mContext;
    private String mLoginToken;
    private String mPigfarmId;
    private PigProductionService mService;
    /**
     * Cleared by onDestroy; the null checks in the callbacks rely on this to ignore responses that
     * arrive after teardown.
     */
    private TransferProtectGrowContract.View mView;
    //自动取消订阅
    private final LifecycleTransformer mLifecycle;

    public TransferProtectGrowPresenter(Context context, TransferProtectGrowContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);
        // The lifecycle transformer is taken once from the view, so every subscription ends with
        // that fragment's lifecycle.
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Drops both references; pending callbacks then find mView null and return without
        // touching the UI.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String userToken, String pigfarmId) {
        // Stored for the request methods, which send both values with every call.
        this.mLoginToken = userToken;
        this.mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllPigHouse() {
        mView.showLoadingDialog();
        // Asks for houses with "3" as the third argument, the same value this presenter sends to
        // transferInFat.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", pigHouseBean.getCode())) {
                              List<PigHouseListBean.ListBean> mPigHouseList = pigHouseBean.getList();
                                if (!mPigHouseList.isEmpty()) {
                                    mView.initHouseList(mPigHouseList);
                                } else {
                                    // Unlike the pregnant-transfer presenter, an empty list here
                                    // shows the R.string.prompt_no_more_data toast.
                                    mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                                }
                            } else {
                                mView.showToastMsg(pigHouseBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Failures show the generic error text and pass the view and throwable
                            // to LogErrorMsg.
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
    public void transferProtectGrow() {
        if (mView != null) {
            String earId = mView.getEarId();
            PigHouseListBean.ListBean houseMsgNowIn = mView.getHouseMsgNowIn();
            // An empty ear id, or one equal to the R.string.no_data text, only shows a warning
            // toast and sends nothing.
            if (TextUtils.isEmpty(earId) || earId.equals(mContext.getString(R.string.no_data))) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            } else {
                mView.showLoadingDialog();
                // Sends "3", the chosen house's pen id, the ear id, two empty strings, the current
                // time and the view's getLanHao value, where the pregnant transfer sends null.
                mService.transferInFat(mLoginToken, mPigfarmId, "3",
                        houseMsgNowIn.getPigpenId(), earId, "", "", mView.getNowTime(), mView.getLanHao())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mLifecycle)
                        .subscribe(new Observer<UsualDescBean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(UsualDescBean tirPigsInFatsLockingBean) {
                                if (mView != null) {
                                    mView.hideLoadingDialog();
                                    if (TextUtils.equals("0", tirPigsInFatsLockingBean.getCode())) {
                                        mView.showToastMsg(tirPigsInFatsLockingBean.getDesc());
                                        // After a successful transfer the server text is shown and
                                        // clearData resets the form.
                                        mView.clearData();
                                    } else {
                                        // A rejected transfer shows the server's description in an
                                        // ErrorEarIdDiaolog.
                                        ErrorEarIdDiaolog errorEarIdDiaolog = new ErrorEarIdDiaolog(mContext, tirPigsInFatsLockingBean.getDesc());
                                        errorEarIdDiaolog.show();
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
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * Runs from the constructor, so the service exists before any request is made.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

}
