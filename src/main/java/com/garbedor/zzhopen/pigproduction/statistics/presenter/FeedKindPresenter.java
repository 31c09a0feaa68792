/*
 * Fetches the list of feed kinds for one farm and hands it to the view. start triggers the fetch,
 * so initData must be called first to set the token and farm id. The request runs on the io
 * scheduler and is observed on the main thread. It is bound to the view's lifecycle transformer,
 * and onDestroy nulls the view so that late callbacks do nothing.
 */
package com.garbedor.zzhopen.pigproduction.statistics.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.FeedKindBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.pigproduction.statistics.contract.FeedKindContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 饲料种类Presenter
 */

public class FeedKindPresenter implements FeedKindContract.Presenter {
    /**
     * Used only to look up the error string shown on failure.
     */
    private Context mContext;

    private String mLoginToken, mPigfarmId;
    private FeedKindContract.View mView;
    private PigProductionService mService;
    private final LifecycleTransformer mLifecycle;//这货用来自动结束订阅的网络请求

    /**
     * Registers with the view and takes its lifecycle before building the service, so the view
     * must supply the lifecycle at this point.
     */
    public FeedKindPresenter(Context context, FeedKindContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {
        // Each start call issues a new request.
        getFeedKindList();
    }

    @Override
    public void onDestroy() {
        // Callbacks test the view for null, so responses that arrive after this are ignored.
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;
    }

    /**
     * Uses the token and farm id stored by initData.
     */
    @Override
    public void getFeedKindList() {//获取的操作
        /**
         * 获取饲料种类
         * @param token,       用户登录校验
         * @param pigFarmId    所属猪场id
         */
        mService.getFodder(mLoginToken,mPigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<FeedKindBean>() {
                    @Override
                    public void accept(FeedKindBean feedKindBean) throws Exception {
                        // Skips all handling when the view has already been destroyed.
                        if (mView != null) {
                            // A code of "0" means success; any other code shows the response's
                            // description as a toast.
                            if (TextUtils.equals("0", feedKindBean.getCode())) {
                                // A null or empty list clears the view's data and returns before
                                // setFeedKindList is reached.
                                if (feedKindBean.getList() == null || feedKindBean.getList().size() == 0) {
                                    mView.clearDate();//清理数据
                                    return;
                                }
                                mView.setFeedKindList(feedKindBean.getList());
                            } else {
                                mView.showToastMsg(feedKindBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {//如果错误就提示一下网络错误
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure shows the generic error string and passes the
                        // throwable to LogErrorMsg.
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            mView.showToastMsg(mContext.getString(R.string.error_presenter));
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
