/*
 * Loads the paged sow-culling remind list for a farm from the pig production service and feeds
 * each page into the view. Construction binds the view's lifecycle transformer and the service,
 * then registers the presenter; initData supplies the token and farm id sent with each request.
 * getSowEliminateList advances or resets pageNum and requests off the main thread. On success it
 * initialises, refreshes or appends rows. onDestroy nulls the view, and every callback checks it.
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
import com.garbedor.zzhopen.remind.contract.SowEliminateContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SowEliminatePresenter implements SowEliminateContract.Presenter {

    private final Context mContext;
    /**
     * Nulled by onDestroy; callbacks return early or skip UI work when it is null.
     */
    private SowEliminateContract.View mView;
    private final LifecycleTransformer mLifecycle;

    private PigProductionService mService;
    private String mPigFarmId;
    private String mLoginToken;
    /**
     * One-based page index; load-more increments it, and any other call resets it to 1.
     */
    private int pageNum = 1;


    public SowEliminatePresenter(Context context, SowEliminateContract.View view) {
        this.mContext = context;
        this.mView = view;
        mLifecycle = mView.getFragmentLifecycle();
        initService(); //初始化service
        mView.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void start() {

    }

    /**
     * 初始化service
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void initData(String aLoginToken, String pigfarmId) {
        mLoginToken = aLoginToken;
        mPigFarmId = pigfarmId;
    }

    /**
     * 获取母猪淘汰提醒列表 接口
     *
     * @param isLoadmore  是否上拉加载
     * @param isRefresh   是否下拉刷新
     * @param remandParam 每页显示数量
     */
    @Override
    public void getSowEliminateList(final boolean isRefresh, final boolean isLoadmore, String remandParam) {
        // 如果是上拉加载更多 初始化页码
        if (isLoadmore) {
            // Example: at page 2, a load-more requests page 3.
            pageNum++;
        } else {
            pageNum = 1;
        }
        // 如果不是上拉加载更多也不是下拉刷新数据，就显示loading...
        if (!isLoadmore && !isRefresh) {
            // The dialog is shown only for a first load; refresh and load-more rely on the list's
            // own indicators.
            mView.showLoadingDialog();
        }
        // The request runs on an IO thread, results come back on the main thread, and the
        // lifecycle transformer ends the stream with the fragment.
        mService.getSowOutRemind(mLoginToken, mPigFarmId, String.valueOf(pageNum), remandParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BrithBean>() {
                    @Override
                    public void accept(BrithBean sowEliminateBean) throws Exception {
                        if (mView == null) {
                            return;
                        }

                        // 关闭Loading 对话框
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }

                        // "0" is the success code; otherwise the server's description is shown and
                        // the list is left as is.
                        if (TextUtils.equals("0", sowEliminateBean.getCode())) {
                            List<BrithBean.ResourceBean> sowEliminateList = sowEliminateBean.getResource();
                            if (sowEliminateList == null || sowEliminateList.isEmpty()) {
                                // An empty result clears the list on a first load but only reports
                                // no more data on refresh or load-more, then stops the list's
                                // refresh or load-more indicator.
                                if (!isLoadmore && !isRefresh) {
                                    mView.clearDate();
                                } else {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                }
                                // 刷新列表状态
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            } else {
                                // 更新列表数据
                                if (isLoadmore) {
                                    mView.addSowEliminateList(sowEliminateList);
                                } else if (isRefresh) {
                                    mView.refreshSowEliminateList(sowEliminateList);
                                } else {
                                    mView.initSowEliminateList(sowEliminateList);
                                }
                            }
                        } else {
                            mView.showToastMsg(sowEliminateBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isLoadmore) {
                            // Undo the increment so the failed page is requested again on the next
                            // load-more, e.g. 3 back to 2.
                            pageNum--;
                        }
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            // Stops the refresh or load-more indicator so the list is not left
                            // spinning after a failure.
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            LogErrorMsg error = new LogErrorMsg(mView, throwable);
                            error.logError();
                        }
                    }
                });
    }
}
