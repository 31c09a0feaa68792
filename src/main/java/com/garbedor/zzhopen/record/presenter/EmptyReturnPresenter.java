/*
 * Loads one chosen kind of sow record page by page, picked by a text flag, and also fetches the
 * pig-house list and ear-number matches used to filter it. The constructor links the view and this
 * presenter. initData must run before any request to set the token and farm id. The list request
 * turns the picked days into full-day time bounds and the flag text into the code the service
 * expects. All replies come back on the main thread and are ignored once onDestroy has cleared
 * mView. pageNum carries the paging position between calls.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.record.EmptyReturnBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.EmptyReturnContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 空怀，流产，返情记录的逻辑处理
 */
public class EmptyReturnPresenter implements EmptyReturnContract.Presenter{

    /**
     * Page last requested: 1 after a plain load or refresh, one more after each load-more, and one
     * less after a failed load-more.
     */
    private int pageNum = 1;
    private String mStartTime;
    private String mEndTime;
    /**
     * Code sent for the record kind, recomputed from the khFlag text on every list request.
     */
    private String mKhFlag;
    private String mLoginToken;
    private String mPigfarmId;

    private Context mContext;
    private EmptyReturnContract.View mView;
    private RecordService mService;
    /**
     * Read from the view once in the constructor and composed into the list request, so that
     * request follows the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;

    /**
     * setPresenter and getFragmentLifecycle are called on the view right away, so view must not be
     * null.
     */
    public EmptyReturnPresenter(Context context, EmptyReturnContract.View view) {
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
        // Request methods must not be called after this, because mService becomes null. Callbacks
        // still pending return early because they check mView.
        mView = null;
        mService = null;
    }

    /**
     * 初始化登录token和猪场Id
     */
    @Override
    public void initData(String loginToken, String pigfarmId) {
        // Every request sends these values, so this must be called before the first one.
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
     * 获取空怀、返情、流产记录
     * @param isRefresh 是否是刷新
     * @param isLoadMore 是否加载更多
     * @param date 开始时间
     * @param date2 结束时间
     */
    @Override
    public void getEmptyReturnList(final boolean isRefresh, final boolean isLoadMore, String pageSize,
                                   String date, String date2, String khFlag,
                                   String pigpenId, String earNum) {

        // Picked days are widened to whole days. A day D is sent as "D 00:00:00" to "D 23:59:59",
        // so records made on the end day are included. The literals 开始日期 and 结束日期 send an empty
        // bound.
        if ("开始日期".equals(date)){
            mStartTime = "";
        }else {
            mStartTime = date + " 00:00:00";
        }
        if ("结束日期".equals(date2)){
            mEndTime = "";
        }else {
            mEndTime = date2 + " 23:59:59";
        }

        // Maps the text to the code sent: 空怀 to "4", 返情 to "2", 流产 to "3". Any other text,
        // including null, sends an empty flag.
        if("空怀".equals(khFlag)){
            mKhFlag = "4";
        } else if ("返情".equals(khFlag)){
            mKhFlag = "2";
        } else if ("流产".equals(khFlag)){
            mKhFlag = "3";
        } else {
            mKhFlag = "";
        }

        // Example: a plain load asks for page 1, and the load-mores after it ask for 2, 3 and so
        // on. A refresh goes back to page 1.
        if (isLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }

        // Only a plain load, with neither flag set, shows the dialog. The success handler hides it
        // for that same case only.
        if (!isLoadMore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // The io scheduler runs the call and the main thread handles the reply. pageNum is turned
        // into a string at this point.
        mService.getEaRecordList(mLoginToken,mPigfarmId,mStartTime,mEndTime,String.valueOf(pageNum),pageSize,
                mKhFlag,pigpenId,earNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<EmptyReturnBean>() {
                    @Override
                    public void accept(EmptyReturnBean emptyReturnBean) throws Exception {
                        if(mView != null){
                            if (!isLoadMore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            // Only code "0" updates the list. Otherwise the reply's desc is shown
                            // and the list stays as it was.
                            if (TextUtils.equals("0",emptyReturnBean.getCode())){
                                // The raw list from getResource goes straight to the view's list
                                // methods.
                                List dataList = emptyReturnBean.getResource();

                                if (dataList != null && !dataList.isEmpty()){
                                    // Load-more appends, refresh replaces, and a plain load sets
                                    // the first rows.
                                    if (isLoadMore) {
                                        mView.addEmptyReturnList(dataList);
                                    } else if (isRefresh) {
                                        mView.refreshEmptyReturnList(dataList);
                                    } else {
                                        mView.initEmptyReturnList(dataList);
                                    }
                                }else{
                                    // With no rows, a plain load empties the shown list, while a
                                    // refresh or load-more keeps it and shows the no-more-data
                                    // prompt.
                                    if (!isLoadMore && !isRefresh) {
                                        mView.clearList();
                                    }else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadMore);
                                }
                            }else{
                                mView.showToastMsg(emptyReturnBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Rolling back a failed load-more lets the next load-more ask for that
                        // page again. For example, a failed page 4 leaves pageNum at 3.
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
     * Fetches the pig houses of the given type for the current farm. The request is not composed
     * with mLifecycle, so only the mView check stops a reply after onDestroy. An empty successful
     * list changes nothing, and failures are only logged through the view.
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
     * Queries ear numbers matching earId within the current farm and passes the matches to the
     * view's fuzzy search. Errors go to an empty onError, so nothing is shown.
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
