/*
 * Presenter for a form that creates a company record. It reads four fields from the view, checks
 * them in a fixed order, and sends them with the stored login token through the cloud-manage
 * service. Each request runs on the IO scheduler and its result comes back on the Android main
 * thread, where a success response also updates the locally saved user. onDestroy clears the view
 * and service references, so each callback checks the view for null before touching it. initData
 * must be called before uploadCompanyMsg, or the token sent is null.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.AddCompanyContract;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudImgBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddCompanyPresenter implements AddCompanyContract.Presenter{

    /**
     * Set in the constructor and nulled by onDestroy, so callbacks that arrive later skip their UI
     * work.
     */
    private AddCompanyContract.View mView;
    private Context                 context;
    /**
     * uploadCompanyMsg returns early when mView is null, and onDestroy nulls both fields together,
     * so the service is not reached after onDestroy.
     */
    private CloudManageService mService;
    private String mLoginToken;

    /**
     * The view learns about this presenter before the service exists, so the view must not start
     * an upload from inside setPresenter.
     */
    public AddCompanyPresenter(Context context, AddCompanyContract.View view ) {
        this.context = context;
        this.mView = view;
        mView.setPresenter( this );
        //初始化服务
        initService();
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {
        mView = null;
        mService = null;
    }

    /**
     * Only stores the token, which uploadCompanyMsg reads later, so initData has to come first.
     */
    @Override
    public void initData( String loginToken) {
        mLoginToken = loginToken;

    }

    /**
     * Fields are checked in this order: contact name, company name, phone, address, then phone
     * format. The first failure shows its own string resource as a toast and returns before any
     * dialog or request. For example, an empty contact name together with an empty phone reports
     * only the contact name.
     */
    @Override
    public void uploadCompanyMsg() {

        if (mView != null){

            String contactsName = mView.getContactsName();
            String phone = mView.getPhone();
            String companyName = mView.getCompanyName();
            String companyAddress = mView.getCompanyAddress();


            if (TextUtils.isEmpty(contactsName)){
                mView.showToastMsg( context.getString( R.string.warning_null_name_contacts ) );
                return;
            }
            if (TextUtils.isEmpty(companyName)) {
                mView.showToastMsg(context.getString(R.string.warning_null_name_company));
                return;
            }

            if (TextUtils.isEmpty( phone )) {
                mView.showToastMsg(context.getString(R.string.warning_null_phone));
                return;
            }

            if (TextUtils.isEmpty(companyAddress)){
                mView.showToastMsg( context.getString( R.string.warning_null_location_company ) );
                return;
            }
            if (!phone.matches("^1(3|4|5|6|7|8|9)\\d{9}$") || phone.matches("^(0[0-9]{2})\\\\d{8}$|^(0[0-9]{3}(\\\\d{7,8}))$")) {
                mView.showToastMsg(context.getString(R.string.prompt_error_phone));
                return;
            }

            // The dialog is shown only after every check passes, and both the success and error
            // consumers hide it.
            mView.showLoadingDialog();
            mService.uploadCompanyData( mLoginToken,companyName,companyAddress,phone,contactsName)
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe(new Consumer<CloudImgBean>() {
                        @Override
                        public void accept(CloudImgBean cloudImgBean) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                            }
                            // Any other code, including a null one, which TextUtils.equals treats
                            // as unequal, shows the server's desc text instead.
                            if (TextUtils.equals( cloudImgBean.getCode(),"0" )){
                                //增加成功，修改用户信息
                                UserRepository instance = UserRepository.getInstance( context );
                                User user = instance.loadUserInfo();
                                user.setIsComRole( "1" );
                                user.setComId( ""+cloudImgBean.getComId() );
                                instance.saveUserInfo( user );
                                if (mView != null) {
                                    mView.showToastMsg("新增成功");
                                    mView.initSuccess();
                                }
                            }else if (mView != null) {

                                mView.showToastMsg( cloudImgBean.getDesc() );
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            if (mView != null) {
                                mView.hideLoadingDialog();
                                mView.showToastMsg( context.getResources().getString( R.string.error_presenter) );
                                // The error is logged through LogErrorMsg only while a view is
                                // attached. After onDestroy, the failure is dropped silently.
                                new LogErrorMsg<>(mView, throwable).logError();
                            }
                        }
                    } );
        }

    }

    /**
     * Called once from the constructor. The service instance comes from NetWorkApi.
     */
    private void initService() {
        mService = NetWorkApi.getCloudManageService();
    }

}
