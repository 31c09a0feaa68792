/*
 * Presenter for a form that adds a pig farm under a company. It reads the contact, phone, farm
 * name and address from the view, validates them, and sends them with the login token and company
 * id stored by initData. The request runs on the IO scheduler and is observed on the main thread.
 * On a "0" code, the returned resources value is saved as the user's farm id and the view is sent
 * back. onDestroy nulls the view and service, and each callback checks the view before using it.
 */
package com.garbedor.zzhopen.cloudmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.garbedor.zzhopen.LogErrorMsg;
import com.garbedor.zzhopen.R;
import com.garbedor.zzhopen.cloudmanage.contract.AddPigFactoryContract;
import com.garbedor.zzhopen.data.User;
import com.garbedor.zzhopen.data.source.local.login.UserRepository;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.AddPigFarmBean;
import com.garbedor.zzhopen.data.source.remote.cloudmanage.CloudManageService;
import com.garbedor.zzhopen.data.source.remote.usual.NetWorkApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AddPigFactoryPresenter implements AddPigFactoryContract.Presenter {

    private AddPigFactoryContract.View mView;
    private Context                 context;
    private CloudManageService mService;
    private String mLoginToken;
    /**
     * The company the new farm is attached to. It is set only by initData and passed unchanged to
     * the request.
     */
    private String companyId;

    public AddPigFactoryPresenter(Context context, AddPigFactoryContract.View view ) {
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
     * Must run before uploadPigFactoryMsg. Both values are sent as they are, so skipping this call
     * sends nulls.
     */
    @Override
    public void initData(String loginToken, String companyId) {
        mLoginToken = loginToken;
        this.companyId = companyId;
    }

    /**
     * Empty checks run in this order: contact name, farm name, phone, address. The first empty
     * field shows its toast and stops. The phone then passes if it is either an 11-digit mobile
     * number (1, then 3, 4, 5, 7 or 8, then nine digits, e.g. 13812345678) or a landline: 0 plus
     * two digits plus eight digits, or 0 plus three digits plus seven or eight digits.
     */
    @Override
    public void uploadPigFactoryMsg() {
        if (mView != null){
            String contactsName = mView.getContactsName();
            String phone = mView.getPhone();
            String pigFactoryName = mView.getPigFactoryName();
            String pigFactoryAddress = mView.getPigFactoryAddress();

            if (TextUtils.isEmpty(contactsName)){
                mView.showToastMsg( context.getString( R.string.warning_null_name_contacts ) );
                return;
            }
            if (TextUtils.isEmpty(pigFactoryName)) {
                mView.showToastMsg(context.getString(R.string.warning_null_name_pigfactory));
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                mView.showToastMsg(context.getString(R.string.warning_null_phone));
                return;
            }
            if (TextUtils.isEmpty(pigFactoryAddress)){
                mView.showToastMsg( context.getString( R.string.warning_null_location_pigfactory ) );
                return;
            }
            if (!(phone.matches("^1(3|4|5|7|8)\\d{9}$")||phone.matches("^(0[0-9]{2})\\d{8}$|^(0[0-9]{3}(\\d{7,8}))$"))) {
                mView.showToastMsg( context.getString( R.string.prompt_error_phone ) );
                return;
            }

            mView.showLoadingDialog();
            // Arguments go in the order contact, phone, name, address, company id, followed by the
            // fixed string "0", which this class sends for every farm.
            mService.addPigFactoryData( mLoginToken,contactsName,phone,pigFactoryName,pigFactoryAddress,companyId,"0")
                    .subscribeOn( Schedulers.io() )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( new Consumer<AddPigFarmBean>() {
                        @Override
                        public void accept(AddPigFarmBean cloudCompanyListBean) {
                            if (mView != null) mView.hideLoadingDialog();
                            String code = cloudCompanyListBean.getCode();
                            // The server's desc text is shown for every code, before the code is
                            // checked.
                            if (mView != null) mView.showToastMsg( cloudCompanyListBean.getDesc() );
                            if (TextUtils.equals( "0",code )){
                                //新增成功
                                UserRepository instance = UserRepository.getInstance( context );
                                User user = instance.loadUserInfo();
                                // The user's farm id comes from the response's resources value.
                                // The user is saved even if the view is already destroyed, and
                                // backToLast runs only while a view is attached.
                                user.setPigframId( cloudCompanyListBean.getResources() );
                                instance.saveUserInfo( user );

                                if (mView != null) mView.backToLast();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // A failure hides the dialog, shows a generic error string and logs
                            // the throwable. With no view attached, nothing happens.
                            if (mView != null) {

                                mView.hideLoadingDialog();
                                mView.showToastMsg(context.getResources().getString( R.string.error_presenter) );
                                new LogErrorMsg<>(mView, throwable).logError();
                            }
                        }
                    } );

        }

    }

    private void initService() {
        mService = NetWorkApi.getCloudManageService();
    }
}
