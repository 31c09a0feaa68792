/*
 * Loads sow transfer records page by page, filtered by type, in and out farms, in and out pens,
 * dates and ear number. It also loads the farm list and pig-house list the view offers as filter
 * choices, and ear-number matches. The constructor links the view and this presenter, and initData
 * must follow to set the token and the farm id that the transfer and ear queries send. The farm
 * and house lookups take their own ids instead. Replies are handled on the main thread, and each
 * handler does nothing once onDestroy has cleared mView. pageNum is the paging state kept between
 * list calls.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigFarmBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.record.PigTransferBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.SowPigTransferContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 母猪转入转出记录的逻辑处理
 */
public class SowPigTransferPresenter implements SowPigTransferContract.Presenter{

    /**
     * Page last requested. A plain load or refresh sets it to 1, a load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    private String mLoginToken;
    private String mPigfarmId;

    private Context mContext;
    private SowPigTransferContract.View mView;
    private RecordService mService;
    /**
     * Read once from the view and composed into the list, farm and house requests so they follow
     * the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * The view must not be null, because setPresenter and getFragmentLifecycle are called on it
     * immediately.
     */
    public SowPigTransferPresenter(Context context, SowPigTransferContract.View view) {
        this.mContext = context;
        this.mView = view;
        this.mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    /**
     * 初始化记录服务
     */
    private void initService() {
        mService = NetWorkApi.getRecordService();
    }

    /**
     * 释放控件，防止内存泄漏
     */
    @Override
    public void onDestroy() {
        // After this, mService is null and the request methods must not be called. Replies already
        // on their way see mView as null and stop.
        mView = null;
        mService = null;
    }

    /**
     * 初始化登录token和猪场Id
     */
    @Override
    public void initData(String loginToken, String pigfarmId) {
        // Must run before getPigTransferList or getEarId, because both send these values.
        // getPigFarm and getAllPigHouse take their ids as arguments instead.
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    @Override
    public void start() {

    }

    /**
     * 获取母猪转入转出记录
     * @param isRefresh 是否刷新
     * @param isLoadMore 是否加载更多
     * @param transferType 转移类型
     * @param inPigfarmId 转入猪场Id
     * @param outPigfarmId 转出猪场Id
     * @param date 开始时间
     * @param date2 结束时间
     * @param inPigpenId 转入猪舍Id
     * @param outPigpenId 转出猪舍Id
     * @param earNum 耳号
     */
    @Override
    public void getPigTransferList(final boolean isRefresh, final boolean isLoadMore, String transferType,
                                   String inPigfarmId, String outPigfarmId, String date, String date2,
                                   String inPigpenId, String outPigpenId, String earNum) {

        // The time bounds are local to this call here, not kept in fields.
        String startTime;
        String endTime;
        // The literals 开始日期 and 结束日期 become empty bounds. Any other value is sent unchanged, with
        // no time of day added.
        if ("开始日期".equals(date)){
            startTime = "";
        }else {
            startTime = date;
        }
        if ("结束日期".equals(date2)){
            endTime = "";
        }else {
            endTime = date2;
        }

        // Example: a plain load asks for page 1, the next two load-mores ask for pages 2 and 3,
        // and a refresh goes back to 1.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        // The dialog appears only for a plain load. Its success path hides it under the same
        // condition.
        if (!isLoadMore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // Sends the farm from initData together with the in and out farm and pen filters. The view
        // gives no page size, so a fixed "50" is sent next to the page number.
        mService.getPigTransfer(mLoginToken,mPigfarmId,transferType,inPigfarmId,outPigfarmId,
                startTime,endTime,inPigpenId,outPigpenId,"50",String.valueOf(pageNum),earNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigTransferBean>() {
                    @Override
                    public void accept(PigTransferBean pigTransferBean) throws Exception {
                        if (mView != null){
                            if (!isLoadMore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            // Only code "0" updates the list. Any other code shows the reply's
                            // desc and leaves the list alone.
                            if (TextUtils.equals("0",pigTransferBean.getCode())){
                                List<PigTransferBean.ResourceBean> dataList = pigTransferBean.getResource();

                                // Load-more appends, refresh replaces, and a plain load sets the
                                // first rows.
                                if (dataList != null && !dataList.isEmpty()){
                                    if (isLoadMore) {
                                        mView.addPigTransferList(dataList);
                                    } else if (isRefresh) {
                                        mView.refreshPigTransferList(dataList);
                                    } else {
                                        mView.initPigTransferList(dataList);
                                    }
                                }else{
                                    // A refresh or load-more that returns no rows keeps the
                                    // current list and shows the no-more-data prompt. A plain load
                                    // with no rows clears the list.
                                    if (isRefresh || isLoadMore){
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }else {
                                        mView.clearList();
                                    }
                                    // Only this empty branch tells the view its refresh or
                                    // load-more has ended.
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                                }
                            }else{
                                mView.showToastMsg(pigTransferBean.getDesc());
                            }
                        }
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Undoing the increment makes the failed page the one asked for again. For
                        // example, a failed page 2 leaves pageNum at 1. This happens even if mView
                        // is already null.
                        if (isLoadMore) {
                            pageNum--;
                        }
                        if (mView != null){
                            // Hidden whatever the flags are; the dialog handling does not look at
                            // isRefresh or isLoadMore.
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * Loads the farms for comId, sending the token but not mPigfarmId. The dialog is always shown
     * here and is hidden in both onNext and onError.
     */
    @Override
    public void getPigFarm(String comId) {
        mView.showLoadingDialog();
        mService.getPigfarm(mLoginToken,comId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigFarmBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigFarmBean pigFarmBean) {
                        if (mView != null){
                            mView.hideLoadingDialog();
                            // A non-zero code shows the server's desc instead of a farm list.
                            if (TextUtils.equals("0",pigFarmBean.getCode())){
                                mView.setPigFarmList(pigFarmBean.getList());
                            }else{
                                mView.showToastMsg(pigFarmBean.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null){
                            // Hides the dialog, shows the generic error prompt, and logs the
                            // throwable through the view.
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
     * Loads every pig house of the farm passed in, not mPigfarmId, sending null as the type. The
     * two flags are not used here and are only handed on to initHouseList.
     */
    @Override
    public void getAllPigHouse(String pigfarmId, final boolean haveJzbFlag, final boolean haveXsFlag){
        mView.showLoadingDialog();
        mService.getAllPigHouse(mLoginToken,pigfarmId,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean data) {
                        if (mView != null){
                            mView.hideLoadingDialog();
                            if (TextUtils.equals("0",data.getCode())){
                                List<PigHouseListBean.ListBean> list = data.getList();
                                // A successful but empty list leaves the view's house list as it
                                // was.
                                if (!list.isEmpty()){
                                    mView.initHouseList(list,haveJzbFlag,haveXsFlag);
                                }
                            }else{
                                // A non-zero code shows the reply's desc, and the dialog has
                                // already been hidden above.
                                mView.showToastMsg(data.getDesc());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null){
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
     * Looks up ear numbers matching earId in the farm set by initData and passes them to the
     * view's fuzzy search. The call is not composed with mLifecycle, and its empty onError means a
     * failed lookup shows nothing.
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
