/*
 * Loads paged remind and warn record lists for the view, fetching them from PigProductionService
 * on an IO thread and handling replies on the main thread. The constructor reads the view's
 * lifecycle transformer, obtains the service and registers itself with the view. initData must
 * store the token and farm id before either fetch runs, because both requests send them.
 * getBrithRemind and getBrithWarn share one pageNum counter, so a load-more on one list continues
 * from the page last reached by either list. Each reply goes to the view's init, refresh or add
 * method according to the two flags, and onDestroy drops the view and the service.
 */
package com.garbedor.zzhopen.remind.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.remind.BrithBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.remind.contract.BrithNewsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BrithNewsPresenter implements BrithNewsContract.Presenter {

    /**
     * Set to null by onDestroy; every response callback checks it before touching the view.
     */
    private BrithNewsContract.View mView;
    private final Context mContext;
    private PigProductionService mService;
    /**
     * Set by initData; they stay null until then and are sent in each request as they are.
     */
    private String mLoginToken, mPigFarmId;
    /**
     * One-based page index shared by both fetch methods: reset to 1 on any call that is not a
     * load-more, and raised by one before a load-more request.
     */
    private int pageNum =1;
    /**
     * Applied with compose to each request so the subscription follows the fragment lifecycle the
     * view supplies.
     */
    private final LifecycleTransformer mLifecycle;

    public BrithNewsPresenter(Context context, BrithNewsContract.View breedingView){
        this.mContext = context;
        this.mView = breedingView;
        // The view must already return its lifecycle transformer when this constructor runs.
        this.mLifecycle = breedingView.getFragmentLifecycle();
        initService();
        breedingView.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        // Replies that arrive later see null and skip all view updates; no fetch may start after
        // this, since mService is null.
        mView = null;
        mService = null;
    }

    @Override
    public void start() {
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void initData(String mLoginToken, String mPigFarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigFarmId = mPigFarmId;
    }

    @Override
    public void getBrithRemind(final boolean isRefresh, final boolean isLoadmore, String num) {
        // Example: after pages 1 and 2 pageNum is 2, so a load-more requests page 3, while any
        // other call goes back to page 1.
        if(isLoadmore) {
            pageNum += 1;
        }else {
            pageNum = 1;
        }
        // The dialog is shown only for a first load, and only that mode hides it again in the
        // callbacks.
        if(!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        mService.getRemindDeliver(mLoginToken, mPigFarmId, String.valueOf(pageNum), num)
                .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifecycle)
            .subscribe(new Consumer<BrithBean>() {
                @Override
                public void accept(BrithBean brithBean) throws Exception {
                    if(mView != null) {
                        if(!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        // A code of "0" marks success; TextUtils.equals treats a null code as
                        // failure without throwing.
                        if(TextUtils.equals("0", brithBean.getCode())) {
                            List<BrithBean.ResourceBean> resource = brithBean.getResource();
                            if(resource != null && !resource.isEmpty()) {
                                if(isLoadmore) {
                                    mView.addBrithSowPigList(resource);
                                } else if(isRefresh){
                                    mView.refreshBrithSowPigList(resource);
                                } else {
                                    mView.initBrithSowPigList(resource);
                                }
                            } else  {
                                // On a first load an empty result clears the list; on refresh or
                                // load-more it shows the no-more-data prompt instead.
                                if(!isLoadmore && !isRefresh) {
                                    mView.clearDate();
                                } else {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                }
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        } else {
                            // A refused load-more rolls pageNum back so the next attempt asks for
                            // the same page. Example: pageNum went from 2 to 3, the server
                            // refused, pageNum returns to 2 and the next load-more requests 3
                            // again.
                            if(isLoadmore) {
                                pageNum -= 1;
                            }
                            mView.showToastMsg(brithBean.getDesc());
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The rollback runs before the null check, so the counter is corrected even
                    // after onDestroy.
                    if(isLoadmore) {
                        pageNum -= 1;
                    }
                    if(mView != null) {
                        if(!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                }
            });
    }

    @Override
    public void getBrithWarn(final boolean isRefresh, final boolean isLoadmore, String num) {
        if(isLoadmore) {
            pageNum += 1;
        }else {
            pageNum = 1;
        }
        if(!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        mService.getWarnDeliver(mLoginToken, mPigFarmId, String.valueOf(pageNum), num)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
            .subscribe(new Consumer<BrithBean>() {
                @Override
                public void accept(BrithBean brithBean) throws Exception {
                    if(mView != null) {
                        if(!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        if(TextUtils.equals("0", brithBean.getCode())) {
                            List<BrithBean.ResourceBean> resource = brithBean.getResource();
                            if(resource != null && !resource.isEmpty()) {
                                if(isLoadmore) {
                                    mView.addBrithSowPigList(resource);
                                } else if(isRefresh){
                                    mView.refreshBrithSowPigList(resource);
                                } else {
                                    mView.initBrithSowPigList(resource);
                                }
                            } else  {
                                if(!isLoadmore && !isRefresh) {
                                    mView.clearDate();
                                } else {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                }
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        } else {
                            // Rolls back a refused load-more, as the remind path does.
                            if(isLoadmore) {
                                pageNum -= 1;
                            }
                            mView.showToastMsg(brithBean.getDesc());
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Network or parse failure: undo the page advance before reporting.
                    if(isLoadmore) {
                        pageNum -= 1;
                    }
                    if(mView != null) {
                        if(!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                }
            });
    }
}
