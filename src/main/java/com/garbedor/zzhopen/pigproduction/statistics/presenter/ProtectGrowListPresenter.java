/*
 * Drives a paged list of records and the list of pens used to filter it. Both are fetched from the
 * pig production service with the same type argument. start fires both requests together, and each
 * shows the loading dialog that its own reply hides. The list request has three modes: first load,
 * refresh and load-more. All three share pageNum: first load and refresh reset it to 1, load-more
 * advances it, and a failed load-more rolls it back. initData must set the token and farm id
 * before start, and onDestroy nulls the view so that late replies are ignored.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.CommercialPigListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.ProtectGrowListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProtectGrowListPresenter implements ProtectGrowListContract.Presenter {
    private Context mContext;
    private ProtectGrowListContract.View mView;
    private PigProductionService mService;
    private final LifecycleTransformer mLifecycle;
    private String mLoginToken;
    private String mPigfarmId;

    /**
     * This is the page last requested. It stays at 1 or above, because it only drops after a
     * failed load-more has raised it.
     */
    private int pageNum = 1; // 默认第一页数据

    public ProtectGrowListPresenter(Context context, ProtectGrowListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        getAllProtectGrowPigpen();
        getProtectGrowListByPigpen(false, false, "50"); // 首次加载，每页50条
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String token, String pigfarmId) {
        mLoginToken = token;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getProtectGrowListByPigpen(final boolean isRefresh, final boolean isLoadmore,
                                           String count) {
        // Only the first load shows the blocking dialog. Refresh and load-more are closed through
        // finishRefreshOrLoadMore instead.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // pageNum changes before the request so that the query carries the new page. For example,
        // after a first load at page 1, two load-mores ask for pages 2 and 3, and a following
        // refresh asks for page 1 again.
        if (isLoadmore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        // The pen id and date bounds are read from the view at call time. Calling again with both
        // flags false therefore reloads page 1 under the current filter.
        mService.getProtectGrowListByPigpen(mLoginToken, mPigfarmId, "3",
                mView.getPigpenId(), mView.getStartTime(), mView.getEndTime(),
                String.valueOf(pageNum), count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<CommercialPigListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(CommercialPigListBean protectGrowPigBean) {
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            if (TextUtils.equals("0", protectGrowPigBean.getCode())) {
                                List<CommercialPigListBean.ResourceBean> protectGrowPigList =
                                        protectGrowPigBean.getResource();
                                if (protectGrowPigList != null && !protectGrowPigList.isEmpty()) {
                                    // A non-empty page is appended on load-more, replaces the rows
                                    // on refresh and seeds them on first load. If both flags are
                                    // true, load-more wins because it is checked first.
                                    if (isLoadmore) {
                                        mView.addProtectGrowPigList(protectGrowPigList);
                                    } else if (isRefresh) {
                                        mView.refreshProtectGrowPigList(protectGrowPigList);
                                    } else {
                                        mView.initProtectGrowPigList(protectGrowPigList);
                                    }
                                } else {
                                    // An empty first load clears any stale rows. An empty refresh
                                    // or load-more keeps the rows and shows the no-more-data toast
                                    // instead.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources()
                                                .getString(R.string.prompt_no_more_data));
                                    }
                                    // The empty-page path calls this here.
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            } else {
                                // The increment is undone so that the next load-more asks for the
                                // same page again. For example, if page 3 comes back with a code
                                // other than "0", pageNum drops back to 2 and the retry requests
                                // page 3.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                mView.showToastMsg(protectGrowPigBean.getDesc());
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike onNext, this hides the dialog in every mode. It also closes any
                        // refresh or load-more before rolling back the page.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            if (isLoadmore) {
                                pageNum--;
                            }
                            mView.showToastMsg(mContext.getResources()
                                    .getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    @Override
    public void getAllProtectGrowPigpen() {
        // When both requests run from start, they share one loading dialog, and whichever reply
        // arrives first hides it.
        mView.showLoadingDialog();
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "3")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                // An empty pen list leaves the pens the view already holds in
                                // place and only shows the no-more-data toast.
                                if (!list.isEmpty()) {
                                    mView.setProtectGrowPigPenList(list);
                                } else {
                                    mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                                }
                            } else {
                                // A code other than "0" shows the server's description text as the
                                // toast, and the pen list is not changed.
                                mView.showToastMsg(pigHouseListBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources()
                                    .getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();
                        }
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
