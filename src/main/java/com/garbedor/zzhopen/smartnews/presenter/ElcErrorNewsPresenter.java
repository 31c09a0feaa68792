/*
 * Presents a message list and pages it from SmartNewsService, fifty entries per request, using the
 * token and farm id set by initData. It also marks the messages read, deletes single messages and
 * loads the users of a pigpen. Each call subscribes on the io scheduler, observes on the Android
 * main thread and composes the view's fragment lifecycle transformer. Unlike a per-case ending,
 * the list callback ends refresh or load-more after every handled response. Most callbacks return
 * early once onDestroy has nulled the view.
 */
package com.garbedor.zzhopen.smartnews.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.ElcErrorNewsBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.SmartNewsService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.smartnews.contract.ElcErrorNewsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ElcErrorNewsPresenter implements ElcErrorNewsContract.Presenter {


    /**
     * Needed only to look up string resources for toasts.
     */
    private Context mContext;
    /**
     * Receives all results; onDestroy sets it to null, and callbacks check for that before
     * updating the UI.
     */
    private ElcErrorNewsContract.View mView;
    /**
     * Obtained in the constructor through initService and nulled by onDestroy, so requests must
     * come before onDestroy.
     */
    private SmartNewsService mService;

    /**
     * Composed into every request so that each subscription ends with the fragment's lifecycle.
     */
    private final LifecycleTransformer lifecycle;

    /**
     * Page last requested; a failed load-more steps it back. It begins at 1 and returns to 1 on
     * any call that is not load-more.
     */
    private int pageNum = 1;

    /**
     * Stored by initData and sent, with the farm id, on every request; null before initData runs.
     */
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * The transformer is taken from the view first, and the presenter is handed to the view last,
     * after the service is set.
     */
    public ElcErrorNewsPresenter(Context context, ElcErrorNewsContract.View view) {
        this.mContext = context;
        this.mView = view;

        lifecycle = view.getFragmentLifecycle();

        initService();

        mView.setPresenter(this);
    }

    /**
     * After this, late responses find the view null and return without acting.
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
     * 获取异常消息列表
     */
    @Override
    public void getElcErrorNewsList(final boolean isRefresh, final boolean isLoadmore) {
        // Load-more takes the next page and anything else starts over at page 1. Example: first
        // load sets 1, two load-mores give 3, and a refresh gives 1 again.
        if (isLoadmore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }

        // A first load, with neither flag set, is the only mode that opens the blocking dialog.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // Fixed page size "50" and type "6" are sent as strings, while pageNum is sent as an int.
        String pageSize = "50";
        String type = "6";

        mService.getElcErrorNewsList(mLoginToken, mPigfarmId, pageNum, pageSize, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<ElcErrorNewsBean>() {
                    @Override
                    public void accept(ElcErrorNewsBean elcErrorNewsBean) throws Exception {
                        // Covers responses that land after onDestroy.
                        if (mView == null)
                            return;

                        // Matches the show step: the dialog is closed only for the first load that
                        // opened it.
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }

                        // Code "0" is success; TextUtils.equals returns false for a null code
                        // instead of throwing.
                        if (TextUtils.equals("0", elcErrorNewsBean.getCode())) {
                            List<ElcErrorNewsBean.ResourceBean> resource = elcErrorNewsBean.getResource();
                            if (resource != null && !resource.isEmpty()) {
                                // Load-more appends the page, refresh replaces the list and a
                                // first load sets it up.
                                if (isLoadmore) {
                                    mView.addElcErrorNewsList(resource);
                                } else if (isRefresh) {
                                    mView.refreshElcErrorNewsList(resource);
                                } else {
                                    mView.initElcErrorNewsList(resource);
                                }
                            } else {
                                // An empty or null page clears the list on a first load; on
                                // refresh or load-more it shows the no-more-data prompt.
                                if (!isLoadmore && !isRefresh) {
                                    mView.clearDate();
                                } else {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                }
                            }
                        } else if (isLoadmore) {
                            // Only a rejected load-more steps the page back, so the next load-more
                            // asks for the same page again; a rejected refresh or first load stays
                            // at page 1.
                            pageNum -= 1;
                        }
                        // Reached by every response that passes the view check: data, an empty
                        // page, or a non-zero code.
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null)
                            return;

                        // Hides the dialog in all modes, before the page is stepped back.
                        mView.hideLoadingDialog();
                        // A failed load-more also gives its page back. Example: page 2 fails,
                        // pageNum returns to 1, and the retry requests 2.
                        if (isLoadmore) {
                            pageNum -= 1;
                        }
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }

    /**
     * 设置异常消息为已读
     */
    @Override
    public void setReaded() {
        // Sends type "6" with state "1". Success leaves the view as it is; a failure shows the
        // generic error toast.
        String type = "6";
        String state= "1";
        mService.setReaded(mLoginToken, mPigfarmId, type,state)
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
        // State "2" goes with the message id; position only tells the view which row to remove
        // after code "0".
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
                            // A non-zero code shows the server's description as the toast.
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
        // After either outcome the dialog closes; code "0" passes the resource to initPigpenUser,
        // and any other code shows the server's description.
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
