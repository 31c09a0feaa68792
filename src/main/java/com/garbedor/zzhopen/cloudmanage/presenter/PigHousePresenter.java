/*
 * Loads the pig-house list of one farm into a PigHouseContract view. initData stores the token and
 * farm id, and start then requests the list as an initial load. The request subscribes on an io
 * thread, delivers on the main thread and is bound to the fragment lifecycle taken from the view
 * in the constructor. onDestroy clears the view and the service, so callbacks after it do nothing
 * and no request may be started after it.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.PigHouseContract;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigHouseListBean;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PigHousePresenter implements PigHouseContract.Presenter {

    private String loginToken;
    private String pigFactoryId;

    private Context context;
    private PigProductionService mService;
    private PigHouseContract.View mView;
    private LifecycleTransformer lifecycle;

    /**
     * Registers with the view and reads its lifecycle transformer before the service is created.
     */
    public PigHousePresenter(Context context, PigHouseContract.View view) {
        this.context = context;
        mView = view;
        mView.setPresenter(this);
        lifecycle = mView.getFragmentLifecycle();
        initService();
    }


    @Override
    public void start() {
        // start always performs an initial load, so the list goes to initPigHouseData.
        getPigHouseData(false);
    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    @Override
    public void initData(String loginToken, String pigFactoryId) {
        this.loginToken = loginToken;
        this.pigFactoryId = pigFactoryId;
    }

    /**
     * The third argument is always null here. isRefresh true routes a non-empty list to
     * refreshPigHouseData, false to initPigHouseData.
     */
    @Override
    public void getPigHouseData(final boolean isRefresh) {
        // Both the success path and the error path hide this dialog.
        mView.showLoadingDialog();
        mService.getAllPigHouse(loginToken, pigFactoryId, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<PigHouseListBean>() {
                    @Override
                    public void accept(PigHouseListBean pigFactoryBean) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            if (TextUtils.equals(pigFactoryBean.getCode(), "0")) {
                                List<PigHouseListBean.ListBean> beans = pigFactoryBean.getList();
                                // An empty list is not passed to the view at all, so the view
                                // keeps its previous contents.
                                if (!beans.isEmpty()) {
                                    if (isRefresh) {
                                        mView.refreshPigHouseData(beans);
                                    } else {
                                        mView.initPigHouseData(beans);
                                    }
                                }
                            } else {
                                // A non-"0" code shows the server's desc message.
                                mView.showToastMsg(pigFactoryBean.getDesc());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView != null) {
                            mView.hideLoadingDialog();
                            // Failures show the generic error string and hand the throwable to
                            // LogErrorMsg.
                            mView.showToastMsg(context.getResources().getString(R.string.error_presenter));
                            new LogErrorMsg<>(mView, throwable).logError();
                        }
                    }
                });
    }

    private void initService() {
        // Uses the pig-production service rather than the cloud-manage one.
        mService = NetWorkApi.getPigProductionService();
    }
}
