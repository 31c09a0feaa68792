/*
 * Pages through one farm's grow-fat pig list, filtered by the pen and time range that the View
 * supplies, and loads the pen list the View uses for that filter. start fires both requests at
 * once. Later list requests come from the View with refresh and load-more flags, and those flags
 * decide which View method receives the rows. pageNum is the only state carried from call to call,
 * kept so load-more can advance it. Each callback checks mView for null, because onDestroy clears
 * it while requests may still be in flight.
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
import com.garbedor.zzhopen.pigproduction.statistics.contract.GrowFatListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GrowFatListPresenter implements
        GrowFatListContract.Presenter {

    /**
     * One-based page number sent with each list request. It is reset to 1 by every call that is
     * not a load-more.
     */
    private int pageNum = 1;

    private String mLoginToken;
    private String mPigfarmId;

    private PigProductionService mService;

    private GrowFatListContract.View mView;
    private Context mContext;
    /**
     * Read from the View once in the constructor and composed into both request chains, so
     * responses are bound to the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    public GrowFatListPresenter(Context context,
                                GrowFatListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

        // The first load asks for 50 rows per page as a plain load, so it shows the loading
        // dialog. getAllGrowFatPigpen shows the same dialog, and each response hides it on its
        // own.
        getGrowFatListByPigPen(false, false, "50");
        getAllGrowFatPigpen();
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getGrowFatListByPigPen(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        // Load-more advances the page and anything else restarts at 1. For example, after a first
        // load, two load-mores request pages 2 and 3. A failed load-more puts the page back; one
        // that returns nothing does not.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Only a plain load shows the dialog. Refresh and load-more leave it alone, and on empty
        // data they are finished through finishRefreshOrLoadMore instead.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        // Pen id, start time and end time are read from the View each time a request is built.
        // Changing the filters and calling again without load-more therefore re-queries from page
        // 1 with the new values.
        mService.getGrowFatListByPigpen(mLoginToken, mPigfarmId, "3",
                mView.getPigpenId(), mView.getStartTime(),
                mView.getEndTime(), String.valueOf(pageNum),
                shownQuantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<CommercialPigListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CommercialPigListBean growFatListBean) {
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            if (TextUtils.equals("0", growFatListBean.getCode())) {
                                List<CommercialPigListBean.ResourceBean> listBean = growFatListBean.getResource();
                                // A null resource list is handled the same way as an empty one.
                                if (listBean != null && !listBean.isEmpty()) {
                                    //有数据，刷新、上拉、普通加载都可
                                    if (isLoadmore) {
                                        mView.addGrowFatPigList(listBean);
                                    } else if (isRefresh) {
                                        mView.refreshGrowFatPigList(listBean);
                                    } else {
                                        mView.initGrowFatPigList(listBean);
                                    }

                                } else {
                                    //没数据，
                                    // 刷新、上拉，toast
                                    // 普通加载，清空数据
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    // This call is made only on the empty-data path; the non-empty
                                    // path does not call it here.
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            } else {
                                // Only load-more moved the page, so only load-more rolls it back.
                                // If page 3 fails, pageNum returns to 2 and the next load-more
                                // asks for 3 again.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                mView.showToastMsg(growFatListBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // Unlike onNext, the dialog is hidden here whatever the flags are, so
                            // a refresh or load-more error also calls hideLoadingDialog.
                            mView.hideLoadingDialog();
                            if (isLoadmore) {
                                pageNum--;
                            }
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getAllGrowFatPigpen() {
        mView.showLoadingDialog();

        // The pens offered as filter choices come from getAllPigHouse with the fixed argument "4".
        mService.getAllPigHouse(mLoginToken, mPigfarmId, "4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView != null) {

                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0", pigHouseListBean.getCode())) {

                                List<PigHouseListBean.ListBean> listBeans = pigHouseListBean.getList();
                                // An empty pen list shows the no-more-data prompt and leaves the
                                // View's pen list as it was.
                                if (!listBeans.isEmpty()) {
                                    mView.setGrowFatPigPenList(listBeans);
                                } else {
                                    mView.showToastMsg(mContext.getString(R.string.prompt_no_more_data));
                                }
                            } else {
                                mView.showToastMsg(pigHouseListBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, e).logError();

                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called once, from the constructor; onDestroy nulls the reference again.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
