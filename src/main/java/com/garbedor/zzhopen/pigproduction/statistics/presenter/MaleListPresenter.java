/*
 * Lists one farm's boars page by page, with optional ear-id and breed filters, and supplies the
 * ear-number matches and breed choices the View uses to build those filters. getSpecificMaleMsg
 * copies the filter values from the View into fields. Every later getAllMaleMsg call, including
 * refresh and load-more, sends those stored values until they are read again. pageNum is shared
 * across calls: a plain load or a refresh restarts it at 1, load-more adds one, and a failed
 * load-more subtracts it again. Every callback checks mView for null, because onDestroy clears it.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigVarietyBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.MaleListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MaleListPresenter implements
        MaleListContract.Presenter {

    /**
     * One-based page number. It persists between calls so that successive load-mores request
     * consecutive pages.
     */
    private int pageNum = 1;

    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Both filters start null and stay null until getSpecificMaleMsg runs, so the first request
     * from start goes out unfiltered.
     */
    private String maleEarId;//要筛选的耳号
    private String maleBreed;//要筛选的品种

    private PigProductionService mService;

    private MaleListContract.View mView;
    private Context mContext;
    /**
     * Read from the View in the constructor; none of the request chains in this class compose it.
     */
    private final LifecycleTransformer mLifecycle;

    public MaleListPresenter(Context context,
                             MaleListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // The first load asks for 50 rows per page as a plain load, which shows the loading
        // dialog.
        getAllMaleMsg(false, false, "50");
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllMaleMsg(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }

        // maleEarId and maleBreed go out with every page request, so paging and refreshing keep
        // whatever filter getSpecificMaleMsg last stored. The other arguments are fixed literals,
        // empty strings or nulls.
        mService.getAllPigMsg(mLoginToken, mPigfarmId, "", "1", "", maleEarId,
                String.valueOf(pageNum), shownQuantity, maleBreed, null, null,
                "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigMsgListBean>() {
                    @Override
                    public void accept(PigMsgListBean pigMsgListBean) throws Exception {
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }

                            if (TextUtils.equals("0", pigMsgListBean.getCode())) {
                                List<PigMsgListBean.ListBean> listBeans = pigMsgListBean.getResource();

                                if (listBeans != null && !listBeans.isEmpty()) {
                                    //有数据，刷新、上拉、普通加载都可
                                    if (isLoadmore) {
                                        mView.addMalePig(listBeans);
                                    } else if (isRefresh) {
                                        mView.refreshChildPig(listBeans);
                                    } else {
                                        // Only the plain load also passes the total from getCount.
                                        // Load-more goes to addMalePig and refresh goes to
                                        // refreshChildPig, with the rows only.
                                        mView.initMaleList(listBeans, pigMsgListBean.getCount());
                                    }

                                } else {
                                    //没数据，刷新、上拉，toast
                                    //普通加载，清空数据
                                    if (!isLoadmore && !isRefresh) {
                                        mView.clearList();
                                    } else {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            } else {
                                // Only load-more moved the page, so only load-more rolls it back.
                                // After a failed request for page 2, pageNum is back at 1 and the
                                // next load-more requests 2 again.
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
                            // The dialog is hidden here whatever the flags are, unlike the success
                            // path, which hides it only for a plain load.
                            mView.hideLoadingDialog();
                            if (isLoadmore) {
                                pageNum--;
                            }
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();

                        }
                    }
                });
    }

    @Override
    public void getSpecificMaleMsg() {
        // The filters are stored before reloading so that later refresh and load-more calls reuse
        // them. The reload starts from page 1 with 20 rows per page, not the 50 used by start.
        maleEarId = mView.getMaleEarId();
        maleBreed = mView.getMaleBreed();
        getAllMaleMsg(false, false, "20");
    }

    @Override
    public void getEarId(String earId) {
        // Sends the typed ear text with two fixed "1" arguments. On code "0" the resource list
        // goes to initFuzzySearch; any other code shows desc.
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "1", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
                        // Returns early once onDestroy has cleared the View.
                        if (mView == null) {
                            return;
                        }

                        if (TextUtils.equals("0",queryEarNumBean.getCode())) {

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

    @Override
    public void getVariety(String pigType) {
        // Loads the breed choices for the given pig type. Code "0" passes the resource to
        // initVariety, and any other code shows the server's desc.
        mService.getVariety(mLoginToken,mPigfarmId,pigType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigVarietyBean>() {
                    @Override
                    public void accept(PigVarietyBean pigVarietyBean) throws Exception {
                        if (mView == null) {
                            return;
                        }

                        if (TextUtils.equals(pigVarietyBean.getCode(),"0")){
                            mView.initVariety(pigVarietyBean.getResource());
                        }else {
                            mView.showToastMsg(pigVarietyBean.getDesc());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Returns early once onDestroy has cleared the View; otherwise it shows
                        // the generic message and hands the throwable to LogErrorMsg.
                        if (mView == null) {
                            return;
                        }
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();

                    }
                });
    }

    /**
     * Called once, from the constructor; onDestroy nulls the reference again.
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
