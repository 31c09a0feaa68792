/*
 * Backs a paged list of stock-take records that can be filtered by pig type, pen and date range,
 * plus a type-filtered pig-house lookup for the filter panel. queryStock has three modes chosen by
 * its flags: a plain first load with a loading dialog, a pull-to-refresh and a load-more. All
 * three share the pageNum counter. Results go back to the view through mode-specific methods:
 * init, refresh or add. Each request runs on the io scheduler, delivers on the main thread and is
 * bound to the fragment lifecycle. initData must supply the token and farm id first.
 */
package com.garbedor.zzhopen.pigproduction.inventory.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.StockNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.inventory.contract.InventoryRecordContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InventoryRecordPresenter implements InventoryRecordContract.Presenter {

    private final LifecycleTransformer mLifecycle;
    private InventoryRecordContract.View mView;
    private PigProductionService mService;
    private Context mContext;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * This is the 1-based index of the last requested page. Load-more increments it before the
     * request and rolls it back if the server rejects the request or it fails. The other modes
     * reset it to 1.
     */
    private int pageNum = 1;

    public InventoryRecordPresenter(Context context, InventoryRecordContract.View view) {

        mContext = context;
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigfarmId) {
        mLoginToken = token;
        mPigfarmId = pigfarmId;
    }

    /**
     * When both flags are true, isLoadmore takes precedence, both for paging and for which view
     * method receives the data.
     */
    @Override
    public void queryStock(String pigType, String startTime, String endTime,
                           String penId, final boolean isRefresh, final boolean isLoadmore, String size) {
        // Example: after a first load (page 1), two load-mores request pages 2 and 3, and a
        // refresh then goes back to page 1.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // The loading dialog is shown only when both flags are false. The success and error paths
        // hide it under the same condition.
        if (!(isLoadmore || isRefresh)) {
            mView.showLoadingDialog();
        }
        // Both dates are converted to yyyyMMdd strings before the query.
        String startTime1 = TimeUtils.getWantDate(startTime, "yyyyMMdd");
        String endTime1 = TimeUtils.getWantDate(endTime, "yyyyMMdd");
        // size is the page size, passed through unchanged. pageNum is sent as a decimal string.
        mService.queryStock(mLoginToken, mPigfarmId, pigType, penId, startTime1, endTime1, size//
                , pageNum + "")//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .compose(mLifecycle)//
                .subscribe(new Consumer<StockNumBean>() {
                    @Override
                    public void accept(StockNumBean entity) throws Exception {
                        if (mView == null)
                            return;
                        if (!(isLoadmore || isRefresh)) {
                            mView.hideLoadingDialog();
                        }
                        if (TextUtils.equals("0", entity.getCode())) {
                            List<StockNumBean.ResourceBean> list = entity.getResource();
                            // On a non-empty page, load-more appends, refresh replaces and a first
                            // load initialises the list.
                            if (list != null && !list.isEmpty()) {
                                if (isLoadmore) {
                                    mView.addInventoryList(list);
                                } else if (isRefresh) {
                                    mView.refreshInventoryList(list);
                                } else {
                                    mView.initInventoryList(list);
                                }
                            } else {
                                // On an empty or null page, the paging modes show a no-more-data
                                // message and a first load clears the list. Within this callback,
                                // finishRefreshOrLoadMore is called only on this branch.
                                if (isLoadmore || isRefresh) {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                } else {
                                    mView.clearList();
                                }
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        } else {
                            mView.showToastMsg(entity.getDesc());
                            // A rejected load-more undoes its increment so the next attempt asks
                            // for the same page. Example: pageNum 3 becomes 4 for the request, and
                            // a non-"0" code drops it back to 3.
                            if (isLoadmore) {
                                pageNum--;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The rollback happens before the mView check, so the page counter is
                        // corrected even after the view is gone.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        if (mView != null) {
                            if (!(isLoadmore || isRefresh)) {
                                mView.hideLoadingDialog();
                            }
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * Works like the unfiltered house lookup, but passes type so the server returns only matching
     * houses. Only a non-empty list reaches the view.
     */
    @Override
    public void getAllPigHouse(String type) {
        mService.getAllPigHouse(mLoginToken, mPigfarmId, type)//
                .subscribeOn(Schedulers.io())//
                .observeOn(AndroidSchedulers.mainThread())//
                .compose(mLifecycle)//
                .subscribe(new Observer<PigHouseListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        // Ignores a result that arrives after onDestroy.
                        if (mView == null)
                            return;
                        if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                            List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                            if (!list.isEmpty())
                                mView.initHouseList(list);
                        } else {
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * This presenter needs only the production service, created once from the constructor.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
