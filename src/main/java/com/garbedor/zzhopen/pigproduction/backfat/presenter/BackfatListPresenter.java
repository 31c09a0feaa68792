/*
 * Loads the pig-house list, paged backfat records and ear-number suggestions for a backfat list
 * screen and hands each result to the View. The constructor registers itself with the view, reads
 * the fragment lifecycle transformer and fetches the service. initData must run before any
 * request, because every call sends the stored token and farm id. Each request runs on the io
 * scheduler and delivers on the main thread, and every handler returns early once onDestroy has
 * nulled mView. pageNum is shared across getBackfatList calls: load-more raises it, any other call
 * resets it to 1, and a failed load-more lowers it again.
 */
package com.garbedor.zzhopen.pigproduction.backfat.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.BackfatListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.backfat.contract.BackfatListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BackfatListPresenter implements BackfatListContract.Presenter {
    private BackfatListContract.View mView;
    private PigProductionService mService;
    /**
     * Applied with compose to the pig-house and backfat requests so that they follow the
     * fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private String mLoginToken;
    private String mPigfarmId;
    private Context mContext;
    /**
     * Number of the last page requested; it starts at 1 and only getBackfatList changes it.
     */
    private int pageNum = 1;

    public BackfatListPresenter(Context context, BackfatListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        // Read from the view once, so the view must be able to supply its lifecycle while this
        // presenter is being constructed.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Late responses see the null view and are dropped; mService is cleared too, so the
        // request methods are only usable before this call.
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
        mService.getAllPigHouse(
                mLoginToken,
                mPigfarmId,
                null
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        // A code of "0" means success; any other code shows the server's
                        // description as a toast.
                        if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                            List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                            // An empty list leaves the view's current house list as it is.
                            if (!list.isEmpty()) {
                                mView.initHouseList(list);
                            }
                        } else {
                            mView.showToastMsg(pigHouseListBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        mView.showToastMsg(
                                mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Both flags false means a first load; isRefresh means pull-down; isLoadmore means pull-up for
     * the next page. For example, with pages 1 and 2 already shown, pageNum is 2, so load-more
     * asks for page 3; if that fails, pageNum goes back to 2 and the next load-more asks for page
     * 3 again.
     */
    @Override
    public void getBackfatList(boolean isRefresh, boolean isLoadmore, String shownQuantity,
                               String pigpenId, String earId) {
        if (isLoadmore) {
            ++pageNum;
        } else {
            pageNum = 1;
        }

        // Only the first load shows the blocking dialog; a gesture relies on the list's own
        // indicator, which finishRefreshOrLoadMore ends.
        if (!isLoadmore && !isRefresh) {     //此处的这两个参数表示是上拉还是下拉
            mView.showLoadingDialog();
        }

        // The start and end times are read from the view at the moment of the call, and the page
        // number is sent as text.
        mService.getBackfatList(mLoginToken,
                mPigfarmId,
                pigpenId,
                mView.getStartTime(),
                mView.getEndTime(),
                String.valueOf(pageNum),
                shownQuantity,
                earId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BackfatListBean>() {
                    @Override
                    public void accept(BackfatListBean backfatListBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        if (TextUtils.equals("0", backfatListBean.getCode())) {
                            List<BackfatListBean.ResourceBean> resource = backfatListBean.getResource();
                            // When no rows come back, a gesture keeps the current rows and shows a
                            // "no more data" toast, while a first load clears the list so that
                            // rows from an earlier filter disappear.
                            if (resource == null || resource.isEmpty()) {
                                if (isLoadmore || isRefresh) {
                                    mView.showToastMsg(
                                            mContext.getResources().getString(R.string.prompt_no_more_data));
                                } else {
                                    mView.clearList();
                                }
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                return;
                            }
                            // isLoadmore is tested first, so if both flags are true the rows are
                            // appended.
                            if (isLoadmore) {
                                mView.addBackfatList(resource);
                            } else if (isRefresh) {
                                mView.refreshBackfatList(resource);
                            } else {
                                mView.initBackfatList(resource);
                            }
                        } else {
                            // Rolls back the increment so that the failed page is requested again
                            // on the next load-more.
                            if (isLoadmore) {
                                --pageNum;
                            }
                            mView.showToastMsg(backfatListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        if (isLoadmore) {
                            --pageNum;
                        }
                        // The dialog is hidden whatever the mode, and the pull indicator is
                        // stopped, so that neither stays on after a failure.
                        mView.hideLoadingDialog();
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                        mView.showToastMsg(
                                mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void getEarId(String earId) {
        // Looks up ear numbers that match the typed text, with two fixed filter arguments, and
        // passes the matches to the view's fuzzy-search suggestions.
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "0|1|3|4","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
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
}
