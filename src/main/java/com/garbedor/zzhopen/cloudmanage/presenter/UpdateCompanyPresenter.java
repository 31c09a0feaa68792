/*
 * Validates the company edit form held by the view and, once the four fields checked are filled,
 * sends the changes through the cloud-manage service. On a success reply it closes the screen.
 * initData must supply the login token first. onDestroy releases the view and the service, and the
 * reply callbacks check the view for null before using it.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.UpdateCompanyContract;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.main.UserDataBean;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;
import com.garbedor.zzhopen.data.source.remote.usual.UsualDescBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改公司信息的界面
 */

public class UpdateCompanyPresenter implements UpdateCompanyContract.Presenter{

    private UpdateCompanyContract.View mView;
    private final LifecycleTransformer lifecycle;
    private String mLoginToken;
    private String mCompanyId;
    private CloudManageService mService;
    private Context context;

    public UpdateCompanyPresenter(Context context, UpdateCompanyContract.View mView) {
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
        // The service reference is released together with the view; replies that arrive afterwards
        // are dropped by the null checks in the callbacks.
        mView = null;
        mService = null;
    }

    //初始化
    @Override
    public void initData(String loginToken) {
        // Must run before updateCom, which sends this token.
        this.mLoginToken = loginToken;
    }

    @Override
    public void updateCom(UserDataBean.CompanyBean company) {

        // The checks run in order: name, address, phone, contact name. The first empty field shows
        // the same incomplete-information toast and returns before any request, so the message
        // does not say which field is missing.
        if (TextUtils.isEmpty(mView.getComName())){
            mView.showToastMsg(context.getString(R.string.show_incomplete_information));
            return;
        }
        if (TextUtils.isEmpty(mView.getComAddress())){
            mView.showToastMsg(context.getString(R.string.show_incomplete_information));
            return;
        }
        if (TextUtils.isEmpty(mView.getComTel())){
            mView.showToastMsg(context.getString(R.string.show_incomplete_information));
            return;
        }

        if (TextUtils.isEmpty(mView.getLinkName())){
            mView.showToastMsg(context.getString(R.string.show_incomplete_information));
            return;
        }

        // The company id comes from the bean passed in and is turned into text with
        // String.valueOf. The form values are read from the view again at send time.
        mService.updateCom(mLoginToken, String.valueOf(company.getComId())
                ,mView.getComName(),mView.getComAddress()
                ,mView.getComTel(),mView.getLinkName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle)
                .subscribe(new Consumer<UsualDescBean>() {
                    @Override
                    public void accept(UsualDescBean usualDescBean) throws Exception {
                        if (mView!=null){
                            // TextUtils.equals treats a null code as not equal, so only an exact
                            // "0" shows the success string and closes the screen; any other code
                            // shows the server's description.
                            if (TextUtils.equals("0",usualDescBean.getCode())){
                                mView.showToastMsg(context.getString(R.string.encrypt_password_open_success));
                                mView.finish();
                            }else {
                                mView.showToastMsg(usualDescBean.getDesc());
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mView!=null){
                            // Every error from the chain gets the same network warning toast, and
                            // the throwable itself is not logged.
                            mView.showToastMsg(context.getString(R.string.warning_error_network));
                        }
                    }
                });
    }

    private void initService() {
        mService = NetWorkApi.getCloudManageService();
    }
}
