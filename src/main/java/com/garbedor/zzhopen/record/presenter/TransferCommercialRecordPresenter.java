/*
 * Loads a paged list of commercial transfer records, filtered by date and pens, for a view through
 * the service's fatten-pork record call, and also supplies the pig house list. The view must call
 * initData first, because both requests send the login token and farm id. A list request turns
 * placeholder dates into empty filters, sets pageNum from the refresh and load-more flags, calls
 * the service on the IO scheduler and handles the reply on the main thread. pageNum persists
 * between requests so that load-more continues from the last page. onDestroy nulls mView and
 * mService, and callbacks drop results once mView is null.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.record.FattenPorkRecordBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.TransferCommercialRecordContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransferCommercialRecordPresenter implements TransferCommercialRecordContract.Presenter {


    private RecordService mService;

    private TransferCommercialRecordContract.View mView;

    private String mLoginToken;

    private String mPigfarmId;

    private Context mContext;

    /**
     * 1-based page counter shared by successive list requests. It is reset by initial loads and
     * refreshes and advanced by load-more.
     */
    private int pageNum = 1;

    /**
     * Dates from the latest list request, empty when the caller passed the placeholder label.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Composed only into the record-list request, which ties that stream to the fragment's
     * lifecycle.
     */
    private final LifecycleTransformer mLifecycle;


    /**
     * Registers with the view and reads its lifecycle transformer, so the view must be ready
     * before this runs.
     */
    public TransferCommercialRecordPresenter(Context context, TransferCommercialRecordContract.View view) {
        mContext = context;
        mView = view;

        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    /**
     * After this, request methods must not be called, since they use mService directly.
     */
    @Override
    public void onDestroy() {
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

    /**
     * With both flags false this is an initial load that shows a loading dialog. Refresh restarts
     * at page 1, and load-more requests the next page. When both flags are true, load-more takes
     * precedence.
     */
    @Override
    public void getTransferCommercialRecordList(final boolean isRefresh, final boolean isLoadmore, final String shownQuantity, final String startTime, final String endTime, final String outPigpenId, final String inPigpenId) {

        // 判断日期是否缺省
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

        // For example, the initial load requests page 1, a load-more then requests page 2, and a
        // later refresh returns to page 1.
        if (isLoadmore) {
            // 加载更多页增加
            pageNum++;
        } else {
            // 初始化与刷新时页面重置
            pageNum = 1;
        }

        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        mService.getFattenPorkRecordList(mLoginToken, mPigfarmId, mStartTime, mEndTime, String.valueOf(pageNum), shownQuantity, outPigpenId, inPigpenId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<FattenPorkRecordBean>() {
                    @Override
                    public void accept(FattenPorkRecordBean transferCommercialRecordBean) throws Exception {
                        if (null != mView) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            // Only a code of "0" counts as success. A non-empty result goes to
                            // add, refresh or init, depending on the flags.
                            if (TextUtils.equals("0", transferCommercialRecordBean.getCode())) {
                                List<FattenPorkRecordBean.ResourceBean> resourceBeanList = transferCommercialRecordBean.getResource();
                                if (resourceBeanList != null && !resourceBeanList.isEmpty()) {
                                    if (isLoadmore) {
                                        mView.addTransferCommercialRecordList(resourceBeanList);
                                    } else if (isRefresh) {
                                        mView.refreshTransferCommercialRecordList(resourceBeanList);
                                    } else {
                                        mView.initTransferCommercialRecordList(resourceBeanList);
                                    }
                                } else {
                                    // An empty initial load clears the list, while an empty
                                    // refresh or load-more keeps the rows and reports that there
                                    // is no more data.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    // The view's refresh or load-more state is ended here when
                                    // the result is empty, and below when the request fails.
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            } else {
                                // A rejected load-more rolls the page back, so the next attempt
                                // requests the same page. For example, a rejected page 2 leaves
                                // pageNum at 1.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                mView.showToastMsg(transferCommercialRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Same rollback on a request error, applied even if the view is already
                        // gone.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        if (null != mView) {
                            // Only the initial load has a dialog to hide. The pull state is ended
                            // for every mode.
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            Log.d("错误", throwable.toString());
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * Not lifecycle-bound, so late results rely on the mView check. An empty house list changes
     * nothing. A non-zero code is logged and its description shown, while a request error is only
     * logged.
     */
    @Override
    public void getAllPigHouse(final String type) {
        mService.getAllPigHouse(mLoginToken, mPigfarmId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                        if (null != mView) {
                            String code = pigHouseListBean.getCode();
                            String desc = pigHouseListBean.getDesc();
                            if (TextUtils.equals("0", code)) {
                                List<PigHouseListBean.ListBean> houseList = pigHouseListBean.getList();
                                if (!houseList.isEmpty()) {
                                    mView.initHouseList(houseList);
                                }
                            } else {
                                mView.logErrorMsg("获取猪舍列表code " + code);
                                mView.showToastMsg(desc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (null != mView)
                            mView.logErrorMsg("获取猪舍列表 " + throwable);
                    }
                });
    }

    /**
     * Runs from the constructor, so mService is set before any request method.
     */
    private void initService() {
        mService = NetWorkApi.getRecordService();
    }

}
