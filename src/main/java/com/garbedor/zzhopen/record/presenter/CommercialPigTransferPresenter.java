/*
 * Drives a pig-transfer record screen: a paged transfer list filtered by type, source and
 * destination farm and pen, and dates, plus the farm and pig-house lists that feed its pickers.
 * The constructor registers itself with the view and takes its lifecycle transformer. initData
 * must run first, because every request uses the stored token and the list request also uses the
 * stored farm id. Each request runs on the IO scheduler, is observed on the main thread and is
 * bound to the fragment lifecycle, and its reply is dropped once onDestroy has cleared the view.
 * Only getPigTransferList keeps state between calls, in the shared page counter.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigFarmBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.PigTransferBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.CommercialPigTransferContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommercialPigTransferPresenter implements CommercialPigTransferContract.Presenter {
    private CommercialPigTransferContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    private Context mContext;
    private RecordService mService;
    /**
     * Page counter for the transfer list; first load and refresh reset it to 1, and load-more
     * moves it forward.
     */
    private int pageNum = 1;
    /**
     * Lifecycle transformer from the view, composed into all three requests.
     */
    private LifecycleTransformer mLifecycle;


    public CommercialPigTransferPresenter(Context context, CommercialPigTransferContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        mService = NetWorkApi.getRecordService();
    }

    @Override
    public void start() {
    }

    @Override
    public void onDestroy() {
        // After this call none of the request methods may be used, because each one dereferences
        // the service and view; replies already in flight skip their UI work.
        mService = null;
        mView = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getPigTransferList(final boolean isRefresh, final boolean isLoadmore,
                                   final String transferType, String inPigfarmId,
                                   String outPigfarmId, String startTime, String endTime,
                                   String inPigpenId, String outPigpenId) {

        if (isLoadmore) {
            // This steps the counter by one, for example 1 to 2. It is stepped back when the
            // page comes back empty or the request fails.
            pageNum = ++pageNum;
        } else {
            // First load and refresh both start again at page 1.
            pageNum = 1;
        }
        // The blocking dialog is only for a first load; the success handler hides it under the
        // same condition.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // Placeholder labels from the pickers mean "no filter"
        if ("开始日期".equals(startTime)) {
            // Reassigning the parameter keeps the empty value local to this call.
            startTime = "";
        }

        if ("结束日期".equals(endTime)) {
            endTime = "";
        }
        // The page size is fixed at "50", followed by the page number and a constant empty last
        // argument; the farm and pen ids are passed exactly as the caller gives them.
        mService.getPigTransfer(mLoginToken, mPigfarmId, transferType, inPigfarmId,
                outPigfarmId, startTime, endTime, inPigpenId, outPigpenId, "50",
                String.valueOf(pageNum), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigTransferBean>() {
                    @Override
                    public void accept(PigTransferBean pigTransferBean) throws Exception {
                        // A reply arriving after onDestroy finds mView null and does nothing.
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            String code = pigTransferBean.getCode();
                            String desc = pigTransferBean.getDesc();

                            // Only a code of exactly "0" counts as success; any other code, null
                            // included, goes to the else branch.
                            if (TextUtils.equals("0", code)) {
                                List<PigTransferBean.ResourceBean> resource = pigTransferBean.getResource();
                                if (resource == null || resource.isEmpty()) {
                                    // An empty first load clears the list. For an empty load-more
                                    // the counter drops back, so an empty page 4 leaves pageNum at
                                    // 3 and the next attempt asks for page 4 again.
                                    if (!isRefresh && !isLoadmore) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().
                                                getString(R.string.prompt_no_more_data));
                                        if (isLoadmore) {
                                            pageNum--;
                                        }
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                } else {
                                    // Load-more is tested before refresh, so with both flags true
                                    // the rows are appended.
                                    if (isLoadmore) {
                                        mView.addPigTransferList(resource);
                                    } else if (isRefresh) {
                                        mView.refreshPigTransferList(resource);
                                    } else {
                                        mView.initPigTransferList(resource);
                                    }
                                }
                            } else {
                                // A non-"0" code only shows the server's desc text; pageNum keeps
                                // its advanced value here.
                                mView.showToastMsg(desc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The step-back comes before the view check, so it also happens after
                        // onDestroy.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * Loads the farm list for the given company id and passes it to setPigFarmList; the dialog is
     * shown on every call and hidden on both the reply and the error path.
     */
    @Override
    public void getPigFarm(String comId) {
        mView.showLoadingDialog();
        // An Observer is used here instead of consumers; its onSubscribe and onComplete are empty,
        // so all handling is in onNext and onError.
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
                            String code = pigFarmBean.getCode();
                            String desc = pigFarmBean.getDesc();
                            if (TextUtils.equals("0", code)) {
                                // The list is handed on as the bean returns it, with no null or
                                // empty check.
                                mView.setPigFarmList(pigFarmBean.getList());
                            } else {
                                mView.showToastMsg(desc);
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
     * Loads every pig house of the given farm, which need not be the stored farm, and passes the
     * two clear flags through to initHouseList untouched.
     */
    @Override
    public void getAllPigHouse(String pigfarmId,
                               final boolean clearInPigPenList,
                               final boolean clearOutPigPenList) {
        mView.showLoadingDialog();
        // Null is sent for the type argument, which the sales presenter fills from its caller.
        mService.getAllPigHouse(mLoginToken, pigfarmId, null)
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
                            String code = pigHouseListBean.getCode();
                            String desc = pigHouseListBean.getDesc();
                            if (TextUtils.equals("0", code)) {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // A null or empty list leaves the view's houses as they were and
                                // shows no message; the dialog is already hidden above.
                                if (list != null && !list.isEmpty()) {
                                    mView.initHouseList(list, clearInPigPenList, clearOutPigPenList);
                                }
                            } else {
                                mView.showToastMsg(desc);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (mView != null) {
                            // Errors hide the dialog, show the generic error text and log the
                            // throwable through the view.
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
}
