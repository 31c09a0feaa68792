/*
 * Runs a paged list of fan error messages for one pig farm, and also marks those messages read,
 * deletes a single message and looks up the users of a pigpen. Every request goes to the shared
 * SmartNewsService on the IO scheduler and comes back on the Android main thread. Each stream is
 * bound to the view's lifecycle transformer, and the outcome goes to the View through its contract
 * callbacks. A response code of "0" means success; any other code or a thrown error ends in a
 * toast. Call initData before any request, because the token and farm id are sent as they are.
 */
package com.garbedor.zzhopen.smartnews.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.FanErrorNewsBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.SmartNewsService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.smartnews.contract.FanErrorNewsContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FanErrorNewsPresenter implements FanErrorNewsContract.Presenter {

    /**
     * Read from the view once in the constructor and composed into every request, so each
     * subscription follows the fragment's lifecycle.
     */
    private final LifecycleTransformer lifecycle;

    /**
     * onDestroy sets this to null. The list, read and delete callbacks check it first, so replies
     * that arrive after the screen is gone change nothing.
     */
    private FanErrorNewsContract.View mView;
    private SmartNewsService mService;
    private Context mContext;

    /**
     * Both stay null until initData runs, and every service call passes them unchanged.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * The page requested by getFanErrorNewsList. It is reset to 1 for a first load or refresh,
     * raised by one for load-more, and lowered again when a load-more fails.
     */
    private int pageNum = 1;

    /**
     * The view must not be null here: its lifecycle is read and the presenter registers itself
     * with it before the constructor returns.
     */
    public FanErrorNewsPresenter(Context mContext,FanErrorNewsContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        lifecycle = mView.getFragmentLifecycle();
        // Obtains the SmartNewsService. onDestroy later clears it, so no request method can run
        // after destruction.
        initService();
        mView.setPresenter(this);
    }

    @Override
    public void onDestroy() {
        // With the view gone, callbacks that check for null skip all UI work.
        mView = null;
        mService = null;
    }

    @Override
    public void start() {

    }

    @Override
    public void initData(String loginToken,String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId  = pigfarmId;
    }

    /**
     * Loads one page in one of three modes. A first load has both flags false and shows a loading
     * dialog; the other modes are pull-to-refresh and load-more. Results go to the view's init,
     * refresh or add method to match the mode.
     */
    @Override
    public void getFanErrorNewsList(final boolean isRefresh, final boolean isLoadmore) {
        // Example: a first load requests page 1, two load-more calls request pages 2 and 3, and a
        // refresh then resets the count to 1.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Only a first load shows the blocking dialog; refresh and load-more end through
        // finishRefreshOrLoadMore.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // The page number is sent along with the fixed strings "50" and "1".
        mService.getFanErrorNewsList(mLoginToken,mPigfarmId,pageNum,"50","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<FanErrorNewsBean>() {
            @Override
            public void accept(FanErrorNewsBean fanErrorNewsBean) throws Exception {
                if (mView != null) {
                    // Uses the same condition that showed the dialog, so it is hidden only on a
                    // first load.
                    if (!isLoadmore && !isRefresh){
                        mView.hideLoadingDialog();
                    }
                    if (TextUtils.equals("0",fanErrorNewsBean.getCode())) {
                        List<FanErrorNewsBean.ResourceBean> errorNewsBean = fanErrorNewsBean.getResource();
                        // A null or empty resource list counts as "no data", not as an error.
                        if (errorNewsBean == null || errorNewsBean.isEmpty()) {
                            // On a first load an empty result empties the list. On refresh or
                            // load-more the list is kept and a no-more-data toast appears instead.
                            if (!isLoadmore && !isRefresh) {
                                mView.clearDate();
                            } else {
                                mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                            }
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                        } else {
                            // Load-more appends the rows, refresh replaces them, and a first load
                            // fills the list from scratch.
                            if (isLoadmore) {
                                mView.addFanErrorNewsList(errorNewsBean);
                            } else if (isRefresh) {
                                mView.refreshFanErrorNewsList(errorNewsBean);
                            } else {
                                mView.initFanErrorNewsList(errorNewsBean);
                            }
                        }
                    } else {
                        // Undoes the increment made before the request, so the next load-more asks
                        // for the same page again. For example, a failed move from page 2 to 3
                        // leaves pageNum at 2.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        // A non-zero code shows the generic error string rather than the server's
                        // text.
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Network and parsing failures come here. Unlike the success path, this hides the
                // loading dialog whatever the mode.
                if (mView != null) {
                    mView.hideLoadingDialog();
                    if (isLoadmore) {
                        pageNum--;
                    }
                    mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                    // Hands the view and the throwable to LogErrorMsg after the user has been
                    // told.
                    new LogErrorMsg(mView,throwable).logError();
                }
            }
        });
    }

    /**
     * Sends one read-mark request with the fixed strings "1" and "1". A success shows nothing;
     * only a failure reaches the user.
     */
    @Override
    public void setReaded() {
        mService.setReaded(mLoginToken,mPigfarmId,"1","1")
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
     * Asks the server to delete messageId. Only on code "0" does the view remove the row at
     * position, the index the caller passed in.
     */
    @Override
    public void deleteNews(final int position,final String messageId) {
        // Shown every time; both callbacks below hide it again.
        mView.showLoadingDialog();
        mService.deleteNews(mLoginToken,mPigfarmId,messageId,"2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
            @Override
            public void accept(UsualDescBean usualDescBean) throws Exception {
                if (mView != null) {
                    mView.hideLoadingDialog();
                    if (TextUtils.equals("0",usualDescBean.getCode())) {
                        mView.deleteNews(position);
                    } else {
                        // A refused deletion shows the server's own desc text.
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
     * Fetches the users of one pigpen and hands the resource to initPigpenUser.
     */
    @Override
    public void getPigpenUser(String pigpenId) {
        mView.showLoadingDialog();
        mService.getPigpenUser(mLoginToken,mPigfarmId,pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PigpenUserBean>() {
                    @Override
                    public void accept(PigpenUserBean pigpenUserBean) throws Exception {
                        if (TextUtils.equals("0",pigpenUserBean.getCode())) {
                            mView.initPigpenUser(pigpenUserBean.getResource());
                        } else {
                            mView.showToastMsg(pigpenUserBean.getDesc());
                        }
                        // Runs after either branch, so both a success and a non-zero code close
                        // the dialog.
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
     * Called only from the constructor, before the presenter registers with the view.
     */
    private void initService() {
        mService = NetWorkApi.getSmartNewsService();
    }
}
