/*
 * Moves a single pig, identified by ear tag, into a house of one farm. getAllPigHouse fills the
 * house picker, and transferInProtectGrow reads the form from the view, validates it and submits
 * it. initData supplies the token and farm id that both requests use, so it must run before either
 * one. Results go back to the view on the Android main thread. Server-side rejections of a
 * transfer appear in an ErrorEarIdDiaolog dialog instead of a toast.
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
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInProtectGrowSingleContract;
import com.garbedor.zzhopen.widget.ErrorEarIdDiaolog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransferInProtectGrowSinglePresenter implements TransferInProtectGrowSingleContract.Presenter{
    private final LifecycleTransformer mLifecycle;

    private TransferInProtectGrowSingleContract.View mView;
    private PigProductionService mService;
    private String mLoginToken;
    /**
     * Fixed by initData and sent with both the house list request and the transfer, so every house
     * and transfer belongs to this one farm.
     */
    private String mPigfarmId;
    private Context mContext;

    /**
     * The view is assigned first because the presenter registers itself through it and reads its
     * lifecycle transformer from it.
     */
    public TransferInProtectGrowSinglePresenter(Context context, TransferInProtectGrowSingleContract.View View) {
        mContext = context;
        mView = View;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    /**
     * After this, callbacks ignore their results. Calling either request method would dereference
     * the cleared service or view.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * The house type is fixed as "3" and not taken from the caller, so only houses of that type
     * are listed. The loading dialog is shown before subscribing and hidden in both callbacks.
     */
    @Override
    public void getAllPigHouse() {
        String pigpenType = "3";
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
                        if (mView != null){
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // An empty success list shows the no-more-data prompt and leaves
                                // the current house list in the view unchanged.
                                if (!list.isEmpty()) {
                                    mView.initHouseList(list);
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
                        if (mView != null){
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

    @Override
    public void transferInProtectGrow() {
        // Does nothing if the view is already detached. All form values come from the view's
        // getters at the moment of the call.
        if (mView != null) {
            String earId = mView.getEarId();
            PigHouseListBean.ListBean houseMsgNowIn = mView.getHouseMsgNowIn();
            String pigpenName = houseMsgNowIn == null ? null : houseMsgNowIn.getPigpenName();
            // The ear id is checked before the house. When both are missing, only the ear id
            // warning appears, and an ear id equal to the no_data placeholder counts as missing.
            if (!TextUtils.isEmpty(earId) && !earId.equals(mContext.getString(R.string.no_data))) {
                // A house counts as chosen only when it is non-null and has a non-empty name. The
                // loading dialog is shown only after both checks pass, so a rejected form never
                // leaves a dialog open.
                if (!TextUtils.isEmpty(pigpenName) && houseMsgNowIn != null) {
                    mView.showLoadingDialog();
                    String pigpenId = houseMsgNowIn.getPigpenId();
                    String weightAvg = mView.getWeightAvg();
                    String nowTime = mView.getNowTime();
                    String lanHao = mView.getLanHao();
                    String batch = mView.getBatch();
                    // Weight, time, lanHao and batch are sent exactly as the view returns them.
                    // The third argument is the fixed "0".
                    mService.transferInFat(mLoginToken, mPigfarmId, "0", pigpenId,
                            earId, weightAvg, batch, nowTime, lanHao)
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
                                        // On success the server's message is toasted before
                                        // clearData, so the confirmation appears while the form
                                        // resets.
                                        if (TextUtils.equals("0", usualDescBean.getCode())) {
                                            mView.showToastMsg(usualDescBean.getDesc());
                                            mView.clearData();
                                        } else {
                                            // A non-zero code opens a dialog built from mContext
                                            // showing the server description. The form is not
                                            // cleared, so the user can correct the ear id and
                                            // resubmit.
                                            new ErrorEarIdDiaolog(mContext, usualDescBean.getDesc()).show();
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
                } else {
                    // Reached when the ear id is valid but no house with a name has been chosen;
                    // no request is sent.
                    mView.showToastMsg(mContext.getString(R.string.warning_null_house));
                }
            } else {
                // Reached when the ear id is empty or equals the no_data string; the house is not
                // checked at all.
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            }
        }

    }

    /**
     * Called from the constructor, so the service exists before getAllPigHouse or
     * transferInProtectGrow can run.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
