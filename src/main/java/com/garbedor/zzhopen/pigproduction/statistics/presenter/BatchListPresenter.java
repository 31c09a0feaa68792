/*
 * Presents paged statistics lists for fatten, piglet and care-record data, plus pig-house and
 * batch lookups for the filters, all through PigProductionService. Every request runs on the io
 * scheduler and delivers its result on the Android main thread. All requests except getBatch are
 * also composed with the fragment lifecycle transformer taken from the view. The three paged
 * queries share one pageNum counter: load-more advances it, any other call resets it to 1, and a
 * failed load-more steps it back. initData must run before any request, because the token and farm
 * id go out with each call.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryBatchBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryCareRecordBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryFattenBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryPigletBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.BatchListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BatchListPresenter implements BatchListContract.Presenter{
    private Context mContext;
    private BatchListContract.View mView;
    private PigProductionService mService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * A 1-based page index shared by queryFatten, queryPiglet and queryCareRecord. It is sent as a
     * string, so a load-more continues from the page reached by whichever of the three ran last.
     */
    private int pageNum = 1;
    /**
     * A raw LifecycleTransformer, so one instance can be composed into streams of any response
     * type.
     */
    private final LifecycleTransformer mLifecycle;

    public BatchListPresenter(Context context,BatchListContract.View mView){
        this.mContext = context;
        this.mView = mView;
        // The presenter registers with the view and then reads its lifecycle transformer, so the
        // view must be able to return getFragmentLifecycle when the presenter is built.
        this.mView.setPresenter(this);
        this.mLifecycle = this.mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // After this, callbacks find mView null and skip their UI work. The query methods use
        // mView and mService without a check, so they must not be called afterwards.
        mView=null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        // Both values stay null until this runs, and each service call reads them.
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    @Override
    public void queryFatten(final boolean isRefresh, final boolean isLoadmore, String shownQuantity, String startTime, String endTime, String pigpenId, String batch) {
        // Example: a first load sets pageNum to 1, and two load-mores take it to 3. If page 3
        // fails, it drops back to 2, so the next load-more asks for page 3 again.
        if(isLoadmore){
            pageNum ++;
        }else{
            pageNum = 1;
        }
        // Only a first load opens the dialog. Refresh and load-more rely on the list's own
        // indicators, which the view closes through finishRefreshOrLoadMore on the paths that call
        // it.
        if(!isLoadmore && !isRefresh){
            mView.showLoadingDialog();
        }
        // The request goes out on the io scheduler, and the result returns on the main thread
        // because the consumers touch views. compose(mLifecycle) lets the fragment lifecycle end
        // the subscription.
        mService.queryFatten(this.mLoginToken,this.mPigfarmId,batch,pigpenId,startTime,endTime,shownQuantity,String.valueOf(pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<QueryFattenBean>() {
                    @Override
                    public void accept(QueryFattenBean queryFattenBean) throws Exception {
                        if(mView!=null){
                            //如果重复点击刷新或重新加载，不会去改变正在加载的状态
                            if(!isLoadmore && !isRefresh){
                                mView.hideLoadingDialog();
                            }
                            // The server reports success with the code "0". TextUtils.equals
                            // treats a null code as a mismatch, so a null code takes the
                            // error-message branch.
                            if(TextUtils.equals("0",queryFattenBean.getCode())){
                                List<QueryFattenBean.ResourcesBean> resources = queryFattenBean.getResources();
                                // A null or empty list on a first load empties the view's list. On
                                // refresh or load-more, the existing rows stay and only the
                                // no-more-data toast appears.
                                if(resources==null || resources.isEmpty()){
                                    if(!isLoadmore && !isRefresh){
                                        mView.clearList();
                                    }else{
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                                }else{
                                    // Rows go to the view by mode: appended for load-more,
                                    // replacing the list for refresh, and as the initial list
                                    // otherwise.
                                    if(isLoadmore){
                                        mView.addGrowFatList(resources);
                                    }else if(isRefresh){
                                        mView.refreshGrowFatList(resources);
                                    }else{
                                        mView.initGrowFatList(resources);
                                    }
                                }
                            }else{
                                // A rejected load-more steps back the page it advanced, so the
                                // same page number is requested next time.
                                if(isLoadmore){
                                    pageNum --;
                                }
                                mView.showToastMsg(queryFattenBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The page step-back runs even when the view is gone. Hiding the dialog,
                        // closing the indicators, the toast and logging need a live view.
                        if(isLoadmore){
                            pageNum --;
                        }
                        if(mView!=null){
                            mView.hideLoadingDialog();
                            mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void queryPiglet(final boolean isRefresh, final boolean isLoadmore, String shownQuantity, String startTime, String endTime, String pigpenId, String batch) {
        if(isLoadmore){
            pageNum ++;
        }else{
            pageNum = 1;
        }
        if(!isLoadmore && !isRefresh){
            mView.showLoadingDialog();
        }
        mService.queryPiglet(this.mLoginToken,this.mPigfarmId,pigpenId,startTime,endTime,shownQuantity,String.valueOf(pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<QueryPigletBean>() {
                    @Override
                    public void accept(QueryPigletBean queryPigletBean) throws Exception {
                        if(mView!=null){
                            //如果重复点击刷新或重新加载，不会去改变正在加载的状态
                            if(!isLoadmore && !isRefresh){
                                mView.hideLoadingDialog();
                            }
                            if(TextUtils.equals("0",queryPigletBean.getCode())){
                                List<QueryPigletBean.ResourcesBean> resources = queryPigletBean.getResources();
                                if(resources==null || resources.isEmpty()){
                                    if(!isLoadmore && !isRefresh){
                                        mView.clearList();
                                    }else{
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                                }else{
                                    if(isLoadmore){
                                        mView.addPigletList(resources);
                                    }else if(isRefresh){
                                        mView.refreshPigletList(resources);
                                    }else{
                                        mView.initPigletList(resources);
                                    }
                                }
                            }else{
                                if(isLoadmore){
                                    pageNum --;
                                }
                                mView.showToastMsg(queryPigletBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(isLoadmore){
                            pageNum --;
                        }
                        if(mView!=null){
                            mView.hideLoadingDialog();
                            mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void queryCareRecord(final boolean isRefresh, final boolean isLoadmore, String shownQuantity, String startTime, String endTime, String pigpenId, String batch) {
        if(isLoadmore){
            pageNum ++;
        }else{
            pageNum = 1;
        }
        if(!isLoadmore && !isRefresh){
            mView.showLoadingDialog();
        }
        mService.queryCareRecord(this.mLoginToken,this.mPigfarmId,pigpenId,startTime,endTime,shownQuantity,String.valueOf(pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<QueryCareRecordBean>() {
                    @Override
                    public void accept(QueryCareRecordBean queryCareRecordBean) throws Exception {
                        if(mView!=null){
                            //如果重复点击刷新或重新加载，不会去改变正在加载的状态
                            if(!isLoadmore && !isRefresh){
                                mView.hideLoadingDialog();
                            }
                            if(TextUtils.equals("0",queryCareRecordBean.getCode())){
                                List<QueryCareRecordBean.ResourcesBean> resources = queryCareRecordBean.getResources();
                                if(resources==null || resources.isEmpty()){
                                    if(!isLoadmore && !isRefresh){
                                        mView.clearList();
                                    }else{
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                                }else{
                                    if(isLoadmore){
                                        mView.addCareList(resources);
                                    }else if(isRefresh){
                                        mView.refreshCareList(resources);
                                    }else{
                                        mView.initCareList(resources);
                                    }
                                }
                            }else{
                                if(isLoadmore){
                                    pageNum --;
                                }
                                mView.showToastMsg(queryCareRecordBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(isLoadmore){
                            pageNum --;
                        }
                        if(mView!=null){
                            mView.hideLoadingDialog();
                            mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getAllPigHouse(String type) {
        mService.getAllPigHouse(this.mLoginToken,this.mPigfarmId,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {
                    // The Disposable is not kept; only mLifecycle can end this subscription early.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if(mView!=null){
                            if(TextUtils.equals("0",pigHouseListBean.getCode())){
                                List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                                if(list!=null && !list.isEmpty()){
                                    mView.initHouseList(list);
                                }else{
                                    mView.clearHouse();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mView!=null){
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,e).logError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getBatch(String batchStr, String pigType) {
        mService.queryBatch(this.mLoginToken,this.mPigfarmId,pigType,batchStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryBatchBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryBatchBean queryBatchBean) {
                        if(mView==null){
                            return;
                        }
                        if(TextUtils.equals("0",queryBatchBean.getCode())){
                            mView.initFuzzySearch(queryBatchBean.getResource());
                        }else{
                            mView.showToastMsg(queryBatchBean.getDesc());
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
     * Runs from the constructor, so the service exists before any request; onDestroy sets it back
     * to null.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
