/*
 * Drives the sow record list screen. It loads records page by page, filtered by the pen type, pen
 * id, ear number, state and parity that the view currently reports. Three lookups fill the filter
 * controls: the parity list, the pig houses of a given type, and a fuzzy ear-number search. start
 * loads a first page of 50, so initData must be called before it. On a successful response the two
 * mode flags choose whether the view initializes, refreshes or appends its list. A failed
 * load-more steps the page number back so that the next load-more asks for the same page again.
 * The paged and parity requests use the view's lifecycle transformer, but the house and ear-number
 * requests are not bound to it. onDestroy nulls the view, and every callback checks for that.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FemaleParityBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigMsgListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.pigproduction.QueryEarNumBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.FemaleListContract;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 母猪档案展示列表Presenter
 */

public class FemaleListPresenter implements FemaleListContract.Presenter {
    /**
     * Used only to resolve string resources for toasts.
     */
    private Context mContext;
    private FemaleListContract.View mView;
    private PigProductionService mService;
    private String mLoginToken, mPigfarmId;//token,猪场id
    /**
     * Incremented before a load-more request, reset to 1 for any other call, and decremented again
     * when a load-more fails.
     */
    private int pageNum = 1;//页码
    private final LifecycleTransformer mLifecycle;//这货用来自动结束订阅的网络请求
    /**
     * Read again from the view at the start of every paged load, so a changed ear number takes
     * effect on the next request.
     */
    private String felameEarId;//耳号由fragment传进来的

    /**
     * Registers with the view and takes its lifecycle transformer before the service is created.
     */
    public FemaleListPresenter(Context context, FemaleListContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // Both flags are false, so this takes the initial-load path, which ends in initFemaleList
        // together with the total count.
        getAllFemaleMsg(false, false, "50");//默认加载50条数据
    }

    @Override
    public void onDestroy() {
        // Pending callbacks see the null view and skip their work.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        // Until this runs, the token and farm id are null when requests are built.
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllFemaleMsg(final boolean isRefresh, final boolean isLoadmore, String shownQuantity) {//获取所有的母猪的方法
        // Every mode shows the loading dialog here, and both callbacks hide it again.
        mView.showLoadingDialog();
        // For example, load-more with pageNum 2 requests page 3, while refresh or the initial load
        // requests page 1.
        if (isLoadmore) {//继续加载
            ++pageNum;
        } else {//初始化
            pageNum = 1;
        }
        // The other filters are likewise read from the view at request time rather than cached.
        felameEarId = mView.getFelameEarId();
        // 根据耳号、猪圈类型、猪圈、状态和胎次分页获取母猪档案
        mService.getAllPigMsg(mLoginToken, mPigfarmId,
                mView.getPigpenType(),
                "0",
                mView.getPigpenId(),
                felameEarId,
                String.valueOf(pageNum),
                shownQuantity, null,
                mView.getState(),
                null,
                mView.getParty(),
                "",
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<PigMsgListBean>() {
                    @Override
                    public void accept(PigMsgListBean pigMsgListBean) throws Exception {
                        if (mView != null) {
                            // The dialog is hidden before the response code is checked, so it
                            // closes on every outcome.
                            mView.hideLoadingDialog();//结束动画
                            // A code of "0" means success; any other code leads to the page
                            // rollback and a toast with the server's description.
                            if (TextUtils.equals("0", pigMsgListBean.getCode())) {
                                List<PigMsgListBean.ListBean> beans = pigMsgListBean.getResource();
                                // An empty page clears the list on an initial load and shows a
                                // no-more-data toast on refresh or load-more. In both cases the
                                // refresh and load-more indicators are finished.
                                if (beans == null || beans.isEmpty()) {
                                    if (!isLoadmore && !isRefresh) {//清理数据
                                        mView.clearDate();
                                    } else {//或则是刷新
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                } else {
                                    if (isLoadmore) {//添加
                                        mView.addFemaleList(beans);
                                    } else if (isRefresh) {//刷新
                                        mView.refreshFemaleList(beans);
                                    } else {//初始
                                        // Only the initial load passes the response's total count
                                        // along with the records.
                                        mView.initFemaleList(beans, pigMsgListBean.getCount());
                                    }
                                }
                            } else {
                                // For example, a load-more that raised pageNum from 2 to 3 and
                                // then got an error code sets it back to 2, so the next load-more
                                // requests page 3 again.
                                if (isLoadmore) {
                                    pageNum--;
                                }
                                mView.showToastMsg(pigMsgListBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {//错误回调
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (isLoadmore) {
                                // The same rollback is applied on a network failure, so the failed
                                // page is retried on the next load-more.
                                pageNum--;
                            }
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView,throwable).logError();
                        }
                    }
                });
    }

    /**
     * Fills the parity filter with the farm's parity values.
     */
    @Override
    public void getAllFemaleParity() {
        /**
         * 获取所有母猪胎次
         * @param token,         用户登录校验
         * @param pigFarmId     所属猪场id
         */
        mService.getFemaleParity(mLoginToken, mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<FemaleParityBean>() {
                    @Override
                    public void accept(FemaleParityBean femaleParityBean) throws Exception {//成功回调
                        if (mView != null) {
                            String code = femaleParityBean.getCode();
                            if (TextUtils.equals("0", code)) {
                                List<FemaleParityBean.ListBean> beanList = femaleParityBean.getList();
                                // On success with a null or empty list, the view is left unchanged
                                // and no message is shown.
                                if (beanList != null && !beanList.isEmpty()) {
                                    mView.initFemaleParityList(beanList);
                                    return;
                                }
                            } else {//！=0 的时候为失败
                                // Any non-"0" code shows the server's description as a toast.
                                mView.showToastMsg(femaleParityBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {//错误回调
                        if (mView != null) {
                            // Failures use the network warning string and the view's own
                            // logErrorMsg rather than LogErrorMsg.
                            mView.showToastMsg(mContext.getString(R.string.warning_error_network));
                            mView.logErrorMsg("获取按照胎次分类猪档案信息失败 " + throwable);
                        }
                    }
                });
    }

    /**
     * Loads the pig houses of the given type for the pen filter. The request is not composed with
     * mLifecycle.
     */
    @Override
    public void getAllPigHouse(String type) {//得到所有的猪舍
        /**
         * 获取所有猪圈的信息
         * @param mLoginToken 当前用户Token
         * @param type           猪圈类型
         */
        mService.getAllPigHouse(mLoginToken, mPigfarmId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigHouseListBean) throws Exception {//正常回调
                        if (mView != null) {
                            String code = pigHouseListBean.getCode();
                            String desc = pigHouseListBean.getDesc();
                            // On success, a non-empty list fills the house selector and an empty
                            // list clears it.
                            if (TextUtils.equals("0", code)) {
                                List<PigHouseListBean.ListBean> beans = pigHouseListBean.getList();
                                if (!beans.isEmpty()) {
                                    mView.initHouseList(beans);
                                    return;
                                } else {//没有数据时清空猪舍
                                    mView.clearHouse();
                                }
                            }else{//错误时
                                // A non-"0" code is logged together with the code, and its
                                // description is shown as a toast.
                                mView.logErrorMsg("获取猪舍列表code " + code);
                                mView.showToastMsg(desc);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {//错误回调
                        // A network failure is only logged; the user sees no message.
                        if (mView != null) {
                            mView.logErrorMsg("获取猪舍列表 " + throwable);
                        }
                    }
                });
    }

    /**
     * Fuzzy ear-number lookup that feeds the search suggestions. It subscribes with a plain
     * Observer that keeps no Disposable, so it is not tied to the view's lifecycle.
     */
    @Override
    public void getEarId(String earId) {//耳号模糊查找
        mService.queryEarNum(mLoginToken, mPigfarmId, earId, "0", "1")//模糊查询猪的耳号
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryEarNumBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(QueryEarNumBean queryEarNumBean) {
                        // Results that arrive after onDestroy are dropped.
                        if (mView == null) {
                            return;
                        }
                        // Suggestions are shown only when the code is "0" and a resource list is
                        // present; otherwise the description is toasted.
                        if (TextUtils.equals("0",queryEarNumBean.getCode())&&queryEarNumBean.getResource()!=null){
                            mView.initFuzzySearch(queryEarNumBean.getResource());
                        }else{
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

    /**
     * 初始化网络请求基础类，以便后面使用 Rxjava2加载网络
     */
    private void initService() {
        // Called once from the constructor. The reference is nulled again in onDestroy.
        mService = NetWorkApi.getPigProductionService();
    }
}
