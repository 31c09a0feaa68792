/*
 * Presents the drying-warning message list, reading it page by page from SmartNewsService with the
 * token and farm id that initData stores. It also marks these messages read, deletes a single
 * message and loads the users of a pigpen. Every request is subscribed on the io scheduler,
 * observed on the Android main thread and passed through the lifecycle transformer that the view
 * supplies at construction. The list calls share one pageNum counter, and most callbacks check
 * that onDestroy has not cleared the view before they report back.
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
import com.garbedor.zzhopen.smartnews.contract.DryWarnContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 功能：干燥预警 presenter
 */

public class DryWarnPresenter implements DryWarnContract.Presenter {


    /**
     * Read only for string resources in toast messages.
     */
    private Context mContext;
    /**
     * Target of all callbacks. onDestroy nulls it, and the callbacks check for that null before
     * they touch the UI.
     */
    private DryWarnContract.View mView;
    /**
     * Set once by initService and nulled by onDestroy, so requests belong between construction and
     * onDestroy.
     */
    private SmartNewsService mService;

    /**
     * Applied to all four requests so each subscription is disposed with the fragment's lifecycle.
     */
    private final LifecycleTransformer lifecycle;

    /**
     * Page of the last list request. It is 1 at start and after any call that is not load-more,
     * and a failed load-more lowers it again.
     */
    private int pageNum = 1;

    /**
     * Null until initData stores it. It is sent as the first argument of each service call, with
     * the farm id after it.
     */
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * The lifecycle transformer must come from the view before any request composes it, and the
     * view learns of the presenter only once the service is ready.
     */
    public DryWarnPresenter(Context context, DryWarnContract.View view) {
        this.mContext = context;
        this.mView = view;

        lifecycle = view.getFragmentLifecycle();

        initService();

        mView.setPresenter(this);
    }

    /**
     * Clears the view and service; any response that comes back afterwards finds the view null and
     * stops.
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
     * 获取干燥预警列表
     */
    @Override
    public void getDryWarnList(final boolean isRefresh, final boolean isLoadmore) {
        // Example: a first load sets page 1, two load-mores make it 3, and a refresh puts it back
        // to 1.
        if (isLoadmore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }

        // The blocking dialog is kept for the first load; refresh and load-more end through
        // finishRefreshOrLoadMore rather than the dialog.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // Page size 50 and state "8" are constants for this list, both passed as strings beside
        // the int pageNum.
        String pageSize = "50";
        String pigpenState = "8";
        mService.getDrugLessNewsList(mLoginToken, mPigfarmId, pageNum, pageSize, pigpenState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<DryWarnBean>() {

                               @Override
                               public void accept(DryWarnBean drugLessNewsBean) throws Exception {
                                   // Guards against a response arriving after onDestroy has nulled
                                   // the view.
                                   if (mView == null) {
                                       return;
                                   }

                                   // Closes the dialog only in the mode that opened it, the first
                                   // load.
                                   if (!isLoadmore && !isRefresh) {
                                       mView.hideLoadingDialog();
                                   }

                                   // Only code "0" counts as success, and TextUtils.equals treats
                                   // a null code as a mismatch without throwing.
                                   if (TextUtils.equals("0", drugLessNewsBean.getCode())) {
                                       List<DryWarnBean.ResourceBean> resource = drugLessNewsBean.getResource();
                                       if (resource != null && !resource.isEmpty()) {
                                           // Data is routed by mode: appended for load-more,
                                           // swapped in for refresh, set up fresh for a first
                                           // load.
                                           if (isLoadmore) {
                                               mView.addDryWarnList(resource);
                                           } else if (isRefresh) {
                                               mView.refreshDryWarnList(resource);
                                           } else {
                                               mView.initDryWarnList(resource);
                                           }
                                       } else {
                                           // An empty or null page empties the list on a first
                                           // load, while refresh and load-more show the
                                           // no-more-data prompt instead.
                                           if (!isLoadmore && !isRefresh) {
                                               mView.clearDate();
                                           } else {
                                               mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                           }
                                           // Among successful responses, only an empty page ends
                                           // the refresh or load-more state here; a page with data
                                           // leaves it to the view.
                                           mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                       }
                                   } else {
                                       // Undoes the earlier increment so the same page is asked
                                       // for on the next load-more. Example: page 3 is rejected,
                                       // pageNum returns to 2, and the next try requests 3 again.
                                       if (isLoadmore) {
                                           pageNum -= 1;
                                       }
                                       mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                   }

                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (mView == null)
                                    return;

                                // The same undo applies when the request fails outright, so no
                                // page is skipped.
                                if (isLoadmore) {
                                    pageNum -= 1;
                                }

                                // Runs in all modes, although only a first load opened the dialog.
                                mView.hideLoadingDialog();
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                                new LogErrorMsg<>(mView, throwable).logError();
                            }
                        });
    }

    /**
     * 设置干燥预警消息为已读
     */
    @Override
    public void setReaded() {
        // Sends "8" and "1". A successful reply leaves the view untouched; only an error produces
        // a toast and a log entry.
        mService.setReaded(mLoginToken, mPigfarmId, "8", "1")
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
        // Uses the fixed state "2". The row position is carried through so the view can drop that
        // row after the server returns code "0".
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
                            // On a non-zero code the text shown is the description from the
                            // server.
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
        // The dialog closes after success and after a non-zero code alike; on code "0" the
        // resource is handed to initPigpenUser.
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
        // Runs only from the constructor, before the presenter is registered with the view.
        mService = NetWorkApi.getSmartNewsService();
    }

}
