/*
 * Presents the bathing-warning message list: it keeps the login token and farm id that initData
 * stores and pages through the list from SmartNewsService fifty entries at a time. It also marks
 * these messages read, deletes one message and loads the users of a pigpen. Each request runs on
 * the io scheduler, reports back on the Android main thread and is bound to the view's fragment
 * lifecycle through the transformer taken at construction. pageNum is the only state kept between
 * list calls. Most callbacks return early once onDestroy has cleared the view.
 */
package com.garbedor.zzhopen.smartnews.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.main.BatheWarnBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.SmartNewsService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.smartnews.contract.BatheWarnContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能：沐浴预警 presenter
 */

public class BatheWarnPresenter implements BatheWarnContract.Presenter {


    /**
     * Used only to read string resources for toast messages.
     */
    private Context mContext;
    /**
     * Receives every result; onDestroy sets it to null, and that null is what the callbacks test
     * before touching the UI.
     */
    private BatheWarnContract.View mView;
    /**
     * Fetched once by initService and cleared by onDestroy, so no request may be started after
     * onDestroy.
     */
    private SmartNewsService mService;

    /**
     * Composed into all four requests so each subscription ends with the fragment's lifecycle
     * instead of outliving it.
     */
    private final LifecycleTransformer lifecycle;

    /**
     * Page asked for by the last list request; it starts at 1, and a failed load-more moves it
     * back.
     */
    private int pageNum = 1;

    /**
     * Both credentials stay null until initData runs, and they are sent with every request.
     */
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * The transformer is read from the view before anything subscribes, and the presenter
     * registers itself with the view only after the service exists.
     */
    public BatheWarnPresenter(Context context, BatheWarnContract.View view) {
        this.mContext = context;
        this.mView = view;

        lifecycle = view.getFragmentLifecycle();

        initService();

        mView.setPresenter(this);
    }

    /**
     * Drops the view and service; callbacks that arrive later see the null view and return without
     * doing anything.
     */
    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    /**
     * 获取沐浴预警列表
     */
    @Override
    public void getBatheWarnList(final boolean isRefresh, final boolean isLoadmore) {
        // Load-more moves to the next page, and any other call restarts at page 1. Example: after
        // two load-mores pageNum is 3, and a refresh resets it to 1.
        if (isLoadmore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }

        // Only a plain first load, with neither flag set, opens the blocking dialog; refresh and
        // load-more are ended through finishRefreshOrLoadMore instead.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // Fixed page size of 50 and a fixed state "9", both sent as strings, while pageNum is sent
        // as an int.
        String pageSize = "50";
        String pigpenState = "9";
        mService.getNetErrorNewsList(mLoginToken, mPigfarmId, pageNum, pageSize, pigpenState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<BatheWarnBean>() {
                    @Override
                    public void accept(BatheWarnBean netErrorNewsBean) throws Exception {
                        // The view may have been cleared by onDestroy while the request was in
                        // flight.
                        if (mView == null) {
                            return;
                        }

                        // Matches the show step above: only a first load opened the dialog, so
                        // only a first load closes it here.
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }

                        // Code "0" means success; TextUtils.equals returns false for a null code
                        // rather than throwing.
                        if (TextUtils.equals("0", netErrorNewsBean.getCode())) {
                            List<BatheWarnBean.ResourceBean> resource = netErrorNewsBean.getResource();
                            if (resource != null && !resource.isEmpty()) {
                                // Non-empty data reaches the view by mode: load-more appends,
                                // refresh replaces and a first load sets up the list.
                                if (isLoadmore) {
                                    mView.addBatheWarnList(resource);
                                } else if (isRefresh) {
                                    mView.refreshBatheWarnList(resource);
                                } else {
                                    mView.initBatheWarnList(resource);
                                }
                            } else {
                                // An empty or null page clears the list on a first load, and on
                                // refresh or load-more it tells the user there is no more data.
                                if (!isLoadmore && !isRefresh) {
                                    mView.clearDate();
                                } else {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                }
                                // On success this runs only for an empty page; a page with data
                                // does not end the refresh or load-more state here.
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        } else {
                            // Stepping back lets the next load-more ask for the same page again.
                            // Example: page 2 fails, pageNum drops to 1, and the retry requests 2.
                            if (isLoadmore) {
                                pageNum -= 1;
                            }
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null)
                            return;

                        // Same step-back as for a non-zero code, so a network failure does not
                        // skip a page.
                        if (isLoadmore) {
                            pageNum -= 1;
                        }

                        // Hides the dialog in every mode, even though only a first load showed it.
                        mView.hideLoadingDialog();
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    /**
     * 设置沐浴消息为已读
     */
    @Override
    public void setReaded() {
        // Sends the fixed arguments "9" and "1". A success changes nothing in the view; only a
        // failure reaches the user, as a toast.
        mService.setReaded(mLoginToken, mPigfarmId, "9", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView == null) {
                            return;
                        }

                        if (TextUtils.equals("0", usualDescBean.getCode())) {
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null)
                            return;

                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void start() {}


    /**
     * 删除消息
     */
    @Override
    public void deleteNews(final int position,String messageId) {
        // Sends the fixed state "2" with the message id. position is kept only so the view can
        // remove the matching row once the server answers code "0".
        mView.showLoadingDialog();
        String state= "2";
        mService.deleteNews(mLoginToken, mPigfarmId,messageId,state)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView == null)
                            return;
                        mView.hideLoadingDialog();
                        if (TextUtils.equals("0", usualDescBean.getCode())) {
                            mView.deleteNews(position);
                        } else {
                            // On a non-zero code the server's own description becomes the toast
                            // text.
                            mView.showToastMsg(usualDescBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null)
                            return;

                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    @Override
    public void getPigpenUser(String pigpenId) {
        // The dialog opens here. On code "0" the resource goes to initPigpenUser, otherwise the
        // server's description is shown, and the dialog closes after either outcome.
        mView.showLoadingDialog();
        mService.getPigpenUser(mLoginToken,mPigfarmId,pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PigpenUserBean>() {

                    @Override
                    public void accept(PigpenUserBean pigpenUserBean) throws Exception {
                        if (TextUtils.equals("0",pigpenUserBean.getCode())){
                            mView.initPigpenUser(pigpenUserBean.getResource());
                        }else{
                            mView.showToastMsg(pigpenUserBean.getDesc());
                        }
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    private void initService() {
        // Called once, from the constructor.
        mService = NetWorkApi.getSmartNewsService();
    }

}
