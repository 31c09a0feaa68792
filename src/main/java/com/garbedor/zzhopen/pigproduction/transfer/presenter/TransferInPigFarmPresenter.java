/*
 * Drives the network side of a pig transfer-in screen: it loads pig farms, the houses of a farm,
 * the batches in a house, a house's average days and head count, and ear tags queued for transfer,
 * and it submits a transfer. Each request runs on the IO scheduler and delivers on the Android
 * main thread. A response code of "0" hands the payload to the view; any other code shows the
 * server's description as a toast. The token stored by initData is sent with every call, and
 * onDestroy detaches the view so that replies arriving later are dropped.
 */
package com.garbedor.zzhopen.pigproduction.transfer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.immunity.PigbatchNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DaysBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigFarmBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryTransferEarBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferInPigFarmContract;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransferInPigFarmPresenter implements TransferInPigFarmContract.Presenter {
    /**
     * Taken from the view in the constructor and applied with compose to five of the six requests,
     * which binds those streams to the fragment's lifecycle through RxLifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * Set to null by onDestroy; every response and error callback checks for null before touching
     * the UI.
     */
    private TransferInPigFarmContract.View mView;
    private PigProductionService mService;
    /**
     * Null until initData runs, and passed as the first argument of every service call, so
     * initData must come before any request.
     */
    private String mLoginToken;
    private Context mContext;

    /**
     * The view must be assigned before setPresenter and getFragmentLifecycle are called on it, and
     * the final lifecycle transformer can only be set here.
     */
    public TransferInPigFarmPresenter(Context context, TransferInPigFarmContract.View View) {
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
     * Once this runs, callbacks still in flight find a null view and do nothing. The request
     * methods dereference mService directly, so none of them may be called afterwards.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken) {
        mLoginToken = loginToken;
    }

    /**
     * Hides the loading dialog on both the success path and the error path, but does not show one
     * itself.
     */
    @Override
    public void getPigFarm(String comId) {
        mService.getPigfarm(mLoginToken, comId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigFarmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigFarmBean pigFarmBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // TextUtils.equals is null-safe, so a response with a null code falls
                            // to the else branch and toasts its description.
                            if (TextUtils.equals("0", pigFarmBean.getCode())) {
                                mView.setPigFarmList(pigFarmBean.getList());
                            } else {
                                mView.showToastMsg(pigFarmBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Network or parsing failures show one generic string resource and
                            // pass the throwable to LogErrorMsg together with the view.
                            mView.showToastMsg(mContext.getResources()
                                    .getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike getPigFarm, no loading dialog is shown or hidden here; both arguments go to the
     * service unchanged after the token.
     */
    @Override
    public void getAllPigHouse(String pigfarmId, String pigpenType) {
        mService.getAllPigHouse(mLoginToken, pigfarmId, pigpenType)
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
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // A successful but empty list produces a fixed toast instead of
                                // reaching initHouseList, so the view never receives an empty
                                // house list from this path.
                                if (!list.isEmpty()) {
                                    mView.initHouseList(list);
                                } else {
                                    mView.showToastMsg("猪场暂无猪舍");
                                }
                            } else {
                                mView.showToastMsg(pigHouseListBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources()
                                    .getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPigBatch(String pigfarmId, String pigpenId) {
        // The third argument is passed as an empty string. The batch payload comes from
        // getResource rather than getList, unlike the farm and house replies.
        mService.batchsByPigpen(mLoginToken, pigfarmId, "", pigpenId)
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
                            } else {
                                mView.showToastMsg(pigbatchNumBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.showToastMsg(mContext.getResources()
                                    .getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getPigHouseData(String pigfarmId, String pigpenId, String batch) {
        // The batch is forwarded as given, and a fixed "no" is passed as the last argument.
        mService.getDays(mLoginToken, pigfarmId, pigpenId, batch, "no")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<DaysBean>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(DaysBean daysBean) {
                       if (mView != null) {
                           mView.hideLoadingDialog();
                           if (TextUtils.equals("0", daysBean.getCode())) {
                               // A success reply with a null resource only hides the dialog, so
                               // the days and count already on screen stay as they were.
                               if (daysBean.getResource() != null) {
                                   mView.setPigDays(daysBean.getResource().getAvgDay());
                                   mView.setCounts(daysBean.getResource().getCount());
                               }
                           } else {
                               mView.showToastMsg(daysBean.getDesc());
                           }
                       }
                   }

                   @Override
                   public void onError(Throwable e) {
                       if (mView != null) {
                           mView.hideLoadingDialog();
                           mView.showToastMsg(mContext.getResources()
                                   .getString(R.string.error_presenter));
                           new LogErrorMsg<>(mView, e).logError();
                       }
                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }

    /**
     * All twelve form values are forwarded unchanged, in the same order, after the token. No field
     * is checked here, so any validation has to happen in the caller.
     */
    @Override
    public void transferPig(String transferType, String inPigfarmId, String outPigfarmId
            , String inPigpenId, String outPigpenId
            , String earNum, String total
            , String weight, String time, String inBatch, String outBatch
            , String newEarId) {
        Observable<UsualDescBean> observable;

        observable = mService.transferPig(mLoginToken, transferType, inPigfarmId
                , outPigfarmId, inPigpenId, outPigpenId
                , earNum, total, weight, time, inBatch, outBatch, newEarId);
        // The view is used without a null check before the subscription starts, so this method
        // must only be called while the view is attached.
        mView.showLoadingDialog();
        observable.subscribeOn(Schedulers.io())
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
                                // On success the form is cleared before the toast. On failure the
                                // entered values remain so the user can retry.
                                mView.clearData();
                                mView.showToastMsg(usualDescBean.getDesc());
                            } else {
                                mView.showToastMsg(usualDescBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources()
                                    .getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void queryTransferEar(String pigfarmId, String pigpenId) {
        mView.showLoadingDialog();
        // The last argument is an empty string. This request subscribes with a pair of Consumers
        // instead of an Observer and is not composed with mLifecycle.
        mService.queryTransferEar(mLoginToken, pigfarmId, pigpenId, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<QueryTransferEarBean>() {
                    @Override
                    public void accept(QueryTransferEarBean queryTransferEarBean) throws Exception {
                        // Returning early when the view is gone prevents the dialog and toast
                        // calls after onDestroy.
                        if (mView == null) return;
                        mView.hideLoadingDialog();
                        if (TextUtils.equals(queryTransferEarBean.getCode(), "0")) {
                            mView.initQueryTransferEar(queryTransferEarBean.getResources());
                        } else {
                            mView.showToastMsg(queryTransferEarBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) return;
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources()
                                .getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    /**
     * Called from the constructor, so mService is ready before any request method can run.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
