/*
 * Loads two paged remind lists for a pig farm, a return-check list and a pregnancy-check list,
 * from the pig production service and pushes each page into the view. The constructor takes the
 * view's lifecycle transformer, gets the service and registers itself with the view; initData must
 * then supply the login token and farm id that every request sends. Both list methods share one
 * pageNum counter and move it by mode. They run the request on an IO thread, deliver on the main
 * thread and route the result into the view's initial, refresh or append calls. onDestroy nulls
 * the view, and each callback checks it before touching the UI.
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
import com.garbedor.zzhopen.remind.contract.ReturnsTestContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReturnsTestPresenter implements ReturnsTestContract.Presenter {

    private final Context mContext;
    /**
     * Not final because onDestroy sets it to null; callbacks that arrive afterwards test it and
     * return early.
     */
    private ReturnsTestContract.View mView;
    /**
     * Captured once from the view and composed into every request, so each stream ends with the
     * fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    private PigProductionService mService;
    private String mPigFarmId;
    private String mLoginToken;
    /**
     * One-based page index shared by both list methods, so a load-more on either list continues
     * from the page the last call of either method left. Example: getCheckRemindList with refresh
     * sets 1, then getPregnancyRemindList with load-more asks for page 2.
     */
    private int pageNum = 1;

    public ReturnsTestPresenter(Context context, ReturnsTestContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        mLifecycle = mView.getFragmentLifecycle();
        initService(); //初始化service
        // Registration comes last, after the lifecycle and service fields are already set.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Dropping the references lets the fragment be collected; pending callbacks then see null
        // and skip UI work.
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
     * 获取返情监测提醒列表 接口
     *
     * @param isLoadmore  是否上拉加载
     * @param isRefresh   是否下拉刷新
     * @param remandParam 每页显示数量
     */
    @Override
    public void getCheckRemindList(final boolean isRefresh, final boolean isLoadmore, String remandParam) {
        // 如果是上拉加载更多 初始化页码
        if (isLoadmore) {
            // Load-more moves to the next page, e.g. 2 to 3; both a first load and a refresh
            // restart at page 1.
            pageNum++;
        } else {
            pageNum = 1;
        }
        // 如果不是上拉加载更多也不是下拉刷新数据，就显示loading...
        if (!isLoadmore && !isRefresh) {
            // Only a first load shows the dialog, since pull-to-refresh and load-more have their
            // own list indicators.
            mView.showLoadingDialog();
        }
        // The page number is sent as a string; until initData has run, the token and farm id in
        // the request are null.
        mService.getCheckRemind(mLoginToken, mPigFarmId, String.valueOf(pageNum), remandParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BrithBean>() {
                    @Override
                    public void accept(BrithBean waitFarrowListBean) throws Exception {
                        // The response may arrive after onDestroy has cleared the view.
                        if (mView == null) {
                            return;
                        }

                        // 关闭Loading 对话框
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }

                        // Server code "0" marks success; any other code shows the server's
                        // description and leaves the list unchanged.
                        if (TextUtils.equals("0", waitFarrowListBean.getCode())) {
                            List<BrithBean.ResourceBean> waitFarrowList = waitFarrowListBean.getResource();
                            if (waitFarrowList == null || waitFarrowList.isEmpty()) {
                                // An empty first load empties the list; an empty refresh or next
                                // page keeps the shown rows and only tells the user there is no
                                // more data.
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
                                    // Load-more appends, refresh replaces the shown rows, and a
                                    // first load initialises the list.
                                    mView.addReturnsTestList(waitFarrowList);
                                } else if (isRefresh) {
                                    mView.refreshReturnsTestList(waitFarrowList);
                                } else {
                                    mView.initReturnsTestList(waitFarrowList);
                                }
                            }
                        } else {
                            mView.showToastMsg(waitFarrowListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Roll back the page advanced before the request so the next load-more
                        // asks for the same page again, e.g. page 4 fails and the counter returns
                        // to 3.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            // Hands the view and the throwable to LogErrorMsg, which does the
                            // error logging.
                            LogErrorMsg error = new LogErrorMsg(mView, throwable);
                            error.logError();
                        }
                    }
                });
    }

    /**
     * 获取妊检提醒
     *
     * @param isLoadmore  是否上拉加载
     * @param isRefresh   是否下拉刷新
     * @param remandParam 每页显示数量
     */
    @Override
    public void getPregnancyRemindList(final boolean isRefresh, final boolean isLoadmore, String remandParam) {
        // 如果是上拉加载更多 初始化页码
        if (isLoadmore) {
            // Same paging rule as the return-check list, applied to the shared counter.
            pageNum++;
        } else {
            pageNum = 1;
        }
        // 如果不是上拉加载更多也不是下拉刷新数据，就显示loading...
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // Same handling as getCheckRemindList; only the service endpoint differs, and results go
        // through the same view methods.
        mService.getPregnancyRemind(mLoginToken, mPigFarmId, String.valueOf(pageNum), remandParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BrithBean>() {
                    @Override
                    public void accept(BrithBean waitFarrowListBean) {
                        if (mView == null) {
                            return;
                        }

                        // 关闭Loading 对话框
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }

                        if (TextUtils.equals("0", waitFarrowListBean.getCode())) {
                            List<BrithBean.ResourceBean> waitFarrowList = waitFarrowListBean.getResource();
                            if (waitFarrowList == null || waitFarrowList.isEmpty()) {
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
                                    mView.addReturnsTestList(waitFarrowList);
                                } else if (isRefresh) {
                                    mView.refreshReturnsTestList(waitFarrowList);
                                } else {
                                    mView.initReturnsTestList(waitFarrowList);
                                }
                            }
                        } else {
                            mView.showToastMsg(waitFarrowListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isLoadmore) {
                            // A failure on load-more restores the counter so the page is retried
                            // next time.
                            pageNum--;
                        }
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            LogErrorMsg error = new LogErrorMsg(mView, throwable);
                            error.logError();
                        }
                    }
                });
    }
}
