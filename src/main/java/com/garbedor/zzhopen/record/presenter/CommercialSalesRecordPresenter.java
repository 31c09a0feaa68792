/*
 * Loads paged sales records for one farm, optionally filtered by date range and pen, and fetches
 * the farm's pig houses for the pen picker. The constructor registers itself with the view and
 * takes its lifecycle transformer. initData must run first, because both requests use the stored
 * token and farm id. getCommercialSalesRecordList turns the date labels into fields, moves the
 * shared page counter and routes the main-thread reply to the init, refresh or add view method.
 * getAllPigHouse is simpler: it shows no loading dialog, is not bound to the lifecycle, and its
 * failures reach only the view's log.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.BoarSaleBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.CommercialSalesRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommercialSalesRecordPresenter implements CommercialSalesRecordContract.Presenter {
    private Context mContext;
    private CommercialSalesRecordContract.View mView;
    private RecordService mService;
    /**
     * Page counter shared across list calls; first load and refresh reset it to 1.
     */
    private int pageNum = 1;
    /**
     * Date filters from the latest list call; every call rewrites both of them before the request
     * is built.
     */
    private String mStartTime;
    private String mEndTime;
    private String mPigfarmId;
    private String mLoginToken;

    private final LifecycleTransformer mLifecycle;

    public CommercialSalesRecordPresenter(Context context, CommercialSalesRecordContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Replies check mView for null, so they do nothing after this; with mService also cleared,
        // neither request method may be called afterwards.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getCommercialSalesRecordList(final boolean isRefresh, final boolean isLoadmore,
                                             String shownQuantity, String startTime, String endTime, String pigpenId) {

        // Placeholder labels from the pickers mean "no filter"
        if ("开始日期".equals(startTime)) {
            mStartTime = "";
        } else {
            mStartTime = startTime;
        }
        if ("结束日期".equals(endTime)) {
            mEndTime = "";
        } else {
            mEndTime = endTime;
        }
        if (isLoadmore) {
            // This steps the counter by one, for example 1 to 2. It is stepped back when the
            // page comes back empty or the request fails.
            pageNum = ++pageNum;
        } else {
            // First load and refresh both start again at page 1.
            pageNum = 1;
        }
        // The blocking dialog is only for a first load; the success handler hides it under the
        // same condition.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // The page number comes before the caller's page size here; "1" and the two empty strings
        // are fixed arguments, and pigpenId is passed through unchanged.
        mService.querySale(mLoginToken, mPigfarmId, mStartTime, mEndTime,
                String.valueOf(pageNum), shownQuantity, "1", "", "", pigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<BoarSaleBean>() {
                    @Override
                    public void accept(BoarSaleBean boarSaleBean) throws Exception {
                        // A reply arriving after onDestroy finds mView null and does nothing.
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            String code = boarSaleBean.getCode();
                            String desc = boarSaleBean.getDesc();

                            // Only a code of exactly "0" counts as success; any other code, null
                            // included, shows the server's desc text.
                            if (TextUtils.equals("0", code)) {
                                List<BoarSaleBean.ResourceBean> resource = boarSaleBean.getResource();
                                if (resource == null || resource.isEmpty()) {
                                    // An empty first load clears the list; an empty refresh or
                                    // load-more keeps the rows and shows the no-more-data prompt.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    // Stepping back on an empty load-more makes the next attempt
                                    // ask for the same page; for example, an empty page 5 leaves
                                    // pageNum at 4.
                                    if (isLoadmore) {
                                        pageNum--;
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                } else {
                                    // Load-more is tested before refresh, so with both flags true
                                    // the rows are appended.
                                    if (isLoadmore) {
                                        mView.addCommercialSalesRecordList(resource);
                                    } else if (isRefresh) {
                                        mView.refreshCommercialSalesRecordList(resource);
                                    } else {
                                        mView.initCommercialSalesRecordList(resource);
                                    }
                                }
                            } else {
                                // A non-"0" code only shows desc; pageNum keeps its advanced value
                                // here.
                                mView.showToastMsg(desc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The step-back sits inside the view check, so once onDestroy has run a
                        // failed load-more leaves the counter advanced.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (isLoadmore) {
                                pageNum--;
                            }
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    /**
     * Requests the stored farm's houses of the given type and passes a non-empty list to
     * initHouseList; a null or empty list changes nothing.
     */
    @Override
    public void getAllPigHouse(String type) {
        // There is no compose(mLifecycle) here, so this request is not bound to the fragment
        // lifecycle and its handlers rely on the mView null check alone.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                        if(mView!=null) {
                            String code = pigHouseListBean.getCode();
                            String desc = pigHouseListBean.getDesc();

                            if (TextUtils.equals("0", code)) {
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                if (list != null && !list.isEmpty()) {
                                    mView.initHouseList(list);
                                }
                            } else {
                                // For a code other than "0", the code is written to the view's log
                                // before desc is shown.
                                mView.logErrorMsg("获取猪舍列表code " + code);
                                mView.showToastMsg(desc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mView!=null) {
                            // Failures are only logged through the view; no toast is shown.
                            mView.logErrorMsg("获取猪舍列表 " + throwable);
                        }
                    }
                });
    }

    private void initService() {
        // The service is fetched from NetWorkApi once, at construction.
        mService = NetWorkApi.getRecordService();
    }
}
