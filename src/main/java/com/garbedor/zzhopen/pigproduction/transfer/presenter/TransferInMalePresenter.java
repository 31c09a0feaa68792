/*
 * Drives a screen that records boars being moved into a pen. It loads the pigs in a chosen pen and
 * two house lists, then submits the transfer and turns each submitted ear id into a result row.
 * The constructor binds the view, reads its lifecycle transformer and fetches the service.
 * initData has to run before any request, because every call sends the stored token and farm id.
 * Each request runs on the io scheduler and delivers on the main thread. Every callback returns
 * early once onDestroy has cleared mView; a code of "0" counts as success, and anything else shows
 * the server's desc.
 */
package com.garbedor.zzhopen.pigproduction.transfer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.TransferDeliveryOrMaleBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInMaleContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TransferInMalePresenter implements TransferInMaleContract.Presenter {
    private TransferInMaleContract.View mView;
    private PigProductionService mService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Only getAllPigHouse and tranferInMale compose this transformer, so only those two streams
     * end with the fragment lifecycle; the other two rely solely on the mView null checks.
     */
    private final LifecycleTransformer mLifecycle;
    private Context mContext;

    /**
     * setPresenter runs before getFragmentLifecycle, so the view must already be able to supply
     * its lifecycle transformer while this constructor runs.
     */
    public TransferInMalePresenter(Context context, TransferInMaleContract.View view) {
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
        // Pending callbacks that arrive after this point see a null mView and skip all UI work.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getEarIdByPigpenId(String pigpenId) {
        mView.showLoadingDialog();
        mService.getAllPigMsg(mLoginToken, mPigfarmId, "", "4", pigpenId, "", "1", "300", "", "", "", "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PigMsgListBean pigMsgListBean) -> {
                    // This subscription is not composed with mLifecycle, so this null check is the
                    // only thing that stops UI calls after onDestroy.
                    if (mView == null) return;
                    mView.hideLoadingDialog();
                    // TextUtils.equals returns false for a null code, so a missing code takes the
                    // toast branch and shows whatever desc the server sent.
                    if (TextUtils.equals(pigMsgListBean.getCode(), "0")) {
                        mView.initEarIdByPigpenId(pigMsgListBean.getResource());
                    } else {
                        mView.showToastMsg(pigMsgListBean.getDesc());
                    }
                }, throwable -> {
                    if (mView == null) return;
                    mView.hideLoadingDialog();
                    // A transport or parsing failure shows a generic string resource instead of
                    // server text, then hands the view and throwable to LogErrorMsg.
                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                    new LogErrorMsg(mView, throwable).logError();
                });
    }

    @Override
    public void getReservePigHouse() {
        mView.showLoadingDialog();
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((PigHouseListBean pigHouseListBean) -> {
                    if (mView == null) return;
                    mView.hideLoadingDialog();
                    if (TextUtils.equals(pigHouseListBean.getCode(), "0")) {
                        mView.initReservePigHouse(pigHouseListBean.getList());
                    } else {
                        mView.showToastMsg(pigHouseListBean.getDesc());
                    }
                }, throwable -> {
                    if (mView == null) return;
                    mView.hideLoadingDialog();
                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                    new LogErrorMsg(mView, throwable).logError();
                });
    }

    @Override
    public void getAllPigHouse() {
        mView.showLoadingDialog();
        // With "6" as the third argument, an empty list shows prompt_no_more_data instead of
        // calling initHouseList.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "6")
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
                                List<PigHouseListBean.ListBean> rbList = pigHouseListBean.getList();
                                if (!rbList.isEmpty()) {
                                    mView.initHouseList(rbList);
                                } else {
                                    mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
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
                            new LogErrorMsg(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void tranferInMale() {
        if (mView != null) {
            String earId;
            earId = mView.getEatIdOrOticnotch();
            String houseName = mView.getHouseName();
            if (TextUtils.isEmpty(earId) || earId.equals(mContext.getString(R.string.no_data))) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            } else if (TextUtils.isEmpty(houseName)) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_house));
            } else {
                mView.showLoadingDialog();
                // Only the house name was checked above; the bean returned here is dereferenced
                // for its pigpen id without a null check.
                PigHouseListBean.ListBean houseBean = mView.getHouseMsgNowIn();
                // The transfer type is the fixed "3", remarks are empty, and the view's blood
                // value is sent as the last argument.
                mService.transferOperation(mLoginToken, mPigfarmId, earId, "3", "", houseBean.getPigpenId(), mView.getNowTime(), mView.getBlood())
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
                                    if (TextUtils.equals("0", usualDescBean.getCode())) {
                                        List<TransferDeliveryOrMaleBean> data = new ArrayList<>();
                                        // several ear ids may be submitted at once, separated by "|"
                                        String[] splitEarId = earId.split("\\|");
                                        // Each piece from the split becomes one row with a fixed
                                        // label and the house name. For example, "A1|A2" yields
                                        // two rows with the same house. The house name is read
                                        // from the view again when the response arrives, not when
                                        // the request was sent.
                                        for (int i = 0; i < splitEarId.length; i++) {
                                            data.add(new TransferDeliveryOrMaleBean("公猪ID", splitEarId[i], mView.getHouseName()));
                                        }
                                        // Rows are added before the success toast, and only after
                                        // that is the ear input cleared, so the cleared field does
                                        // not affect the rows built from the captured earId.
                                        mView.addTransferInMaleData(data);
                                        mView.showToastMsg(usualDescBean.getDesc());
                                        mView.clearEarData();
                                    } else {
                                        mView.showToastMsg(usualDescBean.getDesc());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView != null) {
                                    mView.hideLoadingDialog();
                                    mView.showToastMsg(mContext.getString(R.string.error_presenter));
                                    new LogErrorMsg(mView, e).logError();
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
     * Runs inside the constructor, so mService is set before any request method can be called.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }


}
