/*
 * Runs the reserve-pig archive screen: a paged pig query filtered by the view's ear id, breed, sex
 * and date range plus a pen id argument, and also deletion, fuzzy ear-number search, the pen list
 * and the variety list. As in the other presenters, the constructor registers with the view,
 * initData must set the token and farm id first, and onDestroy clears the view and service. Only
 * getAllReserveBoar composes the lifecycle transformer. The other requests are not bound to it and
 * rely on their mView null checks. pageNum is shared between calls of getAllReserveBoar and is
 * stepped back whenever a load-more brings no new rows.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigVarietyBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;
import com.garbedor.zzhopen.pigproduction.statistics.contract.ReserveBoarContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @描述 后备猪档案Presenter
 */
public class ReserveBoarPresenter implements ReserveBoarContract.Presenter {

    private Context mContext;
    private ReserveBoarContract.View mView;
    /**
     * Used only by getAllReserveBoar; the other requests here subscribe without it.
     */
    private final LifecycleTransformer mLifecycle;
    private PigProductionService mService;

    private String mLoginToken;
    private String mPigfarmId;

    //当前页码
    private int pageNum = 1;

    public ReserveBoarPresenter(Context context, ReserveBoarContract.View mView) {
        this.mContext = context;
        this.mView = mView;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();

        initService();
    }

    @Override
    public void start() {
        // First load with 50 rows per page and an empty pen id, so no pen filter is given.
        getAllReserveBoar(false, false, "50","");
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        this.mLoginToken = loginToken;
        this.mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllReserveBoar(final boolean isRefresh, final boolean isLoadmore, String shownQuantity, String pigpenId) {
        //页数
        if (isLoadmore) {
            // Refresh and first load reset to page 1; load-more moves on, for example from 2 to 3.
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Only the first load shows the blocking dialog.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        // The filters are read from the view at call time, so changing them in the view and
        // calling again runs a new query; "34" is sent as given, and the empty strings and null
        // fill parameters this screen does not set.
        mService.getAllPigMsg(mLoginToken,mPigfarmId,"","34",pigpenId,mView.getEarId(),String.valueOf(pageNum),shownQuantity,mView.getBreed(),null,mView.getSex(),"",mView.getStartDate(),mView.getEndDate()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(mLifecycle).
                subscribe(new Consumer<PigMsgListBean>() {
                    @Override
                    public void accept(PigMsgListBean pigMsgListBean) throws Exception {
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            // Code "0" marks success; the rows come from getResource.
                            if (TextUtils.equals("0", pigMsgListBean.getCode())) {
                                List<PigMsgListBean.ListBean> pigMsgList = pigMsgListBean.getResource();
                                if (pigMsgList != null && !pigMsgList.isEmpty()) {

                                    if (isLoadmore) {
                                        mView.addReserveBoarPig(pigMsgList);
                                    }else if (isRefresh){
                                        // A refresh replaces the rows through refreshChildPig.
                                        mView.refreshChildPig(pigMsgList);
                                    }else {
                                        // Only the first load also passes the total count from the
                                        // response.
                                        mView.initPigStatisticsList(pigMsgList,pigMsgListBean.getCount());
                                    }
                                } else {

                                    // Empty load-more: stepping back, for example from 3 to 2,
                                    // lets the next load-more ask for page 3 again.
                                    if (isLoadmore) {
                                        pageNum--;
                                    }
                                    // An empty first load clears the list; an empty refresh or
                                    // load-more keeps it and shows the no-more-data prompt.
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    // The view is told to stop its refresh or load-more indicator
                                    // in the empty case only.
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            } else {
                                // A rejected load-more is rolled back the same way, so the page is
                                // retried.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                mView.showToastMsg(pigMsgListBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            // Hidden in every mode, because the error may follow a first load that
                            // showed the dialog.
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
    public void deleteReserveArchives(String earId, final int position) {
        mView.showLoadingDialog();
        // This request is not composed with the lifecycle transformer; a response after onDestroy
        // is dropped only by the mView check.
        mService.getDeleteResult(mLoginToken,mPigfarmId,earId,null).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(usualDescBean.getDesc());
                            if (TextUtils.equals("0", usualDescBean.getCode())){
                                mView.deleteBean(position);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
                            new LogErrorMsg(mView, throwable).logError();
                        }
                    }
                });
    }

    @Override
    public void getEarId(String earId) {
        // Fuzzy search for ear numbers matching earId; "3|4" and "1" are sent as given, and
        // network errors are ignored because onError is empty.
        mService.queryEarNum(mLoginToken, mPigfarmId,earId,"3|4" , "1").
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

    @Override
    public void getPigpen() {
        // Loads the pen list with the argument "5"; the dialog is hidden on either outcome.
        mView.showLoadingDialog();
        mService.getAllPigHouse(mLoginToken, mPigfarmId,"5").
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        if (TextUtils.equals(pigHouseListBean.getCode(), "0")) {
                            // The list is passed as returned, which may be null or empty.
                            mView.initPigpenData(pigHouseListBean.getList());
                        } else {
                            mView.showToastMsg(pigHouseListBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView,throwable).logError();
                    }
                });
    }

    @Override
    public void getVariety(String pigType) {
        // Loads breed options for pigType without a loading dialog; an error only shows a toast
        // and logs the error.
        mService.getVariety(mLoginToken,mPigfarmId,pigType).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<PigVarietyBean>() {
                    @Override
                    public void accept(PigVarietyBean pigVarietyBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        if (TextUtils.equals(pigVarietyBean.getCode(), "0")){
                            mView.initVariety(pigVarietyBean.getResource());
                        }else {
                            mView.showToastMsg(pigVarietyBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView,throwable).logError();
                    }
                });
    }

    private void initService() {
        // One service instance is used by every request until onDestroy clears it.
        mService = NetWorkApi.getPigProductionService();
    }
}
