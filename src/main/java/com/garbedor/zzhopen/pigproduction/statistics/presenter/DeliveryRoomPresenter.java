/*
 * Loads the sows held in farrowing-room pens page by page from the pig production service and
 * passes each page to the view. The constructor registers the presenter with its view, takes the
 * view's lifecycle transformer and obtains the service; initData must run before
 * getAllDeliveryRoomList so the token and farm id are set. Two flags pick initial load, refresh or
 * load-more; they set the page number before the request and, on the main thread, decide whether
 * the view's list is initialized, replaced or appended. After onDestroy the view is null, and
 * every callback checks for that, so late responses are dropped.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.DeliverSowListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.DeliveryRoomContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 产房猪舍Presenter
 */

public class DeliveryRoomPresenter implements DeliveryRoomContract.Presenter {
    /**
     * Used only to resolve string resources for toast messages.
     */
    private Context mContext;

    private DeliveryRoomContract.View mView;

    private PigProductionService mService;
    /**
     * 初始化数据
     mLoginToken 登录信息，
     mPigfarmId 猪场Id,
     pageNum 第几页,
     houseNameNowIn 当前选择猪舍
     */
    private String mLoginToken,
            mPigfarmId;
    /**
     * One-based page index sent to the service. For example, an initial load sends 1, two
     * load-mores then send 2 and 3, and a refresh sends 1 again.
     */
    private int pageNum = 1;
    private String houseNameNowIn;
    //此处就是那个自动解绑订阅的东西
    private final LifecycleTransformer mLifecycle;
    /**
     * Takes the lifecycle from the view, so the view must be able to supply it when the presenter
     * is built.
     */
    public DeliveryRoomPresenter(Context context, DeliveryRoomContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Nulling the view is what lets in-flight callbacks detect teardown through their null
        // checks.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        // Until this runs, both fields are null and are passed to the service as they are.
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    @Override
    public void getAllDeliveryRoomList(final boolean isRefresh, final boolean isLoadmore,
                                       String shownQuantity) {//加载所有的产房母猪
        // Any call that is not load-more restarts from page 1.
        if (isLoadmore) {
            ++pageNum;
        } else {
            pageNum = 1;
        }

        // Only the initial load shows the blocking dialog, so only that path hides it again in the
        // callbacks.
        if (!isLoadmore && !isRefresh) {//初始化加载
            mView.showLoadingDialog();
        }

        /**
         * 获取产房列表
         * @param token, 用户登录校验
         * @param pigFarmId              所属猪场id
         * @param pageSize               每页条数
         * @param pageNow                第几页
         */
        mService.queryPigByLdrpen(mLoginToken, mPigfarmId, shownQuantity, String.valueOf(pageNum))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<DeliverSowListBean>() {
                    @Override
                    public void accept(DeliverSowListBean deliverSowListBean) throws Exception {//成功回调
                        // The view may have been destroyed while the request was running.
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            // The string code "0" marks success; any other code shows the server's
                            // description instead.
                            if (TextUtils.equals("0", deliverSowListBean.getCode())) {
                                List beanList = deliverSowListBean.getResource();
                                // An empty page clears the list on an initial load and shows a
                                // no-more-data toast on refresh or load-more. Either way the
                                // refresh and load-more indicators are finished.
                                if (beanList == null || beanList.isEmpty()) {
                                    if (!isLoadmore && !isRefresh) {//如果是普通的初始化加载
                                        mView.clearList();
                                    } else {//如果是刷新/加载更多
                                        mView.showToastMsg(mContext.getResources().getString(R.string.prompt_no_more_data));
                                    }
                                    mView.finishRefreshOrLoadMore(isRefresh, isLoadmore);
                                } else {
                                    // Load-more appends the page, refresh replaces the list, and
                                    // an initial load initializes it.
                                    if (isLoadmore) {//如果是加载更多，那就添加
                                        mView.addDeliveryRoomPig(beanList);
                                    } else if (isRefresh) {//如果是刷新，那就刷新
                                        mView.refreshDeliveryRoomPig(beanList);
                                    } else {//如果是初始化加载，那就初始化
                                        mView.initDeliveryRoomPig(beanList);
                                    }
                                }
                            } else {//如果错误,那就提示一个错误msg
                                mView.showToastMsg(deliverSowListBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {//失败回调
                        // A failed request shows a generic error toast and passes the throwable to
                        // LogErrorMsg for logging.
                        if (mView != null) {
                            if (!isLoadmore && !isRefresh) {
                                mView.hideLoadingDialog();
                            }
                            mView.showToastMsg(mContext.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    /**
     * 初始化网络请求基础类，以便后面使用 Rxjava2加载网络
     */
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }
}
