/*
 * Loads a paged list of boar transfer records for a view, filtered by date, pens and ear number,
 * and also gives the view its pig house list and ear-number fuzzy-search matches. The view must
 * call initData before any request, because every service call sends the login token and farm id.
 * Each list request turns the placeholder date labels into empty filters, sets the page counter
 * from the refresh and load-more flags, runs the call on the IO scheduler and handles the result
 * on the main thread. pageNum carries paging state from one request to the next. After onDestroy
 * nulls mView, each callback checks it and drops late results.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.record.TransferBoarRecordBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.TransferBoarRecordContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TransferBoarRecordPresenter implements TransferBoarRecordContract.Presenter {


    private RecordService mService;

    private TransferBoarRecordContract.View mView;

    private String mLoginToken;

    private String mPigfarmId;

    private Context mContext;

    /**
     * 1-based page number sent to the service. It persists between list requests so that load-more
     * continues from the last page fetched.
     */
    private int pageNum = 1;

    /**
     * Filter dates normalized by the latest list request. Each is empty when the caller passed the
     * placeholder label instead of a date.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Taken from the view in the constructor and composed only into the record-list request, so
     * that stream stops delivering once the fragment's lifecycle ends.
     */
    private final LifecycleTransformer mLifecycle;


    /**
     * The presenter registers itself with the view and then reads the view's lifecycle
     * transformer, so the view must be fully usable here. The record service is looked up once, at
     * the end.
     */
    public TransferBoarRecordPresenter(Context context, TransferBoarRecordContract.View view) {
        mContext = context;
        mView = view;

        view.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    /**
     * Request methods must not be called after this, because they use mService directly. Callbacks
     * still in flight see a null mView and do nothing.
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
     * Must run before any request, since every service call reads these two values.
     */
    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * The flags select the mode. With both false it is an initial load with a blocking loading
     * dialog, refresh restarts at page 1, and load-more advances the page. If both are true,
     * load-more wins for paging and for which view method gets the rows.
     */
    @Override
    public void getTransferBoarRecordList(final boolean isRefresh, final boolean isLoadmore, final String shownQuantity, final String startTime, final String endTime, final String outPigpenId, final String inPigpenId, final String earNum) {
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

        // For example, the initial load requests page 1, two load-mores then request pages 2 and
        // 3, and a refresh goes back to page 1.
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

        // The page number is sent as a string. The composed transformer ends delivery when the
        // fragment lifecycle ends.
        mService.getTurnRecordList(mLoginToken, mPigfarmId, mStartTime, mEndTime, String.valueOf(pageNum), shownQuantity, outPigpenId, inPigpenId, earNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<TransferBoarRecordBean>() {
                    @Override
                    public void accept(TransferBoarRecordBean transferBoarRecordBean) throws Exception {
                        if (null != mView) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            // A code of "0" means success. Any other code only shows the server's
                            // description and leaves the list as it is.
                            if (TextUtils.equals("0", transferBoarRecordBean.getCode())) {
                                List<TransferBoarRecordBean.ResourceBean> resourceBeanList = transferBoarRecordBean.getResource();
                                if (resourceBeanList != null && !resourceBeanList.isEmpty()) {
                                    if (isLoadmore) {
                                        mView.addTransferBoarRecordList(resourceBeanList);
                                    } else if (isRefresh) {
                                        mView.refreshTransferBoarRecordList(resourceBeanList);
                                    } else {
                                        mView.initTransferBoarRecordList(resourceBeanList);
                                    }
                                } else {
                                    // An empty initial load clears the list. An empty refresh or
                                    // load-more keeps the existing rows and tells the user there
                                    // is no more data.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    // The presenter ends the view's refresh or load-more state
                                    // on this empty-result path and when the request fails.
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            } else {
                                mView.showToastMsg(transferBoarRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Undo the increment so the next load-more asks for the same page again.
                        // For example, a failed request for page 3 leaves pageNum at 2. This runs
                        // even when the view is already gone.
                        if (isLoadmore) {
                            pageNum--;
                        }
                        if (null != mView) {
                            // The initial load only has a dialog to hide, while refresh and
                            // load-more must end the view's pull state.
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            } else {
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                            Log.d("错误", throwable.toString());
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg(mView, throwable).logError();
                        }
                    }
                });

    }



    /**
     * Not bound to the lifecycle, so the mView check is what drops late results. On success an
     * empty house list leaves the view unchanged. A non-zero code is logged and shown, while a
     * request error is only logged through the view.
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
     * Queries ear numbers matching earId, passing the fixed arguments "0" and "1", and hands any
     * matches to the view's fuzzy search. Request errors are ignored.
     */
    @Override
    public void getEarId(String earId) {
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "0", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
                        // 页面已销毁时忽略结果
                        if (null == mView) {
                            return;
                        }
                        if (TextUtils.equals("0",queryEarNumBean.getCode())){
                            mView.initFuzzySearch(queryEarNumBean.getResource());
                        }else {
                            mView.showToastMsg(queryEarNumBean.getDesc());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called from the constructor, so mService is set before any request method can run.
     */
    private void initService() {
        mService = NetWorkApi.getRecordService();
    }
}
