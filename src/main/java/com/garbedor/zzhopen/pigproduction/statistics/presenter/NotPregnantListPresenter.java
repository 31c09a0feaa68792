/*
 * Drives a paged list of sows that are not pregnant, plus a pig house list and an ear number
 * search for the view. Filters are stored by the setters or copied from the view by
 * getSpecificFemaleMsg, and only take effect on the next getAllFemaleMsg call. That call keeps
 * pageNum as shared state across plain loads, refreshes and load-more calls. It sends one request
 * per call, 50 rows per page, and routes the result to the matching view method. initData should
 * run before start so that every request carries the token and farm id, and all callbacks drop
 * their result once onDestroy has cleared mView.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.NotPregnantListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.NotPregnantListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class NotPregnantListPresenter implements NotPregnantListContract.Presenter {

    private Context mContext;
    private NotPregnantListContract.View mView;
    private PigProductionService mService;

    /**
     * Ear number filter. It is null until getSpecificFemaleMsg copies it from the view, and after
     * that it is sent with every later list request, including refreshes and load-more calls.
     */
    private String felameEarId;

    private String mLoginToken;
    private String mPigfarmId;
    private final LifecycleTransformer mLifecycle;

    private String mDay;

    /**
     * Filters set by setPigState, setDateInterval and setHouseId; storing them sends no request,
     * so the list only changes on the next getAllFemaleMsg call.
     */
    private String mState;
    private String mStartDate;
    private String mEndDate;
    private String mHouseId;

    //当前是第几页
    private int pageNum = 1;

    /**
     * Registers itself with the view before asking it for the lifecycle transformer, and fetches
     * the service here so the request methods can use mService; token and farm id stay null until
     * initData.
     */
    public NotPregnantListPresenter(Context context, NotPregnantListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);

        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // Two independent requests, so the list and the house results can arrive in either order.
        getAllFemaleMsg(false, false);
        getAllPigHouse();
    }

    @Override
    public void onDestroy() {
        // Every callback checks mView for null, so a response that arrives after this point is
        // dropped instead of touching a destroyed view.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * 获得所有的猪舍
     */
    @Override
    public void getAllPigHouse() {
        // Fetches houses with a null third argument. Code "0" with a non-empty list fills the
        // view's house list. An empty list is only logged, and any other code is logged and its
        // desc shown as a toast.
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {
                        if (mView == null) return;
                        String code = pigHouseListBean.getCode();
                        String desc = pigHouseListBean.getDesc();
                        if (TextUtils.equals("0", code)) {
                            List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                            if (!list.isEmpty()) {
                                mView.initHouseList(list);
                            } else {
                                mView.logErrorMsg("猪舍集合为空");
                            }
                        } else {
                            mView.logErrorMsg("获取猪舍列表code " + code);
                            mView.showToastMsg(desc);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) return;
                        mView.logErrorMsg("获取猪舍列表 " + throwable);
                    }
                });

    }

    @Override
    public void setDateInterval(String start, String end) {
        mStartDate = start;
        mEndDate = end;
    }

    @Override
    public void setPigState(String state) {
        mState = state;
    }

    @Override
    public void setHouseId(String houseId) {
        mHouseId = houseId;
    }


    /**
     * 分页获取不怀孕母猪列表，每页50条
     */
    @Override
    public void getAllFemaleMsg(final boolean isRefresh, final boolean isLoadmore) {
        // Only a plain load, with both flags false, opens the blocking dialog; the success
        // callback hides it under the same condition.
        if (!isLoadmore && !isRefresh) mView.showLoadingDialog();
        // Load-more advances the page and any other call restarts at 1. For example, after pages 1
        // to 3, load-more requests page 4; if that comes back empty, failing or with a non-zero
        // code, the callbacks move pageNum back to 3.
        if (isLoadmore) {
            pageNum += 1;
        } else {
            pageNum = 1;
        }
        String pageNumString = String.valueOf(pageNum);
        // Page size is fixed at 50 rows.
        String showNumString = String.valueOf(50);
        // Sends every current filter together with the page, and compose ties the subscription to
        // the fragment lifecycle so it ends with the fragment.
        mService.getAllNotPregnantMsg(mLoginToken, mPigfarmId, mStartDate, mEndDate,
                mHouseId, mState, felameEarId, pageNumString, showNumString)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<NotPregnantListBean>() {
                    @Override
                    public void accept(NotPregnantListBean notPregnantListBean) throws Exception {
                        if (mView == null) return;
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        String code = notPregnantListBean.getCode();
                        if (TextUtils.equals("0", code)) {
                            List<NotPregnantListBean.ResourceBean> resource = notPregnantListBean.getResource();
                            // Non-empty rows are appended for load-more, replace the list for
                            // refresh, and on a plain load set up the list together with the total
                            // count. If both flags are true, load-more wins, as it does for
                            // pageNum.
                            if (resource != null && !resource.isEmpty()) {
                                if (isLoadmore) {
                                    mView.addNotPregnantPig(resource);
                                } else if (isRefresh) {
                                    mView.refreshChildPig(resource);
                                } else {
                                    mView.initFemaleList(resource, notPregnantListBean.getCount());
                                }
                            } else {
                                //没有更多了
                                if (isLoadmore) pageNum--;
                                // An empty plain load clears the shown data, while an empty
                                // refresh or load-more shows the no-more-data toast;
                                // finishRefreshOrLoadMore is called only in this empty branch.
                                if (!isLoadmore && !isRefresh) {
                                    mView.clearDate();
                                } else {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                }
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                            }
                        } else {
                            // A non-zero code undoes the page advance so the next load-more asks
                            // for the same page again.
                            if (isLoadmore) pageNum--;
                            mView.showToastMsg(notPregnantListBean.getDesc());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) return;
                        // Hides the dialog even after a refresh or load-more that never opened it,
                        // then rolls back the page and logs the throwable through the view.
                        mView.hideLoadingDialog();
                        if (isLoadmore) pageNum--;
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg<>(mView, throwable).logError();
                    }
                });
    }


    /**
     * 根据耳号查询母猪
     */
    @Override
    public void getSpecificFemaleMsg() {
        // Copies the ear number from the view into the stored filter and reloads as a plain load
        // from page 1.
        felameEarId = mView.getFelameEarId();
        getAllFemaleMsg(false, false);
    }

    @Override
    public void getEarId(String earId) {
        // Runs the ear number lookup used for fuzzy search suggestions. A code "0" result goes to
        // the view, another code shows its desc, and failures reach the empty onError, which
        // leaves the view as it was.
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "0", "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
                        if (mView == null) return;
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

    //初始化服务端口
    private void initService() {
        // Called once from the constructor.
        mService = NetWorkApi.getPigProductionService();
    }

}
