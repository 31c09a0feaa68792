/*
 * Loads the paged list of commercial-farm drug-use records for one farm and hands the results to a
 * contract view. The constructor registers itself with the view and takes the view's lifecycle
 * transformer. initData must run before any list request, because the token and farm id it stores
 * go into every call. getCommercialImmunityRecordList turns the filter labels into request values,
 * moves the shared page counter and runs the request on an IO thread. The reply arrives on the
 * main thread, where first load, refresh and load-more each go to a different view method, and
 * onDestroy drops the view so later replies do nothing.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.record.CommercialImmunityRecordBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.CommercialImmunityRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommercialImmunityRecordPresenter implements CommercialImmunityRecordContract.Presenter {
    private Context mContext;
    private CommercialImmunityRecordContract.View mView;
    private RecordService mService;
    private String mPigfarmId;
    private String mLoginToken;
    /**
     * Page counter shared across calls: any first load or refresh resets it to 1 and each
     * load-more moves it forward, so pages are requested in order.
     */
    private int pageNum = 1;
    /**
     * Filter code sent to the server: empty for no filter, otherwise "1" or "2" from the mapping
     * below.
     */
    private String mDrugUse;
    private String mEndTime;
    private String mStartTime;

    /**
     * Transformer from the view's fragment lifecycle; composing it into each request ties that
     * subscription to the fragment.
     */
    private final LifecycleTransformer mLifecycle;

    public CommercialImmunityRecordPresenter(Context context, CommercialImmunityRecordContract.View view) {
        mContext = context;
        mView = view;
        // The view must be non-null, since it is used at once to register this presenter and to
        // read the lifecycle transformer.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Every reply handler checks mView for null first, so clearing it turns late replies into
        // no-ops; with mService cleared as well, no list request may be made after this call.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getCommercialImmunityRecordList(final boolean isRefresh, final boolean isLoadmore,
                                                String shownQuantity, String startTime,
                                                String endTime, String drugUse) {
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
        // Drug use type: 1 = immunity, 2 = health care
        if ("类型".equals(drugUse)) {
            mDrugUse = "";
        } else if ("免疫".equals(drugUse)) {
            mDrugUse = "1";
        } else if ("保健".equals(drugUse)) {
            mDrugUse = "2";
        }

        // A drug-use label matching none of the three branches above leaves mDrugUse as the
        // previous call set it, or null before any match.
        if (isLoadmore) {
            // This steps the counter by one, for example 1 to 2. It is not stepped back when the
            // page comes back empty, but it is when the request fails.
            pageNum = ++pageNum;
        } else {
            // First load and pull-to-refresh both start again from page 1.
            pageNum = 1;
        }
        // The blocking dialog is only for a first load; refresh and load-more are ended through
        // finishRefreshOrLoadMore instead.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        // The request runs on the IO scheduler and is observed on the main thread, so every view
        // call in the handlers happens on the UI thread.
        mService.getCommercialDrugUse(mLoginToken, mPigfarmId, mStartTime, mEndTime, String.valueOf(pageNum), shownQuantity, "1", mDrugUse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CommercialImmunityRecordBean>() {
                    @Override
                    public void accept(CommercialImmunityRecordBean commercialImmunityRecordBean) throws Exception {
                        // The reply can arrive after onDestroy; all UI work and the page step-back
                        // below are skipped then.
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            String code = commercialImmunityRecordBean.getCode();
                            String desc = commercialImmunityRecordBean.getDesc();

                            // Only a code of exactly "0" counts as success; a null or other code
                            // goes to the else branch and shows the server's desc text.
                            if (TextUtils.equals("0", code)) {
                                List resource = commercialImmunityRecordBean.getResource();
                                // finishRefreshOrLoadMore is called here, on the empty path, and on
                                // the error paths below.
                                if (resource == null || resource.isEmpty()) {
                                    // An empty first load clears the rows on screen, while an
                                    // empty refresh or load-more keeps them and only shows the
                                    // no-more-data prompt.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                } else {
                                    // Load-more is tested before refresh, so with both flags true
                                    // the rows are appended.
                                    if (isLoadmore) {
                                        mView.addCommercialImmunityRecordList(resource);
                                    } else if (isRefresh) {
                                        mView.refreshCommercialImmunityRecordList(resource);
                                    } else {
                                        mView.initCommercialImmunityRecordList(resource);
                                    }
                                }
                            } else {
                                // Stepping back lets the next load-more ask for the same page
                                // again; for example, a rejected request for page 3 leaves pageNum
                                // at 2.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                mView.showToastMsg(desc);
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // This step-back runs before the view check, so it also happens after
                        // onDestroy.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        if (mView != null) {
                            // Here the dialog is hidden for every kind of request, not only for a
                            // first load.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                        }
                    }
                });
    }

    private void initService() {
        // The service is fetched from NetWorkApi once, at construction.
        mService = NetWorkApi.getRecordService();
    }
}
