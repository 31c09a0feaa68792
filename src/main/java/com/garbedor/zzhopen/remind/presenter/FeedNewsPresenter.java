/*
 * Loads paged remind and warn lists for the view from the remind-feed and warn-feed endpoints of
 * PigProductionService, using BrithBean replies and the view's BrithSowPig list methods. Work runs
 * on an IO thread and replies are handled on the main thread, bound to the fragment lifecycle the
 * view supplies. initData must store the token and farm id before either fetch runs. getFeedRemind
 * and getFeedWarn share one pageNum counter, and each reply goes to the view's init, refresh or
 * add method according to the two flags; onDestroy drops the view and the service.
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
import com.garbedor.zzhopen.remind.contract.FeedNewsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @functon: 商业料和预混料 提醒和预警
 */
public class FeedNewsPresenter implements FeedNewsContract.Presenter {

    /**
     * Nulled by onDestroy; the callbacks check it before any view call.
     */
    private FeedNewsContract.View mView;

    private final Context mContext;

    /**
     * Only the token and farm id are set, by initData, and sent with each request.
     */
    private String mLoginToken, mPigFarmId, mStartDate, mEndDate;

    /**
     * One-based page index shared by both fetch methods.
     */
    private int pageNum =1;

    private PigProductionService mService;

    private final LifecycleTransformer mLifecycle;

    public FeedNewsPresenter(Context context, FeedNewsContract.View feedView){
        this.mContext = context;
        this.mView = feedView;
        // The view must return its lifecycle transformer when this constructor runs.
        this.mLifecycle = feedView.getFragmentLifecycle();
        initService();
        feedView.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        // No fetch may start after this, because mService is null.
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
    public void getFeedRemind(final boolean isRefresh, final boolean isLoadmore, String num) {
        // Example: pageNum 2 becomes 3 for a load-more; any other call resets it to 1.
        if(isLoadmore) {
            pageNum += 1;
        }else {
            pageNum = 1;
        }
        // Only a first load shows the dialog, and only that mode hides it in the callbacks.
        if(!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        mService.getRemindFeed(mLoginToken, mPigFarmId, String.valueOf(pageNum), num)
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
                        // "0" is success; TextUtils.equals returns false for a null code instead
                        // of throwing.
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
                                // An empty first load clears the list; an empty refresh or
                                // load-more shows the no-more-data prompt.
                                if(!isLoadmore && !isRefresh) {
                                    mView.clearDate();
                                } else {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                }
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        } else {
                            mView.showToastMsg(brithBean.getDesc());
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Rolls back the advance made for this load-more, before the view check so it
                    // happens even after onDestroy.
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
    public void getFeedWarn(final boolean isRefresh, final boolean isLoadmore, String num) {
        if(isLoadmore) {
            pageNum += 1;
        }else {
            pageNum = 1;
        }
        if(!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        mService.getWarnFeed(mLoginToken, mPigFarmId, String.valueOf(pageNum), num)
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
                                // Empty first load clears the list; otherwise the no-more-data
                                // prompt is shown.
                                if(!isLoadmore && !isRefresh) {
                                    mView.clearDate();
                                } else {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                }
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        } else {
                            mView.showToastMsg(brithBean.getDesc());
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Failed load-more: restore the previous page number so a retry repeats it.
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
