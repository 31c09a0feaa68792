/*
 * Handles moving sows into a house, with a transfer type and remarks supplied by the caller. The
 * screen first loads all pig houses, and then, for a chosen pen, the ear numbers of its pigs. It
 * then submits the transfer for the selected ear id and target house. The constructor binds the
 * view, takes its lifecycle transformer and fetches the service. initData must supply the token
 * and farm id before any request. All three requests run on the io scheduler, are delivered on the
 * main thread, are bound to the fragment lifecycle and check mView before touching the UI.
 */
package com.garbedor.zzhopen.pigproduction.transfer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.EarNumYieldBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInNotPregnantContract;
import com.garbedor.zzhopen.widget.ErrorEarIdDiaolog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransferInNotPregnantPresenter implements TransferInNotPregnantContract.Presenter {
    private TransferInNotPregnantContract.View mView;
    private PigProductionService mService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * All three requests in this class compose this transformer, so their streams end with the
     * fragment lifecycle as well as being guarded by the mView checks.
     */
    private final LifecycleTransformer mLifecycle;
    private Context mContext;

    /**
     * setPresenter is called before getFragmentLifecycle, so the view must provide its transformer
     * while it is still being wired to this presenter.
     */
    public TransferInNotPregnantPresenter(Context context, TransferInNotPregnantContract.View view) {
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
        // After this, every callback finds mView null; only transferInNotPregnant's success path
        // still acts, by showing a dialog.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllPigHouse() {
        // null is passed as the house-type argument, so no fixed type value is sent with this
        // request.
        mView.showLoadingDialog();
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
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
                                    mView.showToastMsg("请先添加猪舍");
                                }
                            } else {
                                // A non-"0" code shows the generic error_presenter text rather
                                // than the server's desc, unlike the query in getQuerySow.
                                mView.showToastMsg(mContext.getString(R.string.error_presenter));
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
    public void transferInNotPregnant(String transferType) {
        if (mView != null) {
            String earId;
            earId = mView.getEarId();
            if (TextUtils.isEmpty(earId) || earId.equals(mContext.getString(R.string.no_data))) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            } else if (mView.getHouseMsgNowIn() == null) {
                mView.showToastMsg("转入舍不能为空");
            } else if (TextUtils.isEmpty(mView.getTransferRemarks()) && transferType.equals("0")) {
                mView.showToastMsg("请选择转入备注");
            } else {
                mView.showLoadingDialog();
                PigHouseListBean.ListBean houseBean = mView.getHouseMsgNowIn();
                // Remarks are sent even when empty for types other than "0", and the last argument
                // is an empty string where the male transfer sends a blood value.
                mService.transferOperation(mLoginToken, mPigfarmId, earId, transferType, mView.getTransferRemarks(), houseBean.getPigpenId(), mView.getNowTime(), "")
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
                                    // Only a "0" code clears the ear input, but the server's desc
                                    // is shown as a toast for every code.
                                    if (TextUtils.equals("0", usualDescBean.getCode())) {
                                        mView.clearEarData();
                                    }
                                    mView.showToastMsg(usualDescBean.getDesc());
                                } else {
                                    // When the view is already gone, the server's desc is still
                                    // shown, in a dialog built on the stored Context.
                                    new ErrorEarIdDiaolog(mContext, usualDescBean.getDesc()).show();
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
     * 按猪舍查询耳号列表
     */
    @Override
    public void getQuerySow(String pigpenId, String type) {
        mView.showLoadingDialog();
        // The service takes type before pigpenId, the reverse of this method's parameter order, so
        // callers must pass the pen id first here.
        mService.getEarNumYield(mLoginToken, mPigfarmId, type, pigpenId)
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
                                // A null resource list and an empty one are handled alike and both
                                // show the "no pigs in this house" toast instead of updating the
                                // ear id list.
                                if (earNumYieldBean.getResource() != null &&
                                        earNumYieldBean.getResource().size() != 0) {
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
                            // A failure shows the generic error string and logs the throwable
                            // through LogErrorMsg, but it does not clear an ear list loaded
                            // earlier.
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called from the constructor, so mService is assigned before getAllPigHouse,
     * transferInNotPregnant or getQuerySow can be called.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }


}
