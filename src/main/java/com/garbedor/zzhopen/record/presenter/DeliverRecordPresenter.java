/*
 * Loads the records returned by RecordService.getDeliveryRecord page by page and feeds them to the
 * view, along with the pig-house list and ear-number matches the view uses as filters. The
 * constructor links the view and this presenter. initData must then supply the login token and
 * farm id that every request sends. onDestroy drops the view and the service. Each request runs on
 * the io scheduler and is handled on the main thread, and every handler checks mView first so that
 * a reply arriving after onDestroy does nothing. pageNum is the only paging state kept across
 * calls.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.record.DeliverRecordBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.DeliverRecordContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DeliverRecordPresenter implements DeliverRecordContract.Presenter{

    /**
     * Page last requested. It starts at 1, goes up on each load-more, goes back to 1 on any other
     * load, and goes down again when a load-more fails or comes back empty.
     */
    private int pageNum = 1;
    /**
     * Start and end bounds of the latest list request; empty when no date was chosen.
     */
    private String mStartTime;
    private String mEndTime;
    private String mLoginToken;
    private String mPigfarmId;

    private Context mContext;
    private DeliverRecordContract.View mView;
    private RecordService mService;
    /**
     * Read from the view once; composing it into a request binds that request to the fragment's
     * lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * The view must not be null, because setPresenter and getFragmentLifecycle are both called on
     * it before anything else.
     */
    public DeliverRecordPresenter(Context context,DeliverRecordContract.View view){
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    /**
     * 释放控件，防止内存泄漏
     */
    @Override
    public void onDestroy() {
        // No request method may be called after this, because mService is null. Replies still in
        // flight see mView as null and return.
        mView = null;
        mService = null;
    }

    /**
     * 初始化登录token和猪场Id
     */
    @Override
    public void initData(String loginToken, String pigfarmId) {
        // Must run before any request, because every call sends these two values.
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    /**
     * 初始化记录服务
     */
    private void initService() {
        mService = NetWorkApi.getRecordService();
    }

    @Override
    public void start() {

    }

    /**
     * 分页获取记录列表
     * @param isRefresh 是否是刷新
     * @param isLoadMore 是否加载更多
     * @param date 开始时间
     * @param date2 结束时间
     */
    @Override
    public void getDeliverRecordList(final boolean isRefresh, final boolean isLoadMore, String pageSize,
                                     String date, String date2,String pigpenId, String earNum) {

        // The literal 开始日期 is sent as an empty start bound, and 结束日期 likewise as an empty end
        // bound. Any other value, including null, is sent as it is.
        if ("开始日期".equals(date)){
            mStartTime = "";
        }else {
            mStartTime = date;
        }
        if ("结束日期".equals(date2)){
            mEndTime = "";
        }else {
            mEndTime = date2;
        }

        // Example: a plain load sets pageNum to 1, and two load-mores then ask for pages 2 and 3.
        // A refresh sets it back to 1.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        // Only a plain load, with neither flag set, shows the dialog, and only that case hides it
        // on success below.
        if (!isLoadMore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // pageNum is read here, so the page sent is the one just set above. The io and main-thread
        // schedulers keep the network call off the UI thread.
        mService.getDeliveryRecord(mLoginToken, mPigfarmId,pigpenId,earNum,String.valueOf(pageNum),pageSize,
            null,mStartTime,mEndTime, "1","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DeliverRecordBean>() {
                    @Override
                    public void accept(DeliverRecordBean deliverRecordBean) throws Exception {
                        if(mView != null){
                            if (!isLoadMore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            // Only code "0" puts rows in the list. Any other code just shows the
                            // reply's desc and leaves the list as it is.
                            if (TextUtils.equals("0",deliverRecordBean.getCode())){
                                List<DeliverRecordBean.ListBean> dataList = deliverRecordBean.getList();

                                if (dataList != null && !dataList.isEmpty()){
                                    // Load-more appends, refresh replaces, and a plain load fills
                                    // the list for the first time.
                                    if (isLoadMore) {
                                        mView.addDeliverRecordList(dataList);
                                    } else if (isRefresh) {
                                        mView.refreshDeliverRecordList(dataList);
                                    } else {
                                        mView.initDeliverRecordList(dataList);
                                    }
                                }else{
                                    // An empty plain load clears the shown list. An empty refresh
                                    // or load-more keeps the list and shows the no-more-data
                                    // prompt.
                                    if (!isLoadMore && !isRefresh) {
                                        mView.clearList();
                                    }else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                        // Undoing the increment makes the next load-more ask for
                                        // the same page again. For example, an empty page 3 leaves
                                        // pageNum at 2.
                                        if (isLoadMore) {
                                            pageNum--;
                                        }
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                                }
                            }else{
                                mView.showToastMsg(deliverRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load-more rolls back the same way, so the page is retried next
                        // time. This happens even when mView is already gone.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        if(mView != null){
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * Fetches the pig houses of the given type for the current farm. The request is not bound to
     * mLifecycle, so only the mView check guards against a late reply. Failures are logged through
     * the view and not shown as a toast.
     */
    @Override
    public void getAllPigHouse(String type) {

        mService.getAllPigHouse(mLoginToken,mPigfarmId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean data) throws Exception {
                        if (mView != null){
                            String code = data.getCode();
                            String desc = data.getDesc();

                            if (TextUtils.equals("0",code)){
                                List<PigHouseListBean.ListBean> list = data.getList();
                                // A successful but empty list leaves the view's house list
                                // unchanged.
                                if (!list.isEmpty()){
                                    mView.initHouseList(list);
                                }
                            }else{
                                mView.logErrorMsg("获取猪舍列表code " + code);
                                mView.showToastMsg(desc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null){
                            mView.logErrorMsg("获取猪舍列表 " + throwable);
                        }
                    }
                });
    }

    /**
     * Looks up ear numbers matching earId and hands them to the view's fuzzy search. onError does
     * nothing, so a failed lookup shows and logs nothing.
     */
    @Override
    public void getEarId(String earId) {
        mService.queryEarNum(mLoginToken,mPigfarmId,earId,"0","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean earNumBean) {
                        if (mView == null){
                            return;
                        }

                        if (TextUtils.equals("0",earNumBean.getCode())){
                            mView.initFuzzySearch(earNumBean.getResource());
                        }else {
                            mView.showToastMsg(earNumBean.getDesc());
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

}
