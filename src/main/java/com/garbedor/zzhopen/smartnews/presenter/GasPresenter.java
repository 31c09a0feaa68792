/*
 * Runs a paged list of warning messages for one pig farm, fetched through getDrugLessNewsList as
 * DryWarnBean pages, and also marks them read, deletes one and loads a pigpen's users. Each
 * request runs on the IO scheduler, returns on the main thread and is bound to the lifecycle
 * transformer the view supplies. Results reach the GasContract.View through callbacks keyed on a
 * response code of "0". initData has to supply the login token and farm id first; pageNum carries
 * the paging position from one list call to the next.
 */
package com.garbedor.zzhopen.smartnews.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.smartnews.DryWarnBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.PigpenUserBean;
import com.garbedor.zzhopen.data.source.remote.smartnews.SmartNewsService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.smartnews.contract.GasContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GasPresenter implements GasContract.Presenter {

    /**
     * Taken from the view in the constructor. Composing it into each request ties the stream to
     * the fragment's lifecycle.
     */
    private final LifecycleTransformer lifecycle;

    /**
     * Set to null by onDestroy. Most callbacks check for null before touching the UI, so late
     * replies are ignored.
     */
    private GasContract.View mView;
    private SmartNewsService mService;
    private Context mContext;

    /**
     * Null until initData runs; they are sent to the service as they are.
     */
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * The current page of getWarnList: 1 after a first load or refresh, one higher per load-more,
     * and stepped back when a load-more fails.
     */
    private int pageNum = 1;

    /**
     * The view must not be null: the constructor reads its lifecycle and calls setPresenter on it.
     */
    public GasPresenter(Context mContext,GasContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        lifecycle = mView.getFragmentLifecycle();
        initService();
        mView.setPresenter(this);
    }

    /**
     * Dropping the view and the service means no request can be started after this call.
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
     * Must run before getWarnList, setReaded, deleteNews or getPigpenUser, since all of them send
     * these two values.
     */
    @Override
    public void initData(String loginToken,String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId  = pigfarmId;
    }

    /**
     * Fetches one page of warnings. Both flags false means a first load with a dialog; isRefresh
     * reloads from page 1; isLoadmore fetches the next page.
     */
    @Override
    public void getWarnList(boolean isRefresh, boolean isLoadmore) {
        // Example: from page 3, a load-more requests page 4, while a refresh or first load goes
        // back to page 1.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Only a first load blocks the screen with a dialog.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // Sends the page together with the fixed strings "50" and "12".
        mService.getDrugLessNewsList(mLoginToken,mPigfarmId,pageNum,"50","12")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<DryWarnBean>() {
                    @Override
                    public void accept(DryWarnBean drugLessNewsBean) throws Exception {
                        if (mView != null) {
                            // Hidden only in the mode that showed it.
                            if (!isLoadmore && !isRefresh){
                                mView.hideLoadingDialog();
                            }
                            // Success is the string "0"; any other code goes to the else branch.
                            if (TextUtils.equals("0",drugLessNewsBean.getCode())) {
                                List<DryWarnBean.ResourceBean> errorNewsBean = drugLessNewsBean.getResource();
                                // A null list is treated the same as an empty one.
                                if (errorNewsBean == null || errorNewsBean.isEmpty()) {
                                    // A first load with no rows empties the screen. A refresh or
                                    // load-more with no rows keeps what is shown and toasts that
                                    // there is no more data.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearData();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                } else {
                                    // The mode picks the view method: append for load-more,
                                    // replace for refresh, fill for a first load.
                                    if (isLoadmore) {
                                        mView.addWarnList(errorNewsBean);
                                    } else if (isRefresh) {
                                        mView.refreshWarnList(errorNewsBean);
                                    } else {
                                        mView.initWarnList(errorNewsBean);
                                    }
                                }
                            } else {
                                // Rolls back the page raised before the request, so a retry
                                // fetches the same page. For example, a failed load of page 5
                                // leaves pageNum at 4.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                // Unlike the fan error list, a non-zero code shows the server's
                                // desc text.
                                mView.showToastMsg(drugLessNewsBean.getDesc());
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The page is rolled back before the view check, so even after onDestroy
                        // the count returns to the last page that loaded.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        // After the rollback, UI work is done only while a view is attached. It
                        // hides the dialog in every mode, ends the indicator and logs the error.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            new LogErrorMsg(mView,throwable).logError();
                        }
                    }
                });
    }


    /**
     * Sends a single read-mark request with the fixed strings "12" and "1". Only failures are
     * reported to the user.
     */
    @Override
    public void setReaded() {
        mService.setReaded(mLoginToken,mPigfarmId,"12","1")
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
                    // On failure it clears any dialog, shows the generic error string and logs
                    // through LogErrorMsg.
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
     * Deletes one message by id and, on code "0", removes the row at the position the caller gave.
     */
    @Override
    public void deleteNews(final int position,final String messageId) {
        // Both the success and error callbacks hide this dialog.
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
                            // The row is removed only after the server confirms, so a refused
                            // delete leaves the list unchanged.
                            if (TextUtils.equals("0",usualDescBean.getCode())) {
                                mView.deleteNews(position);
                            } else {
                                // Shows the server's reason for the refusal.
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
     * Loads the users of the given pigpen and hands the resource to the view's initPigpenUser.
     */
    @Override
    public void getPigpenUser(String pigpenId) {
        // Shown before the request; both callbacks below hide it.
        mView.showLoadingDialog();
        mService.getPigpenUser(mLoginToken,mPigfarmId,pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PigpenUserBean>() {
                    @Override
                    public void accept(PigpenUserBean pigpenUserBean) throws Exception {
                        // A non-zero code toasts the server's desc instead of filling the view.
                        if (TextUtils.equals("0",pigpenUserBean.getCode())) {
                            mView.initPigpenUser(pigpenUserBean.getResource());
                        } else {
                            mView.showToastMsg(pigpenUserBean.getDesc());
                        }
                        // Closes the dialog after either branch has updated the view.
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
     * Called once from the constructor.
     */
    private void initService() {
        mService = NetWorkApi.getSmartNewsService();
    }
}
