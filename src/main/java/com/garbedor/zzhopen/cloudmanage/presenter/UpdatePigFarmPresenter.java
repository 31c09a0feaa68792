/*
 * Edits or deletes one pig farm for its view. Both requests send the login token and farm id
 * stored by initData to the cloud-manage service and close the screen when the reply code is "0".
 * updatePigFarm first checks that the four form fields read from the view are filled. onDestroy
 * releases the view and the service.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.UpdatePigFarmContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改猪厂信息的界面
 */

public class UpdatePigFarmPresenter implements UpdatePigFarmContract.Presenter{

    private UpdatePigFarmContract.View mView;
    private final LifecycleTransformer lifecycle;
    private String mLoginToken;
    private CloudManageService mService;
    private String mPigFarmId;
    private Context context;

    public UpdatePigFarmPresenter(Context context, UpdatePigFarmContract.View mView) {
        this.context = context;
        this.mView = mView;
        mView.setPresenter(this);
        this.lifecycle = mView.getFragmentLifecycle();
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        // Replies that arrive after this find a null view; the service reference is released as
        // well.
        mView = null;
        mService = null;
    }

    //初始化
    @Override
    public void initData(String loginToken, String pigfarmId) {
        // Every request in this class sends both values, so this must run before deletePigFarm or
        // updatePigFarm.
        this.mLoginToken = loginToken;
        this.mPigFarmId = pigfarmId;
    }

    @Override
    public void deletePigFarm() {
        // Deletes the stored farm. The server description is shown first. On code "0" the screen
        // then closes. On any other code a second, generic operation-failed toast follows, so the
        // user sees two messages.
        mService.delPigfarm(mLoginToken, mPigFarmId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {

                        if (mView!=null){
                            String code = usualDescBean.getCode();
                            mView.showToastMsg(usualDescBean.getDesc());
                            if (TextUtils.equals("0",code)){
                                mView.finish();
                            }else {
                                mView.showToastMsg(context.getString(R.string.operational_fail));
                            }
                        }else {
                            mView.showToastMsg(usualDescBean.getDesc());
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView!=null){
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                        }
                    }
                });
    }

    @Override
    public void updatePigFarm() {

        // Same pattern as the company form: name, address, phone and contact name are checked in
        // that order, with one shared incomplete-information toast and an early return, so no
        // request is sent.
        if (TextUtils.isEmpty(mView.getPigFarmName())){
            mView.showToastMsg(context.getString(R.string.show_incomplete_information));
            return;
        }
        if (TextUtils.isEmpty(mView.getCompanyAddress())){
            mView.showToastMsg(context.getString(R.string.show_incomplete_information));
            return;
        }
        if (TextUtils.isEmpty(mView.getLinkTel())){
            mView.showToastMsg(context.getString(R.string.show_incomplete_information));
            return;
        }

        if (TextUtils.isEmpty(mView.getLinkName())){
            mView.showToastMsg(context.getString(R.string.show_incomplete_information));
            return;
        }

        // Unlike the company update, the id here comes from initData rather than from an argument.
        // The form values are read from the view again at send time.
        mService.updatePigfarm(mLoginToken, mPigFarmId
                ,mView.getPigFarmName(),mView.getCompanyAddress()
                ,mView.getLinkTel(),mView.getLinkName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView!=null){
                            String code = usualDescBean.getCode();
                            // The server description is shown for every reply. Only code "0" also
                            // closes the screen, so a failure leaves the form open for correction.
                            mView.showToastMsg(usualDescBean.getDesc());
                            if (TextUtils.equals("0",code)){
                                mView.finish();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView!=null){
                            // Errors of any kind get the same network warning toast, and the
                            // throwable itself is not logged.
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                        }
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getCloudManageService();
    }
}
