/*
 * Loads the commercial feed warning list one page of 50 rows at a time, fetching through
 * PigProductionService on an IO thread and handling replies on the main thread. The constructor
 * registers with the view and reads its lifecycle transformer, and initData must store the token
 * and farm id before getCommercialFeed runs. pageNum holds the page last requested, and each reply
 * goes to the view's init, refresh or add method according to the two flags.
 */
package com.garbedor.zzhopen.remind.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.remind.CommercialFeedBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.remind.contract.CommercialFeedContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @functon:商品饲料预警
 */
public class CommercialFeedPresenter implements CommercialFeedContract.Presenter {
    private PigProductionService mService;
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private CommercialFeedContract.View mView;
    private String mLoginToken, mPigfarmId;
    /**
     * One-based page index; reset to 1 unless loading more.
     */
    private int pageNum =1;

    public CommercialFeedPresenter(Context context, CommercialFeedContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        // The view must be able to return its lifecycle transformer during construction.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void onDestroy() {
        // Replies arriving after this still call the view, since these callbacks have no null
        // check.
        mView = null;
        mService = null;
    }
    @Override
    public void start() {

    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getCommercialFeed(boolean isLoadMore, boolean isRefresh) {
        if (isLoadMore){
            // Example: pages 1 and 2 loaded, so pageNum is 2 and a load-more requests page 3.
            pageNum++;
        }else {
            pageNum = 1;
        }
        if(!isLoadMore && !isRefresh) {
            mView.showLoadingDialog();
        }
        // The page size "50" is fixed and passed before the page number, in this service's
        // argument order.
        mService.getCommercialFeed(mLoginToken,mPigfarmId,"50",String.valueOf(pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CommercialFeedBean>() {
                    @Override
                    public void accept(CommercialFeedBean commercialFeedBean) throws Exception {
                        if(!isLoadMore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        // Success is a code of "0"; a null code fails the equals check instead of
                        // throwing.
                        if(TextUtils.equals("0", commercialFeedBean.getCode())) {
                            List<CommercialFeedBean.ResourceBean> resource = commercialFeedBean.getResource();
                            if(resource != null && !resource.isEmpty()) {
                                if(isLoadMore) {
                                    mView.addCommercialFeed(resource);
                                } else if(isRefresh){
                                    mView.refreshCommercialFeed(resource);
                                } else {
                                    mView.initCommercialFeed(resource);
                                }
                            } else  {
                                // An empty first page clears the list; in every empty case the
                                // pull or load-more state is ended.
                                if(!isLoadMore && !isRefresh) {
                                    mView.clearData();
                                }
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                            }
                        } else {
                            mView.showToastMsg(commercialFeedBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Undoes the page advance so a retried load-more asks for the same page
                        // again.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        if(!isLoadMore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        // On failure the refresh or load-more state is ended in every mode.
                        mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }
}
