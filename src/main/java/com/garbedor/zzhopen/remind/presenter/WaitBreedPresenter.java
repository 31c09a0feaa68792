/*
 * Loads two paged lists for a farm, the wait-breed reminders and the wait-breed warnings, from the
 * pig production service into the same view list methods. The constructor stores the view, takes
 * its lifecycle transformer, gets the service and registers itself; initData provides the token
 * and farm id for every request. Both methods share one pageNum and show the loading dialog in
 * every mode. On any response they hide it and end the list's refresh or load-more state. A
 * non-success code or a failed request clears the shown list; onDestroy nulls the view, and the
 * failure callbacks check it for null before touching the UI.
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
import com.garbedor.zzhopen.remind.contract.WaitBreedContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WaitBreedPresenter implements WaitBreedContract.Presenter {

    private final Context mContext;
    /**
     * Set to null by onDestroy.
     */
    private WaitBreedContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private PigProductionService mService;
    private String mPigFarmId;
    private String mLoginToken;
    /**
     * Shared by both list methods, so a load-more on one continues from the page the other last
     * requested.
     */
    private int pageNum = 1;

    public WaitBreedPresenter(Context context, WaitBreedContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        mLifecycle = mView.getFragmentLifecycle();
        initService(); //初始化service
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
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
     * 获取待配提醒列表
     *
     * @param isLoadmore  是否上拉加载
     * @param isRefresh   是否下拉刷新
     * @param remandParam 每页显示数量
     */
    @Override
    public void getWaitBreedRemindList(boolean isRefresh, final boolean isLoadmore, String remandParam) {
        // Shown in every mode, including refresh and load-more; each callback hides it again.
        mView.showLoadingDialog();
        // 如果是上拉加载更多 初始化页码
        if (isLoadmore) {
            // Example: load-more from page 1 requests page 2, while a first load or a refresh
            // requests page 1.
            pageNum++;
        } else {
            pageNum = 1;
        }

        // The token and farm id are null here unless initData ran first.
        mService.getRemindWaitBreed(mLoginToken, mPigFarmId, String.valueOf(pageNum), remandParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BrithBean>() {
                    @Override
                    public void accept(BrithBean remindWaitBreedListBean) throws Exception {
                        // 关闭Loading 对话框
                        mView.hideLoadingDialog();

                        // "0" is success; any other code shows the server's description and clears
                        // the list.
                        if (TextUtils.equals("0", remindWaitBreedListBean.getCode())) {
                            List<BrithBean.ResourceBean> remindWaitBreedList = remindWaitBreedListBean.getResource();
                            if (remindWaitBreedList == null || remindWaitBreedList.isEmpty()) {
                                // An empty page clears the list, except on load-more where the shown rows stay.
                                if (!isLoadmore) {
                                    mView.clearData();
                                }
                            } else {
                                // 更新列表数据
                                if (isLoadmore) {
                                    // Load-more appends, refresh replaces the rows, and a first
                                    // load initialises them.
                                    mView.addBrithSowPigList(remindWaitBreedList);
                                } else if (isRefresh) {
                                    mView.refreshBrithSowPigList(remindWaitBreedList);
                                } else {
                                    mView.initBrithSowPigList(remindWaitBreedList);
                                }
                            }
                        } else {
                            mView.showToastMsg(remindWaitBreedListBean.getDesc());
                            mView.clearData();
                        }
                        // 刷新列表状态
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure may be delivered after onDestroy has nulled the view.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            LogErrorMsg error = new LogErrorMsg(mView, throwable);
                            error.logError();
                            // Hides the dialog, stops the indicator and empties the list whatever
                            // the mode, so a failed load-more also removes the rows already shown.
                            mView.hideLoadingDialog();
                            // 刷新列表状态
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            mView.clearData();
                        }
                    }
                });
    }

    /**
     * 获取待配警告列表
     *
     * @param isLoadmore  是否上拉加载
     * @param isRefresh   是否下拉刷新
     * @param remandParam 每页显示数量
     */
    @Override
    public void getWaitBreedWarnList(final boolean isRefresh, final boolean isLoadmore, String remandParam) {
        // Same flow as getWaitBreedRemindList against the warning endpoint, sharing pageNum and
        // the view's list methods.
        mView.showLoadingDialog();
        // 如果是上拉加载更多 初始化页码
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        mService.getWarnWaitBreed(mLoginToken, mPigFarmId, String.valueOf(pageNum), remandParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BrithBean>() {
                    @Override
                    public void accept(BrithBean warnWaitBreedListBean) {
                        // 关闭Loading 对话框
                        mView.hideLoadingDialog();

                        // Success code "0"; as in the reminder list, an empty page clears the list
                        // only when the call is not a load-more.
                        if (TextUtils.equals("0", warnWaitBreedListBean.getCode())) {
                            List<BrithBean.ResourceBean> warnWaitBreedList = warnWaitBreedListBean.getResource();
                            if (warnWaitBreedList == null || warnWaitBreedList.isEmpty()) {
                                if (!isLoadmore) {
                                    mView.clearData();
                                }
                            } else {
                                // 更新列表数据
                                if (isLoadmore) {
                                    mView.addBrithSowPigList(warnWaitBreedList);
                                } else if (isRefresh) {
                                    mView.refreshBrithSowPigList(warnWaitBreedList);
                                } else {
                                    mView.initBrithSowPigList(warnWaitBreedList);
                                }
                            }
                        } else {
                            mView.showToastMsg(warnWaitBreedListBean.getDesc());
                            mView.clearData();
                        }
                        // 刷新列表状态
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure handling matches the reminder list: toast, log, hide the dialog,
                        // stop the indicator and clear the list.
                        if (mView != null) {
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            LogErrorMsg error = new LogErrorMsg(mView, throwable);
                            error.logError();
                            mView.hideLoadingDialog();
                            // 刷新列表状态
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            mView.clearData();
                        }
                    }
                });
    }
}
