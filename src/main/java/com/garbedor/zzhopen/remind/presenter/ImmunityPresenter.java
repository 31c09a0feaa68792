/*
 * Fetches the immunity remind data for one farm in a single request with no paging and hands its
 * resource to the view. The constructor registers with the view and reads its lifecycle
 * transformer. initData stores the token used by the request; getImmunityRemind sends the farm id
 * passed to it rather than the one stored by initData. The request runs on an IO thread and the
 * reply is handled on the main thread.
 */
package com.garbedor.zzhopen.remind.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.data.source.remote.pigproduction.PigProductionService;
import com.garbedor.zzhopen.data.source.remote.remind.ImmunityRemindBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.remind.contract.ImmunityContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * @functon: 免疫提醒
 */
public class ImmunityPresenter implements ImmunityContract.Presenter {

    /**
     * Final and never cleared, so the callbacks call it without a null check.
     */
    private final ImmunityContract.View mView;
    private final Context mContext;
    private String mLoginToken, mPigfarmId;
    private PigProductionService mService;
    private final LifecycleTransformer mLifecycle;

    public ImmunityPresenter(Context context, ImmunityContract.View view) {
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        mLifecycle = mView.getFragmentLifecycle();
        initService();
    }
    private void initService() {
        mService = NetWorkApi.getPigProductionService();
    }

    @Override
    public void initData(String loginToken, String pigfarmId) {
        mLoginToken = loginToken;
        mPigfarmId = pigfarmId;

    }

    @Override
    public void getImmunityRemind(String pigfarmId) {
        // The dialog is shown on every call and hidden in both callbacks once the result or error
        // has been reported.
        mView.showLoadingDialog();
        mService.getImmunityRemind(mLoginToken, pigfarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifecycle)
                .subscribe(new Consumer<ImmunityRemindBean>() {
                    @Override
                    public void accept(ImmunityRemindBean immunityRemindBean) throws Exception {
                        // Code "0" is success and hands over the resource; any other code shows
                        // the server's description.
                        if(TextUtils.equals("0", immunityRemindBean.getCode())) {
                            mView.initImmunityRemind(immunityRemindBean.getResource());
                        } else {
                            mView.showToastMsg(immunityRemindBean.getDesc());
                        }
                        mView.hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showToastMsg(mContext.getString(R.string.error_presenter));
                        mView.hideLoadingDialog();
                        // The failure is shown as a generic message and then logged with the view.
                        new LogErrorMsg(mView, throwable).logError();
                    }
                });
    }

    /**
     * Nothing is released here; the request ends through the lifecycle transformer.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void start() {
    }
}
