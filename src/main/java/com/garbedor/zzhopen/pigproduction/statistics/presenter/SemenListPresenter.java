/*
 * Loads the paged boar semen collection records, filtered by a male ear id and a start and end
 * date. The date range comes from initData, or from the view through getSpecificSemenMsg. If
 * initData leaves the start date, end date and record flag all empty, start queries from today's
 * midnight to now. getAllSemenMsg pages like the other presenters, and a null mView in its
 * callbacks means onDestroy has already run. getEarId feeds the view's fuzzy ear-number search.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.SemenListBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.SemenListContract;
import com.garbedor.zzhopen.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @描述 公猪精液采集统计Presenter
 */
public class SemenListPresenter implements SemenListContract.Presenter {

    private Context mContext;
    private SemenListContract.View mView;
    private PigProductionService mService;
    private final LifecycleTransformer mLifecycle;
    /**
     * Scratch values holding midnight of the current day, rebuilt by start and by
     * getSpecificSemenMsg each time they need a default start.
     */
    Date zero;
    Calendar calendar;

    private String mLoginToken;
    private String mPigfarmId;

    //当前页码
    private int pageNum = 1;

    /**
     * Stays null until getSpecificSemenMsg reads it from the view, so the first query has no ear
     * filter.
     */
    private String mMaleEarId;
    //查询开始时间
    private String mStartDate;
    //查询结束时间
    private String mEndDate;
    /**
     * Read only by start: a non-empty flag skips the default date range even when both dates are
     * empty.
     */
    private String recordFlag;

    public SemenListPresenter(Context context, SemenListContract.View mView) {

        this.mContext = context;
        this.mView = mView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        //未指定查询条件时默认查询当天
        if (TextUtils.isEmpty(mStartDate) && TextUtils.isEmpty(mEndDate) && TextUtils.isEmpty(recordFlag)) {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            zero = calendar.getTime();
            mStartDate = TimeUtils.getSpecificDateString(zero);
            mEndDate = TimeUtils.getSpecificDateString(new Date());

        }
        // The query always starts from page 1.
        getAllSemenMsg(false, false, "50");
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId, String startTime, String endTime, String recordFlag) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
        this.mStartDate = startTime;
        this.mEndDate = endTime;
        this.recordFlag=recordFlag;
    }

    @Override
    public void getAllSemenMsg(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        //页数
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // The stored filters are sent, so each query reuses the last ear id and date range; the
        // page number goes as a string.
        mService.getSemenRecord(mLoginToken,mPigfarmId,mMaleEarId,null,String.valueOf(pageNum),"50",mStartDate,mEndDate).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Consumer<SemenListBean>() {
                    @Override
                    public void accept(SemenListBean semenListBean) throws Exception {
                        if (mView != null) {
                            // Code "0" marks success.
                            if (TextUtils.equals("0", semenListBean.getCode())) {
                                List<SemenListBean.ResourceBean> semenListBeen = semenListBean.getResource();
                                if (semenListBeen != null && !semenListBeen.isEmpty()) {

                                    // New rows are appended for load-more, replace the list on
                                    // refresh, and start the list on the first load.
                                    if (isLoadmore) {
                                        mView.addSemenPig(semenListBeen);
                                    }else if (isRefresh){
                                        mView.refreshChildPig(semenListBeen);
                                    } else {
                                        mView.initSemenList(semenListBeen);
                                    }
                                } else {
                                    // For an empty result the indicator is stopped first; pageNum
                                    // keeps its value.
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                    // An empty first load clears the list; an empty refresh or
                                    // load-more shows the no-more-data prompt.
                                    if (!isRefresh && !isLoadmore) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                }
                            } else {
                                // A rejected load-more is rolled back so that the same page is
                                // asked for next time.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                mView.showToastMsg(semenListBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // A failure rolls back a load-more page and logs the error through
                            // LogErrorMsg.
                            mView.hideLoadingDialog();
                            if (isLoadmore) {
                                pageNum--;
                            }
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getSpecificSemenMsg() {
        // The filters are read from the view and stored, so later refreshes and load-mores reuse
        // them.
        mMaleEarId = mView.getMaleEarId();
        if (!TextUtils.isEmpty(mView.getStartDate())) {
            // A chosen start date is converted with TimeUtils.getWantDate using the "yyyy-MM-dd
            // HH:mm:ss" pattern; an empty one falls back to today's midnight, as in start.
            mStartDate = TimeUtils.getWantDate(mView.getStartDate(), "yyyy-MM-dd HH:mm:ss");
        } else {
            calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            zero = calendar.getTime();
            mStartDate = TimeUtils.getSpecificDateString(zero);
        }
        if (!TextUtils.isEmpty(mView.getEndDate())) {
            // A chosen end date goes through TimeUtils.lastHourOfDay; an empty one becomes the
            // current time.
            mEndDate = TimeUtils.lastHourOfDay(mView.getEndDate());
        } else {
            mEndDate = TimeUtils.getSpecificDateString(new Date());
        }
        // Any new filter starts again from page 1 as a first load.
        getAllSemenMsg(false, false, "50");
    }

    @Override
    public void getEarId(String earId) {
        // Fuzzy ear-number search with "1|4" and "1" sent as given; network errors are ignored
        // because onError is empty.
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "1|4", "1").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
                        if (mView == null) {
                            return;
                        }
                        if (TextUtils.equals("0", queryEarNumBean.getCode())) {
                            mView.initFuzzySearch(queryEarNumBean.getResource());
                        } else {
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

    private void initService() {
        // Fetches the shared service used by every request until onDestroy clears it.
        mService = NetWorkApi.getPigProductionService();
    }
}
