/*
 * Fetches a paged record list from RecordService.getCspResultRecord for one farm and feeds it to
 * the contract view, along with pig-house and ear-number lookups for its filters. The constructor
 * registers this presenter on the view and takes the fragment lifecycle transformer. initData must
 * run before any request, because every call sends the login token and farm id it stores. Requests
 * run on the io scheduler and deliver on the Android main thread. Callbacks check mView for null,
 * so results that arrive after onDestroy are dropped, and pageNum holds the list's page position
 * between calls.
 */
package com.garbedor.zzhopen.record.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.record.CspResultBean;
import com.garbedor.zzhopen.data.source.remote.record.RecordService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.record.contract.BmodeUltrasoundContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BmodeUltrasoundPresenter implements BmodeUltrasoundContract.Presenter {
    private BmodeUltrasoundContract.View mView;
    /**
     * Taken from the view once at construction; only the list request composes it, so the
     * pig-house and ear-number requests are not bound to it.
     */
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private RecordService mService;
    private String mLoginToken;
    private String mPigfarmId;
    /**
     * Page sent with the next list request: 1 for a first load or refresh, raised by one per
     * load-more and lowered again when that load-more fails.
     */
    private int pageNum = 1;
    private String mStartTime, mEndTime;

    /**
     * setPresenter runs before getFragmentLifecycle is read, and initService fills mService, which
     * every request method dereferences.
     */
    public BmodeUltrasoundPresenter(Context context, BmodeUltrasoundContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    /**
     * Clears the view so callbacks still in flight return without touching it; the service is
     * cleared too, so no request method may be called after this.
     */
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String mLoginToken, String mPigfarmId) {
        this.mLoginToken = mLoginToken;
        this.mPigfarmId = mPigfarmId;
    }

    /**
     * With neither flag set this is an initial load behind a loading dialog; isRefresh replaces
     * the list and isLoadmore appends the next page. pageSize, earsignal and house go to the
     * service unchanged.
     */
    @Override
    public void getBmodeUltrasoundList(final boolean isRefresh, final boolean isLoadmore, String pageSize, String startTime, String endTime, String earsignal, String house) {

        // A date argument equal to its fixed label text is sent as an empty string, so the label
        // never reaches the service as a date; any other value is sent as given.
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

        // Example: after an initial load pageNum is 1, a load-more sends page 2, and a later
        // refresh sends page 1 again.
        if (isLoadmore) {
            pageNum = ++pageNum;
        } else {
            pageNum = 1;
        }
        // Only the initial load shows the dialog, and the success handler hides it only under the
        // same condition.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        mService.getCspResultRecord(mLoginToken, mPigfarmId, mStartTime, mEndTime, String.valueOf(pageNum), pageSize, earsignal, house)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<CspResultBean>() {
                    @Override
                    public void accept(CspResultBean cspResultBean) throws Exception {
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            // Code "0" marks success; a non-empty resource goes to add, refresh or
                            // init depending on the flags.
                            if (TextUtils.equals("0", cspResultBean.getCode())) {
                                List<CspResultBean.CspResultResourceBean> beans = cspResultBean.getResource();
                                if (beans != null && !beans.isEmpty()) {
                                    if (isLoadmore) {
                                        mView.addBmodeUltrasoundList(beans);
                                    } else if (isRefresh) {
                                        mView.refreshBmodeUltrasoundList(beans);
                                    } else {
                                        mView.initBmodeUltrasoundList(beans);
                                    }
                                } else {
                                    // An empty or null page toasts that there is no more data for
                                    // refresh or load-more, but clears the list on an initial
                                    // load; finishRefreshOrLoadMore is called only on this empty
                                    // path.
                                    if (isLoadmore || isRefresh) {
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    } else {
                                        mView.clearList();
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                }
                            } else {
                                // Any other code shows the server's desc, and a failed load-more
                                // lowers pageNum so the next load-more asks for the same page
                                // again.
                                mView.showToastMsg(cspResultBean.getDesc());
                                if (isLoadmore) {
                                    pageNum--;
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Hides the dialog whatever the flags, shows the generic error string,
                        // undoes a load-more's page increment and logs the throwable through
                        // LogErrorMsg.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            if (isLoadmore) {
                                pageNum--;
                            }
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * Loads the house list for the given type and passes it to initHouseList only when non-empty;
     * an empty list leaves the view as it was, and failures are only logged through the view.
     */
    @Override
    public void getAllPigHouse(String type) {
        mService.getAllPigHouse(mLoginToken, mPigfarmId, type)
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
     * Fuzzy ear-number lookup for name with the fixed arguments "0" and "1"; a "0" code passes the
     * resource to initFuzzySearch, otherwise desc is toasted.
     */
    @Override
    public void getEarId(String name) {
        mService.queryEarNum(mLoginToken, mPigfarmId, name,"0","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    // The Disposable is not kept, so this request is neither cancelled here nor
                    // tied to the lifecycle.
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

                    // Errors are swallowed: the view gets no toast or log.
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

    private void initService() {
        mService = NetWorkApi.getRecordService();
    }

}
