/*
 * Runs a paged list of high-temperature warnings for one pig farm, fetched as TemErrorNewsBean
 * pages, and also marks them read, deletes one and looks up a pigpen's users. Each request calls
 * the shared SmartNewsService on the IO scheduler, observes on the main thread, and is composed
 * with the lifecycle transformer taken from the view. The outcome is pushed to the
 * HighTempWarnContract.View: code "0" counts as success, and other codes or thrown errors end in
 * toasts. initData must set the token and farm id before any request, and pageNum persists across
 * list calls.
 */
package com.garbedor.zzhopen.smartnews.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.SmartNewsService;
import com.garbedor.zzhopen.data.source.remote.smartnews.TemErrorNewsBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.smartnews.contract.HighTempWarnContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HighTempWarnPresenter implements HighTempWarnContract.Presenter {

    /**
     * Obtained from the view once; every request composes it so the stream ends with the
     * fragment's lifecycle.
     */
    private final LifecycleTransformer lifecycle;

    /**
     * onDestroy clears it. The list, read and delete callbacks check for null before updating the
     * screen.
     */
    private HighTempWarnContract.View mView;
    private SmartNewsService mService;
    private Context mContext;

    /**
     * Both are null until initData, and each service call sends them unchanged.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Page index for getHighTempWarnList. It is 1 after a first load or refresh, grows by one per
     * load-more, and shrinks back after a failed load-more.
     */
    private int pageNum = 1;

    /**
     * Expects a non-null view: it reads the view's lifecycle and registers with it via
     * setPresenter.
     */
    public HighTempWarnPresenter(Context mContext,HighTempWarnContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // Read before setPresenter, so the transformer is ready before the view can trigger a
        // request.
        lifecycle = mView.getFragmentLifecycle();
        initService();
        mView.setPresenter(this);
    }

    /**
     * After this call no request method can run, and callbacks that check the view skip their UI
     * work.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void start() {

    }

    /**
     * Stores the two values that every request sends; call this before loading anything.
     */
    @Override
    public void initData(String loginToken,String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId  = pigfarmId;
    }

    /**
     * Requests one page of warnings. A first load has both flags false and shows a dialog; refresh
     * restarts at page 1; load-more asks for the following page.
     */
    @Override
    public void getHighTempWarnList(final boolean isRefresh, final boolean isLoadmore) {
        // Example: after a first load and one load-more, pageNum is 2. A pull-to-refresh then sets
        // it back to 1.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // The blocking dialog belongs only to a first load; the other modes are closed by
        // finishRefreshOrLoadMore.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // The page is sent together with the fixed strings "50" and "10".
        mService.getTemErrorNewsList(mLoginToken,mPigfarmId,pageNum,"50","10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<TemErrorNewsBean>() {
                    @Override
                    public void accept(TemErrorNewsBean temErrorNewsBean) throws Exception {
                        // Late replies after onDestroy are dropped here.
                        if (mView != null) {
                            // Uses the same condition that showed the dialog, so a dialog shown
                            // for a first load is always closed here.
                            if (!isLoadmore && !isRefresh){
                                mView.hideLoadingDialog();
                            }
                            // Only the string "0" counts as success.
                            if (TextUtils.equals("0",temErrorNewsBean.getCode())) {
                                List<TemErrorNewsBean.ResourceBean> errorNewsBean = temErrorNewsBean.getResource();
                                // A null resource list is handled like an empty one.
                                if (errorNewsBean == null || errorNewsBean.isEmpty()) {
                                    // A first load with nothing to show empties the list. Refresh
                                    // and load-more keep the current rows and toast that there is
                                    // no more data.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearDate();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                } else {
                                    // The mode chooses where the rows go: appended on load-more,
                                    // replaced on refresh, initialised on a first load.
                                    if (isLoadmore) {
                                        mView.addHighTempWarnList(errorNewsBean);
                                    } else if (isRefresh) {
                                        mView.refreshHighTempWarnList(errorNewsBean);
                                    } else {
                                        mView.initHighTempWarnList(errorNewsBean);
                                    }
                                }
                            } else {
                                // Takes back the increment made before the request, so a retry
                                // asks for the same page. A failed load of page 3 leaves pageNum
                                // at 2.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                // A non-zero code shows the generic error string, not the server's
                                // text.
                                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs before the view check, so the page is restored even after the view
                        // is gone.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        // Hides the dialog in every mode and stops the refresh or load-more
                        // indicator before the toast.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView,throwable).logError();
                        }
                    }
                });
    }

    /**
     * Sends one read-mark request with the fixed strings "10" and "1". A success shows nothing;
     * failures are toasted and logged.
     */
    @Override
    public void setReaded() {
        mService.setReaded(mLoginToken,mPigfarmId,"10","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView != null) {
                            if (TextUtils.equals("0",usualDescBean.getCode())) {

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On failure it hides any dialog, shows the generic error text and hands the
                    // throwable to LogErrorMsg.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView,throwable).logError();
                        }
                    }
                });
    }

    /**
     * Deletes the message with messageId. Only when the code is "0" does the view drop the row at
     * position.
     */
    @Override
    public void deleteNews(final int position,final String messageId) {
        // Shown unconditionally and hidden again in both callbacks.
        mView.showLoadingDialog();
        mService.deleteNews(mLoginToken,mPigfarmId,messageId,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        // Skips the UI work when the view has been destroyed.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // The row is removed only after the server confirms the deletion.
                            // Otherwise the server's desc text is shown.
                            if (TextUtils.equals("0",usualDescBean.getCode())) {
                                mView.deleteNews(position);
                            } else {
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
                            new LogErrorMsg(mView,throwable).logError();
                        }
                    }
                });
    }

    /**
     * Loads the users of the given pigpen and passes the resource to the view's initPigpenUser.
     */
    @Override
    public void getPigpenUser(String pigpenId) {
        // Both callbacks hide this dialog again.
        mView.showLoadingDialog();
        mService.getPigpenUser(mLoginToken,mPigfarmId,pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PigpenUserBean>() {
                    @Override
                    public void accept(PigpenUserBean pigpenUserBean) throws Exception {
                        // A non-zero code shows the server's desc instead of filling the view.
                        if (TextUtils.equals("0",pigpenUserBean.getCode())) {
                            mView.initPigpenUser(pigpenUserBean.getResource());
                        } else {
                            mView.showToastMsg(pigpenUserBean.getDesc());
                        }
                        // Runs after either branch, so the dialog closes on every response.
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView,throwable).logError();
                    }
                });
    }

    /**
     * Called once from the constructor to obtain the service.
     */
    private void initService() {
        mService = NetWorkApi.getSmartNewsService();
    }
}
