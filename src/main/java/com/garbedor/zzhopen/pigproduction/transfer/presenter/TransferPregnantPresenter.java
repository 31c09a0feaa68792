/*
 * Drives a pig-transfer screen by running remote calls through a PigProductionService taken from
 * NetWorkApi and pushing the results back into the view. The view supplies the Context, the
 * lifecycle transformer and the form values (ear id, selected house, time). initData must run
 * before any request, because the token and farm id it stores are sent with every call. Each
 * request shows a loading dialog, subscribes on the io scheduler, delivers on the Android main
 * thread and is bound to the fragment lifecycle. A response code of "0" counts as success, and any
 * other code surfaces the server's description.
 */
package com.garbedor.zzhopen.pigproduction.transfer.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QuerySowBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.transfer.contract.TransferPregnantContract;
import com.garbedor.zzhopen.widget.ErrorEarIdDiaolog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransferPregnantPresenter implements TransferPregnantContract.Presenter {
    private Context mContext;
    private String mLoginToken;
    private String mPigfarmId;
    private PigProductionService mService;
    /**
     * Set to null by onDestroy; every callback checks it first, so late responses after teardown
     * are dropped.
     */
    private TransferPregnantContract.View mView;
    //自动取消订阅
    private final LifecycleTransformer mLifecycle;

    public TransferPregnantPresenter(Context context, TransferPregnantContract.View view) {
        this.mContext = context;
        this.mView = view;
        // Registers this presenter with the view before the lifecycle is read, so both sides hold
        // each other from construction on.
        this.mView.setPresenter(this);
        // Read once and kept in a final field, so the presenter stays bound to the lifecycle the
        // view gives at construction.
        this.mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Releases the view and service references; pending callbacks see the null view and do
        // nothing.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String userToken, String pigfarmId) {
        // These two values are sent with every request, so this must be called before
        // getAllPigHouse, transferFemale or getQuerySow.
        this.mLoginToken = userToken;
        this.mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllPigHouse() {
        mView.showLoadingDialog();
        // Requests the house list with "1" as the third argument; TransferProtectGrowPresenter
        // sends "3" to the same call.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "1")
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
                                // An empty list leaves the view's house list unchanged and shows
                                // no message.
                                if (!mPigHouseList.isEmpty()) {
                                    mView.initHouseList(mPigHouseList);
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
                            // A network or parsing failure shows the generic
                            // R.string.error_presenter text, then the view and throwable go to
                            // LogErrorMsg.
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
    public void transferFemale() {
        if (mView != null) {
            String earId = mView.getEarId();
            PigHouseListBean.ListBean houseMsgNowIn = mView.getHouseMsgNowIn();
            // An ear id equal to the R.string.no_data text is rejected the same way as an empty
            // one, so no request is sent.
            if (TextUtils.isEmpty(earId) || earId.equals(mContext.getString(R.string.no_data))) {
                mView.showToastMsg(mContext.getString(R.string.warning_null_earId));
            } else {
                mView.showLoadingDialog();
                // Sends "2", the pen id of the house chosen in the view, the ear id, two empty
                // strings, the view's current time and null as the last argument.
                mService.transferInFat(mLoginToken, mPigfarmId, "2",
                        houseMsgNowIn.getPigpenId(), earId, "", "", mView.getNowTime(), null)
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
                                        // On success the server's description is shown and
                                        // clearData resets the form for the next entry.
                                        mView.showToastMsg(tirPigsInFatsLockingBean.getDesc());
                                        mView.clearData();
                                    } else {
                                        // A non-"0" code opens an ErrorEarIdDiaolog with the
                                        // server's description instead of a toast.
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

    @Override
    public void getQuerySow() {
        mView.showLoadingDialog();
        // Queries with "2" as the third argument; a successful result fills the view's ear id
        // list.
        mService.querySow(mLoginToken, mPigfarmId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<QuerySowBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QuerySowBean QuerySowBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", QuerySowBean.getCode())) {
                                // A null or empty resource list leaves the ear id list untouched
                                // and shows nothing.
                                if (QuerySowBean.getResource()!=null&&QuerySowBean.getResource().size() != 0) {
                                    mView.setEarIdList(QuerySowBean.getResource());
                                }
                            } else {
                                mView.showToastMsg(QuerySowBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called from the constructor, so mService is set before any request method can run.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

}
