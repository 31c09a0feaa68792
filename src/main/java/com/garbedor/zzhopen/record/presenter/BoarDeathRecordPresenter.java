/*
 * Fetches a paged death-record list through RecordService.getBoarDeathRecordList and feeds it to
 * the contract view. Pig-house lookups come from PigProductionService and ear-number lookups from
 * RecordService. The constructor registers the presenter on the view, takes its fragment lifecycle
 * transformer and creates both services, and initData must supply the token and farm id before any
 * request. Besides its arguments, the list request reads status, pen name and pen id from the view
 * at the moment it is built. Every callback checks mView for null, so results after onDestroy are
 * dropped.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.BoarDeathRecordContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BoarDeathRecordPresenter implements BoarDeathRecordContract.Presenter {

    private BoarDeathRecordContract.View mView;
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private RecordService mService;
    /**
     * Used only by getAllPigHouse; every other request goes through mService.
     */
    private PigProductionService mProductionService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Page sent with the next list request; it is reset to 1 unless loading more and raised by one
     * per load-more, and nothing in this class lowers it.
     */
    private int pageNum = 1;
    private String startTime,endTime;

    public BoarDeathRecordPresenter(Context context, BoarDeathRecordContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    /**
     * Drops the view so in-flight callbacks return early; mService is cleared while
     * mProductionService is kept.
     */
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    /**
     * Stores the token and farm id that every request sends; it must run before the first request.
     */
    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
        startTime=startTime;
        endTime=endTime;
    }

    /**
     * isRefresh replaces the list, isLoadmore appends the next page, and neither flag means an
     * initial load behind the loading dialog. startTime, endTime, shownQuantity and earnum are
     * sent as received, with no label filtering.
     */
    @Override
    public void getBoarDeathRecordList(final boolean isRefresh, final boolean isLoadmore, String shownQuantity, String startTime, String endTime,String earnum) {
        // Example: an initial load sends page 1, two load-mores send pages 2 and 3, and a refresh
        // resets to 1.
        if (isLoadmore) {
            pageNum = ++pageNum;
        } else {
            pageNum = 1;
        }
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        // The fixed "0-1-3-4" argument and the view's status, pen name and pen id go along with
        // the paging values; compose binds the request to the fragment lifecycle.
        mService.getBoarDeathRecordList(mLoginToken, mPigfarmId,"0-1-3-4",mView.getstatas(),startTime,endTime, mView.getPigpenName(), mView.getPigpenId(),
                String.valueOf(pageNum), shownQuantity, earnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigDeathBean>() {
                    @Override
                    public void accept(PigDeathBean deathRecordListBean) throws Exception {
                        if (mView != null){
                            // Only an initial load showed the dialog, so only then is it hidden on
                            // success.
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            if (TextUtils.equals("0", deathRecordListBean.getCode())) {
                                List<PigDeathBean.ListBean> deathRecordList = deathRecordListBean.getResource();
                                // A non-empty resource goes to add, refresh or init by the flags;
                                // a null or empty one toasts no more data for refresh or
                                // load-more, clears the list on an initial load, and then ends the
                                // refresh or load-more state.
                                if (deathRecordList!= null && !deathRecordList.isEmpty()) {
                                    if (isLoadmore) {
                                        mView.addDeathRecordPig(deathRecordList);
                                    } else if (isRefresh) {
                                        mView.refreshDeathRecordPig(deathRecordList);
                                    } else {
                                        mView.initDeathRecordPig(deathRecordList);
                                    }
                                } else {
                                    if (isLoadmore || isRefresh){
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }else {
                                        mView.clearList();
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh,isLoadmore);
                                }
                            } else {
                                // A non-"0" code only shows desc; pageNum keeps the value this
                                // call set.
                                mView.showToastMsg(deathRecordListBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hides the dialog whatever the flags, shows the generic error text and
                        // logs the throwable.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * Loads houses for the given type from the production service: a non-empty list fills the
     * view, an empty one calls clearHouse, and any other code is logged and its desc toasted;
     * failures are only logged.
     */
    @Override
    public void getAllPigHouse(String type) {
        mProductionService.getAllPigHouse(mLoginToken, mPigfarmId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                        if (mView != null) {
                            String code = pigHouseListBean.getCode();
                            String desc = pigHouseListBean.getDesc();
                            if (TextUtils.equals("0", code)) {
                                List<PigHouseListBean.ListBean> pigHouseList = pigHouseListBean.getList();
                                if (!pigHouseList.isEmpty()) {
                                    mView.initHouseList(pigHouseList);
                                }else {
                                    mView.clearHouse();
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
                        if (mView != null) {
                            mView.logErrorMsg("获取猪舍列表 " + throwable);
                        }
                    }
                });
    }

    /**
     * Fuzzy lookup for earId with the fixed arguments "0|1|3|4" and "1"; a "0" code passes the
     * resource to initFuzzySearch and any other code toasts desc.
     */
    @Override
    public void getEarId(String earId) {
        mService.queryEarNum(mLoginToken, mPigfarmId, earId,"0|1|3|4","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    // The Disposable is discarded, so this request is not bound to the lifecycle
                    // and cannot be cancelled here.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryEarNumBean queryearnumbean) {
                        if (mView == null) {
                            return;
                        }
                        if (TextUtils.equals("0", queryearnumbean.getCode())) {
                           mView.initFuzzySearch(queryearnumbean.getResource());
                        } else {
                           mView.showToastMsg(queryearnumbean.getDesc());
                        }
                    }

                    // Errors are ignored; the view receives nothing.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void start() {
    }

    /**
     * Runs in the constructor, so both services exist before any request.
     */
    private void initService() {
        mService = NetWorkApi.getRecordService();
        mProductionService = NetWorkApi.getPigProductionService();
    }

}
