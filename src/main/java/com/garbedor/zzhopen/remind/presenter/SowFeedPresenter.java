/*
 * Loads the paged sow feeding list for a farm from the pig production service into the view. The
 * constructor registers with the view, takes its lifecycle transformer and gets the service;
 * initData supplies the token and farm id. getSowFeed moves pageNum by mode and sends the request
 * off the main thread. Back on the main thread it initialises, refreshes or appends rows, and it
 * ends the list's refresh or load-more state after every response and after a failure.
 */
package com.garbedor.zzhopen.remind.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.remind.SowFeedBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.remind.contract.SowFeedContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SowFeedPresenter implements SowFeedContract.Presenter {

    /**
     * One-based page counter; load-more adds one, and any other call resets it to 1.
     */
    private int pageNum = 1;

    private PigProductionService mService;

    private Context mContext;
    private SowFeedContract.View mView;
    private LifecycleTransformer mLifecycle;
    private String mLoginToken;
    private String mPigfarmId;

    public SowFeedPresenter(Context context, SowFeedContract.View view) {
        mContext = context;
        mView = view;
        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    private void initService() {
        this.mService = NetWorkApi.getPigProductionService();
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
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * Argument order here is the load-more flag first, then the refresh flag.
     */
    @Override
    public void getSowFeed(boolean isLoadMore, boolean isRefresh) {
        if (isLoadMore) {
            pageNum = pageNum + 1;
        } else {
            pageNum = 1;
        }

        //请求数据前检查是否需要打开Loading视图
        if (!isLoadMore && !isRefresh) {
            // The loading dialog is shown only for a first load, neither refresh nor load-more.
            mView.showLoadingDialog();
        }

        // Sends the token, the farm id, a fixed "50" and the page number, all as strings.
        mService.getSowFeed(mLoginToken, mPigfarmId, "50", String.valueOf(pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<SowFeedBean>() {
                    @Override
                    public void accept(SowFeedBean sowFeedBean) throws Exception {
                        if (!isLoadMore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        // A non-"0" code shows the server's description; in every branch the
                        // callback then ends the refresh or load-more indicator.
                        if (TextUtils.equals("0", sowFeedBean.getCode())) {
                            List<SowFeedBean.ResourceBean> sowfeedBeanList = sowFeedBean.getResource();
                            // Empty data clears the list only on a first load; refresh and
                            // load-more leave the shown rows untouched and show no message.
                            if (sowfeedBeanList == null || sowfeedBeanList.isEmpty()) {
                                if (!isLoadMore && !isRefresh) {
                                    mView.clearData();
                                }
                            } else {
                                //更新列表数据
                                if (isLoadMore) {
                                    mView.addSowFeed(sowfeedBeanList);
                                } else if (isRefresh) {
                                    mView.refreshSowFeed(sowfeedBeanList);
                                } else {
                                    mView.initSowFeed(sowfeedBeanList);
                                }
                            }
                        } else {
                            mView.showToastMsg(sowFeedBean.getDesc());
                        }

                        //刷新列表状态
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isLoadMore) {
                            // A failed load-more steps back one page so the next attempt requests
                            // it again, e.g. 5 back to 4.
                            pageNum = pageNum - 1;
                        }
                        if (!isLoadMore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        // The indicator is stopped on failure as well as on success.
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        LogErrorMsg error = new LogErrorMsg(mView, throwable);
                        error.logError();
                    }
                });
    }
}
