/*
 * Fetches pages of commercial pig stock records for one farm and passes them, with the server's
 * current date, to a contract view. The constructor registers itself with the view and takes its
 * lifecycle transformer. initData must run before getPigStock, since the stored token and farm id
 * go into every request. getPigStock moves the shared page counter and requests a fixed page size
 * of 50. On the main thread it routes the reply to the init, refresh or add view method, depending
 * on the two flags.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.CommercialPigStockBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.CommercialPigStockContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommercialPigStockPresenter implements CommercialPigStockContract.Presenter {
    private Context mContext;
    private CommercialPigStockContract.View mView;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Page counter shared across calls; any first load or refresh resets it to 1.
     */
    private int pageNum = 1;
    private RecordService mService;
    private final LifecycleTransformer mLifecycle;

    public CommercialPigStockPresenter(Context context, CommercialPigStockContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        // Composed into the stock request so its subscription follows the fragment's lifecycle.
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    private void initService() {
        mService = NetWorkApi.getRecordService();
    }

    @Override
    public void start() {

    }

    /**
     * Nothing is released here, so the view and service stay set and the mView checks in the
     * handlers keep seeing the original view.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getPigStock(final boolean isRefresh, final boolean isLoadMore, String pigType,
                            String startTime, String endTime) {

        // The counter is stepped back when a load-more request fails, but not when a page is empty.
        // For example, an empty page 3 leaves pageNum at 3.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // The blocking dialog is shown only for a first load; the success handler hides it under
        // the same condition.
        if (!isRefresh && !isLoadMore) {
            mView.showLoadingDialog();
        }
        // Placeholder labels from the pickers mean "no filter"
        if ("开始日期".equals(startTime)) {
            // Overwriting the parameter keeps the empty value local to this call; unlike the other
            // list presenters, no filter is stored in fields.
            startTime = "";
        }
        if ("结束日期".equals(endTime)) {
            endTime = "";
        }

        // The page size is fixed at "50" and comes before the page number in this call; pigType is
        // passed through unchanged.
        mService.getPigStock(mLoginToken, mPigfarmId, pigType, startTime, endTime,
                "50", String.valueOf(pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CommercialPigStockBean>() {
                    @Override
                    public void accept(CommercialPigStockBean commercialPigStockBean) throws Exception {
                        if (mView != null) {
                            if (!isRefresh && !isLoadMore) {
                                mView.hideLoadingDialog();
                            }

                            String code = commercialPigStockBean.getCode();
                            String desc = commercialPigStockBean.getDesc();

                            // Only a code of exactly "0" counts as success; any other code, null
                            // included, shows the server's desc text.
                            if (TextUtils.equals("0", code)) {
                                List<CommercialPigStockBean.ResourceBean> resource = commercialPigStockBean.getResource();
                                // nowDate is read on every success but reaches the view only
                                // together with a non-empty list.
                                String nowDate = commercialPigStockBean.getNowDate();
                                if (resource == null || resource.isEmpty()) {
                                    // An empty first load clears the list; an empty refresh or
                                    // load-more keeps its rows and shows the no-more-data prompt.
                                    if (!isRefresh && !isLoadMore) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                                } else {
                                    // Refresh is tested before load-more here, so with both flags
                                    // true the rows replace the list even though pageNum was
                                    // advanced.
                                    if (isRefresh) {
                                        mView.refreshPigStock(resource, nowDate);
                                    } else if (isLoadMore) {
                                        mView.addPigStock(resource, nowDate);
                                    } else {
                                        mView.initPigStock(resource, nowDate);
                                    }
                                }
                            } else {
                                // Stepping back lets the next load-more retry the same page; for
                                // example, a rejected page 4 leaves pageNum at 3.
                                if (isLoadMore) {
                                    pageNum--;
                                }
                                mView.showToastMsg(desc);
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The step-back happens before the view check, so it runs whether or not a
                        // view is attached.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        if (mView != null) {
                            // On failure the dialog is hidden and the refresh or load-more is
                            // finished before the error toast, whatever the flags.
                            mView.hideLoadingDialog();
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }
}
