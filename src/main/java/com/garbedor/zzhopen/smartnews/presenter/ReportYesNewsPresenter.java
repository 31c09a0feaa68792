/*
 * Loads one kind of smart-news message as a paged list, marks those messages read, and deletes
 * single messages, reporting each result to the contract view. The constructor registers itself
 * with the view and builds the remote service. initData stores the login token and farm id that
 * every later request sends, so it must run before any request. Each request runs on the io
 * scheduler, delivers on the main thread and is composed with the view's lifecycle transformer.
 * The list request keeps one page counter across calls and tells initial load, pull-to-refresh and
 * load-more apart.
 */
package com.garbedor.zzhopen.smartnews.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.ReportYesNewsBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.SmartNewsService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.smartnews.contract.ReportYesNewsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ReportYesNewsPresenter implements ReportYesNewsContract.Presenter {
    /**
     * One-based page number of the last requested page; every call that is not a load-more resets
     * it to 1.
     */
    private int pageNum = 1;

    private final ReportYesNewsContract.View mView;
    /**
     * Taken once from the view in the constructor; every request composes it, so a request ends
     * with the lifecycle event the view bound it to.
     */
    private final LifecycleTransformer mLifecycle;
    private final Context mContext;

    private SmartNewsService mService;
    private String mLoginToken, mPigfarmId;

    public ReportYesNewsPresenter(Context context, ReportYesNewsContract.View view) {
        mContext = context;
        mView = view;
        // The view must return its lifecycle transformer here, before setPresenter, because the
        // field is final and set only once.
        mLifecycle = mView.getFragmentLifecycle();

        mView.setPresenter(this);

        initService();
    }

    private void initService() {
        mService = NetWorkApi.getSmartNewsService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * 获取上报预警消息
     *
     * @param isRefresh     是否是下拉刷新
     * @param isLoadmore    是否是加载更多
     * @param shownQuantity 已显示的消息个数
     */
    @Override
    public void getReportYesNewsList(boolean isRefresh, boolean isLoadmore, String shownQuantity) {
        // The page is advanced before the request is sent and is rolled back if a load-more
        // fails, so a later load-more asks for the same page again.
        if (isLoadmore) {
            // Example: an initial load sets the page to 1, and two load-mores ask for pages 2 and
            // 3.
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        // Only a plain load shows the blocking dialog; refresh and load-more pass one of the flags
        // and skip it.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        mService.getReportYesNews(mLoginToken, mPigfarmId, "5", pageNum, "50")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ReportYesNewsBean>() {
                    @Override
                    public void accept(ReportYesNewsBean reportYesNewsBean) throws Exception {
                        if (mView != null) {
                            // Mirrors the condition at the top, so the dialog is hidden only when
                            // this request showed it.
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            // Responses whose code is not "0" finish the refresh or load-more
                            // and show an error prompt.
                            if (TextUtils.equals("0", reportYesNewsBean.getCode())) {
                                List<ReportYesNewsBean.ResourceBean> resourcesList = reportYesNewsBean.getResource();
                                // A null or empty page means different things by mode. On a plain
                                // load the view's list is cleared, while on a refresh or load-more
                                // the user is told there is nothing more.
                                if (resourcesList == null || resourcesList.isEmpty()) {
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearData();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                } else {
                                    // Load-more is checked first, so when both flags are true the
                                    // page is appended rather than replacing the list.
                                    if (isLoadmore) {
                                        mView.addReportYesNewsList(resourcesList);
                                    } else if (isRefresh) {
                                        mView.refreshReportYesNewsList(resourcesList);
                                    } else {
                                        mView.initReportYesNewsList(resourcesList);
                                    }
                                }
                            } else {
                                if (isLoadmore) {
                                    // Example: a failed request for page 3 sets the counter back
                                    // to 2, so the next load-more asks for page 3 again.
                                    pageNum -= 1;
                                }
                                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            if (isLoadmore) {
                                pageNum -= 1;
                            }
                            // Unlike the success path, this hides the dialog in every mode,
                            // including refresh and load-more where none was shown.
                            mView.hideLoadingDialog();
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            // The error is shown to the user first and then passed to the shared
                            // logger together with the view.
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void setReaded() {
        // On failure the dialog is hidden and a generic error prompt is shown, as in the other
        // requests.
        mService.setReaded(mLoginToken, mPigfarmId, "5", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void deleteNews(int position, String messageId) {
        // The dialog stays up until either callback below hides it.
        mView.showLoadingDialog();
        mService.deleteNews(mLoginToken, mPigfarmId, messageId, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        mView.hideLoadingDialog();
                        if (mView != null) {
                            if (TextUtils.equals("0", usualDescBean.getCode())) {
                                // The item is removed from the view only when the server code is
                                // "0"; position is the index the caller passed in.
                                mView.deleteNews(position);
                            } else {
                                // A non-zero code shows the server's own description, not the
                                // generic error text.
                                mView.showToastMsg(usualDescBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

    }
}
