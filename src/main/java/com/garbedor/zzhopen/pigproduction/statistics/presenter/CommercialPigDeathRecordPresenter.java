/*
 * Loads paged death records for one pig farm, plus the farm's pig house list, and pushes the
 * results into a View through CommercialPigDeathRecordContract. The constructor registers the
 * presenter with the View and takes the View's lifecycle transformer. initData stores the token
 * and farm id, and start fires both requests, so initData has to run before start or the requests
 * carry null ids. Each request runs on the io scheduler, delivers on the main thread and is bound
 * to the fragment lifecycle. onDestroy drops the View and the service, and every callback checks
 * for a null View before touching it.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.record.PigDeathBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.CommercialPigDeathRecordContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CommercialPigDeathRecordPresenter implements CommercialPigDeathRecordContract.Presenter {
    /**
     * Comes from the View's getFragmentLifecycle and is composed into each request, so a
     * subscription ends with the fragment's lifecycle.
     */
    private final LifecycleTransformer mLifecycle;
    private Context mContext;
    private CommercialPigDeathRecordContract.View mView;
    /**
     * Page to request next: 1 for a fresh load, advanced by one for each load-more and rolled back
     * when that load-more fails.
     */
    private int pageNum = 1;
    //获取生猪详情的总接口
    private PigProductionService mService;
    private String mLoginToken, mPigfarmId;  //用来保存本地读取的登录状态和猪场id


    public CommercialPigDeathRecordPresenter(Context context, CommercialPigDeathRecordContract.View view) {
        this.mContext = context;
        this.mView = view;
        // The View must already be able to accept the presenter and supply its lifecycle
        // transformer while the presenter is being built.
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }


    /**
     * Both requests call showLoadingDialog, and each success callback calls hideLoadingDialog; the
     * record list asks for "50" as shownQuantity.
     */
    @Override
    public void start() {
        //获取所有的猪舍
        getAllPigHouse();
        //请求死亡记录列表
        getDeathRecordList(false, false, "50");
    }

    @Override
    public void onDestroy() {
        // Callbacks still in flight see the null View and return without doing anything.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getDeathRecordList(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {
        // Load-more advances the page and anything else restarts at 1. For example, after a first
        // load of page 1, two load-mores ask for pages 2 and 3, and a refresh goes back to page 1.
        if (isLoadmore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        // Only a plain load, neither refresh nor load-more, shows the dialog, and the success path
        // hides it under the same condition.
        if (!isLoadmore && !isRefresh) {
            mView.showLoadingDialog();
        }
        // Filters are read from the View at call time: status, start and end time, pen name and
        // pen id. These go with the fixed "2-3-4" argument, the page number as text and the
        // requested quantity.
        mService.getCommercialDeathRecordList(mLoginToken, mPigfarmId, "2-3-4", mView.getstatas(), mView.getStartTime(), mView.getEndTime(), mView.getPigpenName(), mView.getPigpenId(), String.valueOf(pageNum), shownQuantity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigDeathBean>() {
                    @Override
                    public void accept(PigDeathBean pigDeathBean) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        if (!isLoadmore && !isRefresh) {
                            mView.hideLoadingDialog();
                        }
                        // A code of "0" means success; any other code shows the server's desc text
                        // instead.
                        if (TextUtils.equals("0", pigDeathBean.getCode())) {
                            List<PigDeathBean.ListBean> list = pigDeathBean.getResource();
                            //判断是否此页没有对应的数据
                            if (list == null || list.isEmpty()) {
                                //若是在加载，必不可能有对应的数据
                                if (isLoadmore || isRefresh) {
                                    mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                } else {
                                    // An empty first page empties the list rather than showing a
                                    // toast, so rows from an earlier query do not remain.
                                    mView.clearList();
                                }
                                // Runs on both branches so the View can end its refresh or
                                // load-more state even when nothing was added.
                                mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                return;
                            }
                            // Load-more appends, refresh replaces, and a plain load initialises
                            // the list.
                            if (isLoadmore) {
                                mView.addDeathRecordPig(list);
                            } else if (isRefresh) {
                                mView.refreshDeathRecordPig(list);
                            } else {
                                mView.initDeathRecordPig(list);
                            }
                        } else {
                            //数据请求不正常，提示异常
                            if (isLoadmore) {
                                // Undoing the increment makes the next load-more ask for the same
                                // page again; a failed request for page 3 leaves pageNum at 2.
                                pageNum--;
                            }
                            mView.showToastMsg(pigDeathBean.getDesc());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView == null) {
                            return;
                        }
                        Log.d("错误", "&&&&" + throwable.toString());
                        if (isLoadmore) {
                            pageNum--;
                        }
                        // Unlike the success path, the error path hides the dialog for every kind
                        // of load.
                        mView.hideLoadingDialog();
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        // LogErrorMsg receives the View and the throwable to record the failure.
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }


    @Override
    public void getAllPigHouse() {
        // onNext hides this dialog again.
        mView.showLoadingDialog();
        mService.getAllPigHouse(mLoginToken, mPigfarmId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Observer<PigHouseListBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PigHouseListBean pigHouseListBean) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoadingDialog();
                        if (TextUtils.equals("0", pigHouseListBean.getCode())) {
                            List<PigHouseListBean.ListBean> list = pigHouseListBean.getList();
                            // An empty house list shows a toast and leaves the View's house list
                            // untouched.
                            if (!list.isEmpty()) {
                                mView.initHouseList(list);
                            } else {
                                mView.showToastMsg("暂无猪舍");
                            }
                        } else {
                            mView.showToastMsg(pigHouseListBean.getDesc());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView == null) {
                            return;
                        }
                        mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                        new LogErrorMsg(mView, e).logError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 初始化service
     */
    private void initService() {
        // The service is fetched once at construction; onDestroy sets it to null, so no request
        // can start after that.
        mService = NetWorkApi.getPigProductionService();

    }
}
